/*
 * Runs one round after another of an animal-name quiz: each question plays an animal's sound,
 * shows four name buttons and keeps a five-star score. Question order, per-question results and
 * scores are read as slash-separated strings from the "mydata" preferences and written back after
 * every answer. The round cycle is resetProgress then updateStages (next_click), then txt_click,
 * then handleAnswer, whose delayed task leads on to showResultDialog. Media players are recreated
 * per question and released at set points, so the call order matters. Volume lives in a shared
 * field applied to the players, changed by the volume keys and a seek-bar dialog.
 */
package com.jalvotia.entertainment.kids_fruit.animalquize;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import animation.ParticleEmitter;

import app.quiz.MultiTouchListener;
import app.quiz.QuizDelayedTask;
import app.quiz.VolumeSeekListener;
import app.quiz.WinDialogClickListener;

import app.ui2.ActionClickListener;
import app.ui2.SystemBarInsetsListener;
import app.ui2.BaseActivity;
import app.ui2.SharedClickHandler;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;

public class SecendActivityAnimalQuize extends BaseActivity {
    public Canvas canvas;
    public Bitmap drawBitmap;
    public Paint strokePaint;
    public Path strokePath;
    public ImageView drawingView,firstStar,secondStar,thirdStar,fifthStar,fourthStar,hintImage;
    public TextView timerText,answerText1,answerText2,answerText3,answerText4,progressText;
    public SharedPreferences gameData;
    public SharedPreferences prefs;
    public SharedPreferences.Editor dataEditor;
    /**
     * questionIndex is the position in randomOrder (0 to 56); correctIndex is which button, 1 to
     * 4, holds the right name; roundScore is the star count, 0 to 5, for the current question.
     */
    public int questionIndex,correctIndex,lastRandomIndex,quizLanguage,totalScore,drawCount=0,timeLimit=30,roundScore=5;
    public String lastAnswer="",currentAnimal,correctName,wrongName1,wrongName2,wrongName3,stageStateData,stageScoreData,randomNumbers;
    /**
     * These three arrays start with 57 empty slots but are replaced in onCreate by the split
     * preference strings, so their real length follows the stored data.
     */
    public String results[]=new String[57];
    public String scores[]=new String[57];
    public String randomOrder[]=new String[57];
    public final ArrayList<TextView>answerViews=new ArrayList<>();
    public final ArrayList<Integer>choiceIndexes=new ArrayList<>();
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so resetProgress replaces this object
     * each round rather than reusing it.
     */
    public Timer countdownTimer=new Timer();
    public MediaPlayer correctSound,wrongSound,nextSound,animalSound,timerSound;
    public int level;
    public float volume;
    public int strokeWidth=30;
    /**
     * answered is set when a button is tapped; roundBusy is cleared at the start and end of each
     * round.
     */
    public boolean answered,roundBusy;
    public static final int defaultFlag;

    static
    {
        defaultFlag=0;
    }

    //===========================================Select Items Except Correct One============================
    public final void pickChoices(int correct)
    {
        // Builds three distinct wrong answers from the indexes 0 to 56.
        choiceIndexes.clear();
        // Indexes are drawn until three distinct ones are held, then the whole draw is retried if
        // any of them equals the correct index.
        Random rand=new Random();
        lastRandomIndex=rand.nextInt(57);
        choiceIndexes.add(lastRandomIndex);
        while(choiceIndexes.size()<3)
        {
            lastRandomIndex=rand.nextInt(57);
            boolean checkFound=false;
            for(int i=0;i<choiceIndexes.size();i++)
            {
                // A linear scan is enough because the list never holds more than three entries.
                if(choiceIndexes.get(i)==lastRandomIndex)
                {
                    checkFound=true;
                }
            }
            if(!checkFound)
            {
                choiceIndexes.add(lastRandomIndex);
            }
        }
        // Example: with correct 12 and a draw of [12, 40, 3], the check hits 12 and the method
        // starts over from a cleared list until no pick equals 12.
        for(int idx:choiceIndexes)
        {
            if(idx==correct)
            {
                // The recursive call rebuilds choiceIndexes in place, so the loop must break right
                // away; iterating on after the list has been changed under the for-each would
                // throw a ConcurrentModificationException.
                pickChoices(correct);
                break;
            }
        }
    }

    //================================================Load Questions=====================================
    public final void updateStages()
    {
        // Players are created fresh for every question, after the previous question's are released.
        // handleAnswer releases timerSound, so it has to be recreated here before the next round.
        if(correctSound!=null) correctSound.release();
        if(wrongSound!=null) wrongSound.release();
        if(nextSound!=null) nextSound.release();
        correctSound=MediaPlayer.create(this,R.raw.true_answer);
        timerSound=MediaPlayer.create(this,R.raw.clock);
        wrongSound=MediaPlayer.create(this,R.raw.false_answer);
        nextSound=MediaPlayer.create(this,R.raw.next);
        // randomOrder holds the shuffled item numbers as strings; each one is parsed and used as
        // an index into the item lists, so every stored entry must be a valid integer in range.
        animalSound=MediaPlayer.create(this, FirstActivityAnimalQuize.itemResourceIds.get(Integer.parseInt(randomOrder[questionIndex])));
        animalSound.setVolume(volume,volume);
        correctSound.setVolume(volume,volume);
        nextSound.setVolume(volume,volume);
        wrongSound.setVolume(volume,volume);
        roundBusy=false;
        hintImage.setVisibility(View.GONE);
        // Shows a one-based counter, so questionIndex 0 reads "1/57".
        progressText.setText((questionIndex+1)+"/"+57);
        currentAnimal= FirstActivityAnimalQuize.stageKeys.get(Integer.parseInt(randomOrder[questionIndex]));
        // quizLanguage 0 takes the Persian name lists and any other value the English ones; the
        // wrong names come from the same list so all four buttons share one language.
        if(quizLanguage==0)
        {
            correctName= FirstActivityAnimalQuize.persianNames.get(Integer.parseInt(randomOrder[questionIndex]));
            pickChoices(Integer.parseInt(randomOrder[questionIndex]));
            wrongName1= FirstActivityAnimalQuize.persianNames.get(choiceIndexes.get(0));
            wrongName2= FirstActivityAnimalQuize.persianNames.get(choiceIndexes.get(1));
            wrongName3= FirstActivityAnimalQuize.persianNames.get(choiceIndexes.get(2));
        }
        else
        {
            correctName= FirstActivityAnimalQuize.englishNames.get(Integer.parseInt(randomOrder[questionIndex]));
            pickChoices(Integer.parseInt(randomOrder[questionIndex]));
            wrongName1= FirstActivityAnimalQuize.englishNames.get(choiceIndexes.get(0));
            wrongName2= FirstActivityAnimalQuize.englishNames.get(choiceIndexes.get(1));
            wrongName3= FirstActivityAnimalQuize.englishNames.get(choiceIndexes.get(2));
        }
        // nextInt(4) gives 0 to 3, so random is 1 to 4 and picks the slot for the correct name.
        // Example: nextInt returns 2, random is 3, answerText3 gets the correct name and
        // correctIndex becomes 3, while the wrong names fill slots 2, 1 and 4.
        int random=new Random().nextInt(4)+1;
        switch (random)
        {
            case 1:
                answerText1.setText(correctName);
                correctIndex=1;
                answerText2.setText(wrongName1);
                answerText3.setText(wrongName2);
                answerText4.setText(wrongName3);
                break;
            case 2:
                answerText2.setText(correctName);
                correctIndex=2;
                answerText1.setText(wrongName1);
                answerText3.setText(wrongName2);
                answerText4.setText(wrongName3);
                break;
            case 3:
                answerText3.setText(correctName);
                correctIndex=3;
                answerText2.setText(wrongName1);
                answerText1.setText(wrongName2);
                answerText4.setText(wrongName3);
                break;
            case 4:
                answerText4.setText(correctName);
                correctIndex=4;
                answerText2.setText(wrongName1);
                answerText3.setText(wrongName2);
                answerText1.setText(wrongName3);
                break;
        }
        // Posts the delayed task with code 2 after 300 ms, once the new labels and players are in
        // place.
        new Handler().postDelayed(new QuizDelayedTask(SecendActivityAnimalQuize.this,2),300);
    }
    //=========================================Reset Round================================================
    public final void resetProgress()
    {
        // Must run before updateStages, since it advances questionIndex, which updateStages reads.
        drawCount=0;
        answered=false;
        roundBusy=false;
        // questionIndex is only ever advanced here, so each call moves one question forward.
        questionIndex=questionIndex+1;
        roundScore=5;
        timeLimit=30;
        countdownTimer =new Timer();
        firstStar.setImageResource(R.drawable.star_full);
        secondStar.setImageResource(R.drawable.star_full);
        thirdStar.setImageResource(R.drawable.star_full);
        fourthStar.setImageResource(R.drawable.star_full);
        fifthStar.setImageResource(R.drawable.star_full);
        // All four buttons are enabled again and given the default style, undoing the disabling
        // and green marking that handleAnswer applied.
        for(TextView textLabel: answerViews)
        {
            textLabel.setEnabled(true);
        }
        for(TextView textLabel: answerViews)
        {
            textLabel.setBackgroundResource(R.drawable.custom_button_item);
            textLabel.setTextColor(getResources().getColor(R.color.color_b));
        }
    }
    //==========================================Result Dialog================================================
    public final void showResultDialog(boolean confirmed)
    {
        // The animal player is freed before the dialog appears, so no sound from the finished
        // question keeps playing under it.
        releaseAnimalSound();
        Dialog dialog=new Dialog(this);
        // The dialog cannot be dismissed by back or an outside tap, so the player has to leave
        // through its button.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.success_and_no_success_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button nextButton=dialog.findViewById(R.id.button_dialog);
        ImageView star1=dialog.findViewById(R.id.image_star_one);
        ImageView star2=dialog.findViewById(R.id.image_star_two);
        ImageView star3=dialog.findViewById(R.id.image_star_three);
        ImageView star4=dialog.findViewById(R.id.image_star_four);
        ImageView star5=dialog.findViewById(R.id.image_star_five);
        TextView titleText=dialog.findViewById(R.id.txt_title_dialog);
        LinearLayout titleLayout=dialog.findViewById(R.id.layout_title_dialog);
        nextButton.setTypeface(FruitApplication.persianFont);
        titleText.setTypeface(FruitApplication.persianFont);
        // A correct answer gets the success title and a next-style button; a wrong one gets the
        // failure title and a menu-style button.
        if(confirmed)
        {
            titleText.setText(getString(R.string.true_answers));
            titleLayout.setBackgroundResource(R.drawable.custom_title_true);
            nextButton.setBackgroundResource(R.drawable.custom_button_next);
        }
        else
        {
            titleText.setText(getString(R.string.wrong_answers));
            titleLayout.setBackgroundResource(R.drawable.custom_title_false);
            nextButton.setBackgroundResource(R.drawable.custom_button_menu);
        }
        ArrayList<ImageView>list=new ArrayList<>();
        list.add(star1);
        list.add(star2);
        list.add(star3);
        list.add(star4);
        list.add(star5);
        // Fills the first roundScore stars: 5 lights all of them, 0 leaves all empty. The list has
        // five entries, so roundScore must stay within 0 to 5.
        for(int i=0;i<roundScore;i++)
        {
            (list.get(i)).setImageResource(R.drawable.star_full);
        }
        // Index 56 is the last of the 57 questions; there the button gets the win listener with
        // two particle emitters instead of the listener that moves on.
        if(questionIndex==56)
        {
            if(confirmed)
            {
                Toast.makeText(this,getResources().getString(R.string.win_dialog_text),Toast.LENGTH_SHORT).show();
            }
            final ParticleEmitter starEmitter=new ParticleEmitter(this,100,R.drawable.star, 3000L);
            final ParticleEmitter moonEmitter=new ParticleEmitter(this,100,R.drawable.moon, 3000L);
            nextButton.setOnClickListener(new WinDialogClickListener(confirmed,starEmitter,moonEmitter,dialog));
        }
        else
        {
            nextButton.setOnClickListener(new ActionClickListener(SecendActivityAnimalQuize.this,list,dialog,7));
        }
        // Showing a dialog for an activity that is finishing can fail with a window-token error,
        // so the dialog is skipped in that case.
        if (!isFinishing())
        {
            dialog.show();
        }
    }
    //==============================After Select a Answer======================================================
    public final void handleAnswer(String stringAnswer)
    {
        // The countdown is stopped and its clock sound freed. timerSound is unusable until
        // updateStages recreates it.
        countdownTimer.cancel();
        timerSound.release();
        roundBusy=false;
        // The answer arrives as the string "true" or "false"; any other value takes the
        // wrong-answer branch.
        if(stringAnswer.equals("true"))
        {
            // The result codes stored are 1 for a correct question and 0 for a wrong one; the next
            // question is marked with 2.
            results[questionIndex]=String.valueOf(1);
            // Code 0 is posted after a correct answer and code 1 after a wrong one, each 2.5
            // seconds later so the sounds and the green highlight can be seen first.
            new Handler().postDelayed(new QuizDelayedTask(SecendActivityAnimalQuize.this,0),2500);
        }
        else
        {
            wrongSound.start();
            // A wrong answer sets the question's score to zero stars; a correct one keeps whatever
            // roundScore holds.
            roundScore=0;
            results[questionIndex]=String.valueOf(0);
            // A wrong answer, like a correct one, always posts the result dialog, on the last
            // question too.
            new Handler().postDelayed(new QuizDelayedTask(SecendActivityAnimalQuize.this,1),2500);
        }
        scores[questionIndex]=String.valueOf(roundScore);
        // The guard keeps the write within the 57 slots; on the last question there is no next
        // entry to mark.
        if(questionIndex<56)
        {
            results[questionIndex+1]=String.valueOf(2);
        }
        stageStateData="";
        // Each array is joined with a "/" after every element. Example: ["1","0","2"] becomes
        // "1/0/2/", and onCreate's split("/") drops the trailing empty piece when it reads it
        // back.
        for(String string : results)
        {
            stageStateData=stageStateData+string+"/";
        }
        // Writes go through the editor for "mydata", the file onCreate read these keys from, so
        // the next launch sees this progress.
        dataEditor.putString("str_animals_name", stageStateData).apply();
        stageScoreData="";
        for(String string : scores)
        {
            stageScoreData=stageScoreData+string+"/";
        }
        dataEditor.putString("str_stage_score_easy", stageScoreData).apply();
        // totalScore is the running sum of all stored question scores and is saved after every
        // answer.
        totalScore+=roundScore;
        dataEditor.putInt("player_score_total_easy", totalScore).apply();
        // Removing the bitmap from the drawing view clears it once the question is answered.
        drawingView.setImageBitmap(null);
        // All buttons are disabled so a second tap cannot count again; they are reset to the
        // default style before the correct one is marked.
        for (TextView textLabel:answerViews)
        {
            textLabel.setEnabled(false);
            textLabel.setBackgroundResource(R.drawable.custom_button_item);
            textLabel.setTextColor(getResources().getColor(R.color.color_b));
        }
        // Only the correct slot is turned green, whether the tapped answer was right or wrong.
        int correct=correctIndex;
        if(correct==1)
        {
            answerText1.setBackgroundResource(R.drawable.custom_button_true);
            answerText1.setTextColor(getResources().getColor(R.color.color_font));
        }
        else if(correct==2)
        {
            answerText2.setBackgroundResource(R.drawable.custom_button_true);
            answerText2.setTextColor(getResources().getColor(R.color.color_font));
        }
        else if(correct==3)
        {
            answerText3.setBackgroundResource(R.drawable.custom_button_true);
            answerText3.setTextColor(getResources().getColor(R.color.color_font));
        }
        else if(correct==4)
        {
            answerText4.setBackgroundResource(R.drawable.custom_button_true);
            answerText4.setTextColor(getResources().getColor(R.color.color_font));
        }
    }
    //====================================================Volume Dialog===================================
    public final void showVolumeDialog()
    {
        Dialog dialog=new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.volume_dialog_size);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_zero)));
        SeekBar seekBar=dialog.findViewById(R.id.seekBar);
        ImageView image=dialog.findViewById(R.id.imageView);
        // gameData points at "mydata" by now, because onCreate reassigns it after the first-run
        // dialog check.
        volume=gameData.getFloat("volume",1);
        // Volume 0 to 1 maps onto a seek bar of 0 to 10, truncated by the int cast; 0.5 gives 5.
        int progress=(int)(volume*10);
        seekBar.setProgress(progress);
        Log.e("progress",String.valueOf(progress));
        seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this,image, 1));
        dialog.show();
    }
    //=============================================Release Animal Sound===============================
    public final void releaseAnimalSound()
    {
        // Release errors are caught and ignored, so a player in a bad state cannot crash the
        // screen.
        try
        {
            if(animalSound !=null)
            {
                animalSound.release();
                // Setting the field to null lets the null checks in onKeyDown and here skip a
                // player that is already freed, so the method can be called again without harm.
                animalSound =null;
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
        }
    }

    //==================================================Next================================================
    public void next_click(View view)
    {
        // resetProgress must come before updateStages because it advances questionIndex.
        // nextSound is started only after updateStages has created the new player.
        view.startAnimation(FruitApplication.flipAnimation);
        resetProgress();
        updateStages();
        view.setVisibility(View.GONE);
        nextSound.start();
    }
    //========================================On Create===============================================
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // setupUi and setLocale run before super.onCreate and before the layout is inflated.
        setupUi();
        setLocale();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seconed_activity_animal_quize);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SystemBarInsetsListener(9));
        drawingView=findViewById(R.id.image_draw_animal);
        answerText1=findViewById(R.id.text_anser1);
        answerText2=findViewById(R.id.text_anser2);
        answerText3=findViewById(R.id.text_anser3);
        answerText4=findViewById(R.id.text_anser4);
        timerText=findViewById(R.id.lable_title);
        progressText=findViewById(R.id.text_progress);
        firstStar=findViewById(R.id.image_star_one);
        secondStar=findViewById(R.id.image_star_two);
        thirdStar=findViewById(R.id.image_star_three);
        fourthStar=findViewById(R.id.image_star_four);
        fifthStar=findViewById(R.id.image_star_five);
        ImageView volumeButton=findViewById(R.id.volume_image);
        hintImage=findViewById(R.id.hint_image);
        hintImage.setVisibility(View.GONE);
        // The Persian font is applied only when the app language is "fa"; the dialogs set it no
        // matter which language is in use.
        if((FruitApplication.language).equals("fa"))
        {
            answerText1.setTypeface(FruitApplication.persianFont);
            answerText2.setTypeface(FruitApplication.persianFont);
            answerText3.setTypeface(FruitApplication.persianFont);
            answerText4.setTypeface(FruitApplication.persianFont);
            timerText.setTypeface(FruitApplication.persianFont);
            progressText.setTypeface(FruitApplication.persianFont);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        gameData=getSharedPreferences("SCRATCH",MODE_PRIVATE);
        // The first-run description dialog is driven by the "SCRATCH" preferences; gameData is
        // repointed at "mydata" just below.
        if(gameData.getBoolean("SHOWDIALOG",true))
        {
            String descriptionQuiz=getResources().getString(R.string.description_activity);
            Dialog dialog=new Dialog(this);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.description_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            TextView title_dialog=dialog.findViewById(R.id.txt_title_dialog);
            TextView button_ok=dialog.findViewById(R.id.button_ok);
            ImageView image_dialog=dialog.findViewById(R.id.image_dialog);
            image_dialog.setImageResource(R.drawable.uvula_onvert);
            title_dialog.setTypeface(FruitApplication.persianFont);
            button_ok.setTypeface(FruitApplication.persianFont);
            title_dialog.setText(descriptionQuiz);
            button_ok.setOnClickListener(new SharedClickHandler(SecendActivityAnimalQuize.this,13,dialog));
        }
        // The order is fixed: list position 0 is button 1, and so on. resetProgress and
        // handleAnswer style all four buttons through this list.
        answerViews.add(answerText1);
        answerViews.add(answerText2);
        answerViews.add(answerText3);
        answerViews.add(answerText4);
        gameData=getSharedPreferences("mydata",MODE_PRIVATE);
        dataEditor=gameData.edit();
        level=gameData.getInt("level_game",0);
        volume=gameData.getFloat("volume",1);
        totalScore=gameData.getInt("player_score_total_easy",0);
        stageScoreData=gameData.getString("str_stage_score_easy","");
        stageStateData=gameData.getString("str_animals_name","");
        randomNumbers=gameData.getString("str_numbers_random","");
        quizLanguage=gameData.getInt("language",0);
        // Level 0 gives a 30-pixel stroke and any other level a 10-pixel one.
        if(level==0)
        {
            strokeWidth=30;
        }
        else
        {
            strokeWidth=10;
        }
        strokePaint=new Paint();
        strokePath=new Path();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeWidth);
        // With CLEAR mode each stroke erases pixels instead of painting them, so drawing on the
        // bitmap uncovers what lies under it.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Bundle bundle=getIntent().getExtras();
        // A question is loaded only when the launching intent has extras; "pos" gives the starting
        // index, and the three stored strings must already hold the question order and
        // per-question data.
        if(bundle!=null)
        {
            questionIndex=bundle.getInt("pos");
            results=stageStateData.split("/");
            scores=stageScoreData.split("/");
            randomOrder=randomNumbers.split("/");
            updateStages();
        }
        // The touch listener is attached whether or not a question was loaded.
        drawingView.setOnTouchListener(new MultiTouchListener(0,this));
    }
    //=============================================When Select an Answer=========================================
    public void txt_click(View view)
    {
        answered=true;
        // Each answer button's tag holds its slot number as a string, "1" to "4", compared with
        // correctIndex.
        int selectedAnswer=Integer.parseInt((String)view.getTag());
        if(correctIndex==selectedAnswer)
        {
            lastAnswer="true";
            correctSound.start();
            // On a correct answer the animal player is freed and rebuilt, so its sound plays again
            // from the start at the current volume.
            releaseAnimalSound();
            animalSound =MediaPlayer.create(this, FirstActivityAnimalQuize.itemResourceIds.get(Integer.parseInt(randomOrder[questionIndex])));
            animalSound.setVolume(volume,volume);
            animalSound.start();
        }
        else
        {
            lastAnswer="false";
            wrongSound.start();
        }
        // handleAnswer runs right away for both outcomes; it cancels the countdown and releases
        // timerSound, so timerSound is dead until the next updateStages.
        handleAnswer(lastAnswer);
    }
    //=========================================When Press Volume or Back Button==================================
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // volume is stored as a float, so the step is done in double and cast back.
                // Example: 0.95 plus 0.1 is capped by min at 1.0.
                if(volume>=0&&volume<=1)
                {
                    // Each key press changes volume by 0.1 within 0 to 1, saves it and applies it to
                    // four of the players. The volume dialog opens either way.
                    volume= Math.min(1f, (float) (volume+0.1));
                    dataEditor.putFloat("volume",volume).apply();
                    if(animalSound!=null) animalSound.setVolume(volume,volume);
                    // These players are called without a null check, so they must already exist,
                    // which updateStages ensures once a question has loaded.
                    correctSound.setVolume(volume,volume);
                    wrongSound.setVolume(volume,volume);
                    nextSound.setVolume(volume,volume);
                }
                showVolumeDialog();
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if(volume>=0)
                {
                    // The step down is floored at zero by max. Example: 0.05 minus 0.1 gives 0.0
                    // rather than a negative volume.
                    volume= Math.max(0f, (float) (volume-0.1));
                    dataEditor.putFloat("volume",volume).apply();
                    if(animalSound!=null) animalSound.setVolume(volume,volume);
                    correctSound.setVolume(volume,volume);
                    wrongSound.setVolume(volume,volume);
                    nextSound.setVolume(volume,volume);
                }
                showVolumeDialog();
                return true;

            case KeyEvent.KEYCODE_BACK:
                // Back is handled here and returns true so the key is not passed on to the default
                // handling.
                super.onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode,event);
    }
    //=======================================On Pause===========================================
    @Override
    public final void onPause()
    {
        super.onPause();
        // Stops the countdown when the screen leaves the foreground; resetProgress creates a new
        // Timer for the next round.
        countdownTimer.cancel();
    }
}
