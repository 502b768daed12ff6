package com.jalvotia.entertainment.kids_fruit;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.BannerType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.plattysoft.leonids.ParticleSystem;

import helpers.RandomHelper;

import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import tyrantgit.explosionfield.ExplosionField;

public class ActivityBallon extends AppCompatActivity {

    //Question number
    int questionNumber;
    //Game Timer
    Timer gameTimer;
    //Game layout
    RelativeLayout drawingLayout;
    //Balloon layout sizes
    int layoutWidth;
    //Balloon and image dimensions
    int balloonWidth, balloonHeight;
    int animalWidth, animalHeight;
    //Counter shown in the guide text (wrong clicks since the last correct answer)
    int score = 0;

    //Inflater for balloon views
    private LayoutInflater inflater;
    //We have 4 balloon image, so we declare each of them in the array
    Integer[] balloonImages = {R.drawable.balloon1, R.drawable.balloon2, R.drawable.balloon3, R.drawable.balloon4};
    //When the index reaches the array length, the next balloon will be balloon no.1
    int balloonImageIndex = 0;
    //every balloon view can be stored in this list
    ArrayList<View> balloonViews = new ArrayList<>();

    //Game are running or not
    boolean gameRunning = false;
    //Game is stopped or not
    boolean gameStopped = false;

    //index of questions
    int questionIndex = 0;
    //Image names
    ArrayList<String> imageNames = new ArrayList<>();

    //Shuffled question indices
    ArrayList<Integer> shuffledIndices = new ArrayList<>();
    //Image name of the current answer
    String currentImageName;
    //Questions sound
    MediaPlayer questionSound;
    //Answer feedback sounds
    MediaPlayer correctSound,clapSound,incorrectSound,burstSound;
    //Last randomly picked index
    int pickedIndex;
    //Right answer
    String expectedAnswer = "";
    //Language of questions
    String language = "fa";

    //bunch of textview
    TextView guideText, answerText, repeatQuestionText;
    //Explosion field
    ExplosionField explosionField;

    //Tapsell
    LinearLayout tapsellContainer;
    TapsellBannerView tapsellBanner;

    //Admob
    private AdView admobBanner;
    LinearLayout admobContainer;

    //Adivery
    ViewGroup adiveryContainer;


    //Shuffling questions
    private void generateUniqueIndices(int input, int questions) {
        Random rand = new Random();
        //generate first index
        pickedIndex = rand.nextInt(input);
        // The first pick skips the uniqueness check because the list is assumed empty here. With
        // questions 0 one index is still added.
        shuffledIndices.add(pickedIndex);

        // Draws until a value is new, so input must be at least questions or the loop never ends.
        // With (56, 42) it yields 42 distinct indices in 0..55.
        while (shuffledIndices.size() < questions) {
            //generate next index
            pickedIndex = rand.nextInt(input);
            boolean unique = true;

            // get(i) returns an Integer but pickedIndex is an int, so == unboxes and compares
            // values, not references.
            for (int i = 0; i < shuffledIndices.size(); i++) {
                if (shuffledIndices.get(i) == pickedIndex) {
                    //check if index already used. if it is : generate again
                    unique = false;
                }
            }

            if (unique == false) {
                continue;
            }

            //If index is unique, add it to the list.
            shuffledIndices.add(pickedIndex);
        }
    }

    //Clear Balloons
    private void clearBalloons() {
        // Only acts once a game has started. Resetting balloonImageIndex restarts the colour cycle
        // at balloon1.
        if (gameRunning == true) {
            //Remove all balloon views
            drawingLayout.removeAllViews();
            //Remove from balloon views list
            balloonViews.clear();
            //This helps all balloon views reset
            balloonImageIndex = 0;
        }
    }

    //Creating balloons

    public View createBalloon() {
        //getting layout sizes
        layoutWidth = drawingLayout.getWidth();
        drawingLayout.getHeight();
        //Dimensions of each balloon
        int totalViews = 6;
        // With a 1200 px layout: balloon 200 × 310 px, animal 100 × 100 px. The extra 110 px is
        // fixed, not scaled by density.
        balloonWidth = (layoutWidth / totalViews);
        balloonHeight = (balloonWidth + 110);
        animalWidth = (balloonWidth / 2);
        animalHeight = animalWidth;

        //Inflating balloon view
        final View view = inflateBalloonView();
        //Referencing views inside of balloon view
        final ImageView mainImage = view.findViewById(R.id.img_main);
        final ImageView animal_image = view.findViewById(R.id.img_animals);

        //Setting size of balloon
        RelativeLayout.LayoutParams balloonParams = new RelativeLayout.LayoutParams(balloonWidth, balloonHeight);
        balloonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainImage.setLayoutParams(balloonParams);

        //Setting size of Animal

        RelativeLayout.LayoutParams animalParams = new RelativeLayout.LayoutParams(animalWidth, animalHeight);
        animalParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        animal_image.setLayoutParams(animalParams);


        //Balloon Image
        String currentAnswer = "";
        // The answer balloon appears when the list already holds 12, 24, 36 … balloons, so it is
        // the 13th, 25th, 37th … spawned since the list was last cleared. The size > 9 test keeps
        // the empty list (size 0) from qualifying. This branch leaves mainImage as the layout sets
        // it and does not advance the colour cycle.
        if (balloonViews.size() % 12 == 0 && balloonViews.size() > 9) {
            currentAnswer = expectedAnswer;



            //Animal image
            //find animal in drawable folder and give name to animal
            int animalDrawable = getResources().getIdentifier(currentImageName, "drawable", getPackageName());
            animal_image.setImageResource(animalDrawable);

        } else {

            //Balloon Image
            //When all 4 balloon images were used, we set balloonImageIndex to 0 again
            if (balloonImageIndex == balloonImages.length) {
                balloonImageIndex = 0;
            }
            //We set the image to IV
            mainImage.setImageResource(balloonImages[balloonImageIndex]);
            //We increase balloonImageIndex
            balloonImageIndex++;



            //Animal image
            Random animalRandomizer = new Random();
            // Other balloons pick from all 57 names. Their tag is the Persian name with the same
            // number, so a random pick equal to the current question also counts as a correct
            // balloon.
            int currentIndex = animalRandomizer.nextInt(imageNames.size());
            //find animal in drawable folder and give name to animal
            int animalDrawable = getResources().getIdentifier(imageNames.get(currentIndex), "drawable", getPackageName());
            animal_image.setImageResource(animalDrawable);
            //Each animal is tagged

            int answerID = FruitApplication.resources.getIdentifier("t_persian" + String.valueOf(currentIndex + 1), "string", FruitApplication.packageName);
            // Tags are always Persian, matching expectedAnswer, so clicks compare correctly
            // whichever language was chosen.
            currentAnswer = FruitApplication.resources.getString(answerID);

        }
        //Setting tag of animal image
        view.setTag(currentAnswer);
        //Click on each view
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Explode on click
                explosionField.explode(mainImage);
                //if the animal name is equal to expected answer
                if (v.getTag().toString().equals(expectedAnswer)) {
                    //yay you made it
                    try {
                        //Release the previous burst sound
                        if (burstSound != null) {
                            //stop
                            burstSound.release();
                            //unassign
                            burstSound = null;
                        }

                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    //Play burst sound
                    burstSound = MediaPlayer.create(ActivityBallon.this,R.raw.balloon_burst);
                    burstSound.start();
                    //Reset counter

                    score = 0;
                    guideText.setText(score + "");
                    // Clearing the list also resets the count behind the answer-balloon rule.
                    // Spawning keeps running because gameStopped stays false.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawingLayout.removeAllViews();
                            balloonViews.clear();
                        }
                    }, 800);
                    //Disable click view on the last view
                    v.setEnabled(false);

                    //Show winner things
                    showWinMessage();
                    //Move to next question
                    //We put question in delayed so we can play sound first then ask the question
                    new Handler().postDelayed(new Runnable() {
                        // Waits 2000 ms so the win sounds play before the next question sound.
                        // nextQuestion also clears the balloons again through clearBalloons.
                        @Override
                        public void run() {
                            nextQuestion();
                        }
                    }, 2000);

                } else {
                    //Increase counter
                    score++;
                    guideText.setText(score + "");
                    // The previous player is released before a new one is created. The one made in
                    // initialize makes the first wrong click non-null.
                    incorrectSound.release();
                    //After the user clicks the wrong balloon, incorrect sound will play
                    incorrectSound = MediaPlayer.create(ActivityBallon.this,R.raw.incorrect);
                    incorrectSound.start();

                    if (burstSound != null) burstSound.release();
                    burstSound = MediaPlayer.create(ActivityBallon.this,R.raw.balloon_burst);
                    burstSound.start();
                }
            }
        });
        return view;
    }

    //Spawn a balloon every 1.5 seconds
    void scheduleBalloonSpawn() {
        //Delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //if game is not stopped
                if (gameStopped == false) {
                    //Creating a new balloon
                    View view = createBalloon();
                    //Every view are out of screen on the bottom
                    view.setTranslationY(drawingLayout.getHeight());
                    //Selecting x position of view between 0 and width of drawingLayout minus 200
                    view.setTranslationX(new Random().nextInt(drawingLayout.getWidth() - 200));
                    //Add view to drawingLayout
                    drawingLayout.addView(view);
                    //Add balloon view to balloon views list
                    balloonViews.add(view);
                    //animate view upward
                    animateBalloon(view);

                    //Run schedulemethod
                    scheduleBalloonSpawn();
                }
            }
        }, 1500);
    }

    //Inflating view
    public View inflateBalloonView() {
        // A null root means the XML root's layout params are not applied. The view gets its params
        // when added to drawingLayout.
        return inflater.inflate(R.layout.ballon_custom_view, null);
    }

    //Initialization
    void initialize() {
        drawingLayout = findViewById(R.id.rlt_drawing);
        //Layout of whole activities
        final RelativeLayout mainLayout = findViewById(R.id.rlt_main);
        //Declaring a random number between 1 and 4 to pick the correct answer sound
        int trueAnswer = RandomHelper.randomBetween(1, 4);

        //Correct sound
        correctSound = MediaPlayer.create(this, FruitApplication.resources.getIdentifier("exam_true_" + String.valueOf(trueAnswer), "raw", FruitApplication.packageName));
        clapSound = MediaPlayer.create(this,FruitApplication.resources.getIdentifier("claps", "raw", FruitApplication.packageName));
        //Incorrect sound
        incorrectSound = MediaPlayer.create(this, R.raw.incorrect);
        questionSound = MediaPlayer.create(this, R.raw.fa1);
        //Explosion field
        explosionField = ExplosionField.attach2Window(this);
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //Adding animals into ArrayList
        int animalIndex = 0;
        // Fills pa_1 … pa_57. Index i maps to pa_(i+1), and the same +1 is used for the t_persian
        // string and the question sound. Questions are drawn from 0..55 only, so pa_57 can appear
        // on other balloons but is never asked.
        for (int i = 0; i < 57; i++) {
            animalIndex++;
            imageNames.add("pa_" + animalIndex);
        }
        //Shuffling with fun
        generateUniqueIndices(56, 42);

        // The game starts only from this dialog's start button, not from initialize.
        showGuideDialog("هر میوه ای که بهش اشاره میشه رو تو بادکنک ها پیدا کن", R.color.colorBlue);
    }

    //Setting the screen
    public void setupWindow() {
        //Removing the title from the top of the screen
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Set the window to be a full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Display the application in landscape orientation
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //Keep the screen ON all the time...
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //Show winner things
    void showWinMessage() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.ballon_win_toast_custom, findViewById(R.id.lnr));//toast回答文字


        Toast toast = Toast.makeText(ActivityBallon.this,"brawooooooooooooooo",Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView text = layout.findViewById(R.id.txt_texttoast);
        text.setText(expectedAnswer);
        toast.setView(layout);

     /*
     Show, when right answer clk

     */
        toast.show();

        //Confetti
        ParticleSystem konfetti = new ParticleSystem(this, 500, R.drawable.animated_confetti, 500);
        konfetti.setSpeedRange(0.1f, 0.2f);
        konfetti.setRotationSpeedRange(90.0f, 180.0f);
        konfetti.setInitialRotationRange(0, 360);
        // A second identical burst follows 500 ms later for a longer effect.
        konfetti.oneShot(drawingLayout, 30);

        //Delay confetti
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ParticleSystem konfetti = new ParticleSystem(ActivityBallon.this, 500, R.drawable.animated_confetti, 500);
                konfetti.setSpeedRange(0.1f, 0.2f);
                konfetti.setRotationSpeedRange(90.0f, 180.0f);
                konfetti.setInitialRotationRange(0, 360);
                konfetti.oneShot(drawingLayout, 30);
            }
        }, 500);
        //Play the correct answer and clap sounds
        correctSound.start();
        clapSound.start();

        //Show the answer text
        answerText.setText(FruitApplication.resources.getIdentifier("t_persian" + String.valueOf(questionNumber), "string", FruitApplication.packageName));
        //Set the answer text according to the language chosen in the guide dialog
        if (language.equals("fa")) {
            // questionNumber was set in nextQuestion. setText receives a string resource ID here.
            // A language other than fa or en keeps the Persian text from the line above.
            answerText.setText(FruitApplication.resources.getIdentifier("t_persian" + String.valueOf(questionNumber), "string", FruitApplication.packageName));
        }
        if (language.equals("en")) {
            answerText.setText(FruitApplication.resources.getIdentifier("t_english" + String.valueOf(questionNumber), "string", FruitApplication.packageName));
        }
    }

    //next question
    void nextQuestion() {
        //Reset text of name of objects
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                answerText.setText("پاسخ درست؟");
            }
        }, 1000);

        //expect answer
        int answerID = FruitApplication.resources.getIdentifier("t_persian" + String.valueOf(shuffledIndices.get(questionIndex) + 1), "string", FruitApplication.packageName);
        expectedAnswer = FruitApplication.resources.getString(answerID);

        // One-based question number. For example, shuffled index 4 gives questionNumber 5, image
        // pa_5, answer t_persian5 and sound fa5 or en5.
        questionNumber = shuffledIndices.get(questionIndex) + 1;

        currentImageName = imageNames.get(shuffledIndices.get(questionIndex));

        //Playing the question sound in the selected language
        int res = FruitApplication.resources.getIdentifier(language + String.valueOf(shuffledIndices.get(questionIndex) + 1), "raw", FruitApplication.packageName);
        // The sound name is the language tag plus the number, e.g. "en5", so every tag offered in
        // the dialog needs matching raw files.
        releaseQuestionSound();
        questionSound = MediaPlayer.create(this, res);

        questionSound.start();
        //Add 1 to questionIndex so we move to next question, and start the list over after the last one
        questionIndex = (questionIndex + 1) % shuffledIndices.size();
        //Clear out balloons
        clearBalloons();
        // The listener reads the field when tapped, so it replays whatever question sound is
        // current.
        repeatQuestionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(FruitApplication.flipAnimation);
                questionSound.start();
            }
        });
    }

    //Animateballoon
    void animateBalloon(final View balloon) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves 10 px every 50 ms, about 200 px per second.
                if (!gameStopped) {
                    //Move up
                    balloon.setTranslationY(balloon.getTranslationY() - 10);

                    animateBalloon(balloon);
                }

                //Removing balloon from the layout when it is not visible for the user (above the layout's top)
                if (balloon.getY() < (-balloon.getHeight() * 1.5)) {
                    // Only the view is removed here. balloonViews keeps it, so off-screen balloons
                    // still count toward the 12-balloon answer rule until the list is cleared.
                    drawingLayout.removeView(balloon);
                }
            }
        }, 50);
    }

    //Showing Tutorial
    public void showGuideDialog(String message, int color) {
        //reference dialog
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);

        dialog.getWindow();
        // Window features must be requested before setContentView on the next lines.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        dialog.setContentView(R.layout.ballongame_dialog);
        // From here on the dialog can only be closed with its own buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //referencing views inside dialog
        final TextView txtExplain = dialog.findViewById(R.id.txtExplain);
        final Button btnOkStart = dialog.findViewById(R.id.btnOk);
        final Button btnExit = dialog.findViewById(R.id.btnExit);

        final RadioGroup radioGroup = dialog.findViewById(R.id.radioGrp);
        final RadioButton defaultRadioFa = dialog.findViewById(R.id.radioFa);
        final RadioButton defaultRadioEn = dialog.findViewById(R.id.radioEn);

        //Set text size
        defaultRadioFa.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 25);
        defaultRadioEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 25);
        txtExplain.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 23);
        btnOkStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 20);
        btnExit.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 20);

        //Set typeface of text
        txtExplain.setTypeface(FruitApplication.titleTypeface);
        btnOkStart.setTypeface(FruitApplication.titleTypeface);
        btnExit.setTypeface(FruitApplication.titleTypeface);
        defaultRadioFa.setTypeface(FruitApplication.textTypeface);
        defaultRadioEn.setTypeface(FruitApplication.textTypeface);

        //Set color of text
        txtExplain.setTextColor(FruitApplication.resources.getColor(color));

        //Set line space
        txtExplain.setLineSpacing(1, 3);

        //Set text
        txtExplain.setText(message);

        //set click event start buttons
        // on start button first question
        btnOkStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(FruitApplication.flipAnimation);
                // One radio button must be checked. Its tag ("fa" or "en") becomes the language
                // prefix for sounds and answer text.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioBtn = dialog.findViewById(selectedId);
                //Getting language
                language = radioBtn.getTag().toString();

                // On this first call gameRunning is still false, so clearBalloons inside
                // nextQuestion does nothing.
                nextQuestion();
                gameRunning = true;
                //Balloons are allowed to move
                gameStopped = false;
                //Create timer
                gameTimer = new Timer();
                scheduleBalloonSpawn();

                dialog.dismiss();
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(FruitApplication.flipAnimation);
                dialog.dismiss();
                finish();
            }
        });

    }

    //Release the question sound
    public void releaseQuestionSound(){
        // The null check and nulling make repeated calls harmless.
        try {
            //Stop sound
            if (questionSound != null){
                //stop
                questionSound.release();
                questionSound = null;
            }
        }
        catch (Exception e){e.getStackTrace();}

    }

    @Override
    public void onBackPressed() {
        finish();
        releaseQuestionSound();
        super.onBackPressed();
    }

    //oncreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupWindow has to run before setContentView, because requestWindowFeature throws once
        // content has been added.
        super.onCreate(savedInstanceState);
        //Window setup
        setupWindow();

        //Setting Xml Layout
        setContentView(R.layout.activity_ballon);

        //Referencing text views
        guideText = findViewById(R.id.txtGuide);
        answerText = findViewById(R.id.txtAnswer);
        repeatQuestionText = findViewById(R.id.txtRepeatQuestion);

        //Set Type face of text
        guideText.setTypeface(FruitApplication.titleTypeface);
        answerText.setTypeface(FruitApplication.textTypeface);
        repeatQuestionText.setTypeface(FruitApplication.textTypeface);

        //Set text of guide text  (score)
        guideText.setText(score + "");
        answerText.setText("پاسخ درست؟");

        //Set size of text based on screen width
        guideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 12);
        answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 14);
        repeatQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FruitApplication.screenWidth / 14);

        //Ad containers
        tapsellContainer = findViewById(R.id.lnrTapsell);
        adiveryContainer = findViewById(R.id.lnrAdivery);
        admobContainer = findViewById(R.id.lnrAdmob);
        //initialize the game
        initialize();

        int randomBanner = RandomHelper.randomBetween(1,2);

        String bannerChoice = randomBanner+"";
        //Adivery Configuration
        Adivery.configure(this.getApplication(),"YOUR_ADIVERY_APP_ID");
        //Adivery Listening

        adiveryContainer = findViewById(R.id.lnrAdivery);
        AdiveryBannerCallback listener = new AdiveryBannerCallback() {
            @Override
            public void onAdLoaded(View view) {
                //View is loaded successfully.
                //we locate it in the container
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                view.setLayoutParams(params);
                adiveryContainer.addView(view);
            }
        };
        Adivery.requestBannerAd(this, "YOUR_ADIVERY_BANNER_PLACEMENT_ID", BannerType.BANNER,listener);

        //Tapsell banner

        tapsellBanner  = findViewById(R.id.banner);
        //Loading the ad (First parameter is activity and second parameter is zoneID)
        tapsellBanner.loadAd(this, "YOUR_TAPSELL_ZONE_ID", TapsellBannerType.BANNER_320x50);
        //Setting listeners for TapsellBannerView
        tapsellBanner.setEventListener(new TapsellBannerViewEventListener() {
            @Override
            public void onError(String s) {
                // do nothing
            }
            @Override
            public void onNoAdAvailable() {
                // do nothing
            }

            @Override
            public void onNoNetwork() {
                // do nothing
            }

            @Override
            public void onRequestFilled() {
                // do nothing
            }

            @Override
            public void onHideBannerView() {
                // do nothing
            }
        });

        //Admob banner
        admobBanner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
        admobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Hide Admob and show another banner instead
                admobContainer.setVisibility(View.GONE);

                // Fallback banner: Adivery if bannerChoice contains "((", otherwise Tapsell.
                if (bannerChoice.contains("((")) {
                    adiveryContainer.setVisibility(View.VISIBLE);
                }
                else {tapsellContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });



    }

    //on pause
    @Override
    protected void onPause() {
        super.onPause();
    }

    //on destroy: stop the balloons and the timer, and release the sounds
    @Override
    protected void onDestroy() {
        super.onDestroy();
        gameStopped = true;
        if (gameTimer != null) gameTimer.cancel();
        releaseQuestionSound();
        correctSound.release();
        clapSound.release();
        incorrectSound.release();
        if (burstSound != null) burstSound.release();
    }
}
