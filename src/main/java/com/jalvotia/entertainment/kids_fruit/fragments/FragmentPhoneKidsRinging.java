/*
 * Shows an incoming call from a randomly chosen caller number, which selects the caller's name
 * string, picture and voice clips, while the ring tone loops through playSound. A MovingButton
 * drives the call. onPositionChanged records where the button was dragged and toggles its pulse
 * animation. onTouch acts when the finger lifts: LEFT answers and RIGHT hangs up. Answering plays
 * clip fa<n>, then s<n> on completion. After the call is answered, the next touch hangs up and
 * leaves the screen through the back action.
 */
package com.jalvotia.entertainment.kids_fruit.fragments;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.GifView;
import com.jalvotia.entertainment.kids_fruit.R;
import com.example.movingbutton.MovingButton;

import helpers.RandomHelper;

public class FragmentPhoneKidsRinging extends Fragment {

    /**
     * Chosen once per view creation; the same n names t_persian<n>, t_english<n>, g<n>, fa<n> and
     * s<n>.
     */
    public int ringNumber;
    /**
     * Set by the answering swipe. After that, a touch-down hangs up and the button no longer
     * pulses at the origin.
     */
    public boolean answered;
    public int screenWidth;
    public int screenHeight;
    public TextView numberText;
    public GifView ringGif;
    public ImageView picture;
    public ImageView rejectImage;
    public ImageView answerImage;
    public ImageView arrowImage;
    public MovingButton movingButton;
    /**
     * The last position reported by onPositionChanged, which onTouch reads when the finger lifts.
     */
    public MovingButton.ButtonPosition swipeDirection;

    /**
     * Ignores mp; releases the shared FruitApplication.mediaPlayer and leaves it null.
     */
    private static void releasePlayer(MediaPlayer mp) {
        if (FruitApplication.mediaPlayer != null) {
            FruitApplication.mediaPlayer.release();
            FruitApplication.mediaPlayer = null;
        }
    }

    /**
     * Ignores mp; stops the shared player and clears FruitApplication.musicPlaying.
     * FruitApplication.mediaPlayer must not be null here.
     */
    public static void stopPlayback(MediaPlayer mp) {
        FruitApplication.mediaPlayer.stop();
        FruitApplication.musicPlaying = false;
    }

    public static void playSound(String musicName, boolean loopState) {
        {
            // Only one shared player exists, so the previous one is released before a new one is
            // created.
            if (FruitApplication.mediaPlayer != null) {
                FruitApplication.mediaPlayer.release();
                FruitApplication.mediaPlayer = null;
            }

            int resourceId = FruitApplication.resources.getIdentifier(musicName, "raw", FruitApplication.packageName);
            // The clip is looked up by name among the raw resources of
            // FruitApplication.packageName.
            FruitApplication.mediaPlayer = MediaPlayer.create(FruitApplication.appContext, resourceId);

            FruitApplication.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (loopState) FruitApplication.mediaPlayer.setLooping(true);
            else FruitApplication.mediaPlayer.setOnCompletionListener(FragmentPhoneKidsRinging::releasePlayer);
            FruitApplication.mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            FruitApplication.mediaPlayer.setOnCompletionListener(FragmentPhoneKidsRinging::stopPlayback);
        }
    }

    /**
     * Completion callback target that plays the caller's second clip, s<n>; its MediaPlayer
     * argument is not read.
     */
    public final void playSpeechSequence(MediaPlayer mediaPlayer) {
        FruitApplication.playClip("s" + ringNumber);
    }

    /**
     * Plays "fa<n>", and on completion "s<n>" follows.
     */
    public final void playAnswerSequence(MediaPlayer mediaPlayer) {
        FruitApplication.playClip("fa" + ringNumber);
        // Set after playClip so it attaches to whatever player FruitApplication.mediaPlayer holds at
        // that point.
        FruitApplication.mediaPlayer.setOnCompletionListener(this::playSpeechSequence);
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Once the call is answered, any touch-down ends it with the hang-up clip and the
                // back action.
                if (answered) {
                    FruitApplication.playClip("phone_kids_hangup");
                    requireActivity().onBackPressed();
                }
                break;

            case MotionEvent.ACTION_UP:
                // Lifting after a drag to LEFT answers the call: the fa<n> clip starts and s<n>
                // follows on completion, the same steps as playAnswerSequence.
                if (swipeDirection.name().equals("LEFT")) {
                    answered = true;

                    FruitApplication.playClip("fa" + ringNumber);
                    FruitApplication.mediaPlayer.setOnCompletionListener(this::playSpeechSequence);

                    // Hides the call controls and restyles the button with the reject image, so
                    // its next press hangs up.
                    answerImage.setVisibility(ImageView.INVISIBLE);
                    rejectImage.setVisibility(ImageView.INVISIBLE);
                    arrowImage.setVisibility(ImageView.INVISIBLE);

                    movingButton.clearAnimation();
                    movingButton.setMovementLeft(1);
                    movingButton.setBackgroundResource(R.drawable.kids_phone_reject);
                }

                // Lifting after a drag to RIGHT declines the call and closes the screen.
                if (swipeDirection.name().equals("RIGHT")) {
                    FruitApplication.playClip("phone_kids_hangup");
                    requireActivity().onBackPressed();
                }

                break;
        }

        // Returns false so the touch is not consumed and the MovingButton's own onTouchEvent still
        // receives the event.
        return false;
    }

    public final void onPositionChanged(int direction, MovingButton.ButtonPosition swipeDirection) {
        // Any position other than ORIGIN stops the pulse; returning to ORIGIN restarts it only
        // while the call is unanswered.
        if (!swipeDirection.name().equals("ORIGIN")) {
            movingButton.clearAnimation();
        } else {
            if (!answered)
                movingButton.startAnimation(FruitApplication.popAnimation);
        }

        // Stored after the animation change, so onTouch sees the latest position on ACTION_UP.
        this.swipeDirection = swipeDirection;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_phone_kids_ringing, container, false);

        //region [ INIT ]
        int persianStringID;
        int englishStringID;

        // Passed 1 and 57 through RandomHelper.randomBetween; every per-caller resource name below
        // is built from it.
        ringNumber = RandomHelper.randomBetween(1, 57);
        screenWidth = requireActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = requireActivity().getWindowManager().getDefaultDisplay().getHeight();

        arrowImage = rootView.findViewById(R.id.imgPhoneKidsMultiArrow);
        rejectImage = rootView.findViewById(R.id.imgPhoneKidsReject);
        answerImage = rootView.findViewById(R.id.imgPhoneKidsAnswer);
        picture = rootView.findViewById(R.id.imgPhoneKidsRingPic);
        numberText = rootView.findViewById(R.id.txtPhoneKidsNumRinging);
        ringGif = rootView.findViewById(R.id.gifPhoneRinging);

        persianStringID = getResources().getIdentifier("t_persian" + ringNumber, "string", FruitApplication.packageName);

        // App codes 4 and 6 show the English caller name and other codes the Persian one; setText
        // takes the string resource id.
        if (FruitApplication.appCode == 4 || FruitApplication.appCode == 6) {
            englishStringID = getResources().getIdentifier("t_english" + ringNumber, "string", FruitApplication.packageName);
            numberText.setText(englishStringID);
        } else numberText.setText(persianStringID);

        int ringPicID = FruitApplication.resources.getIdentifier("g" + ringNumber, "drawable", FruitApplication.packageName);
        picture.setImageResource(ringPicID);
        //endregion

        //region [ RING ]
        playSound("phone_kids_ring", true);
        //endregion

        //region [ BUTTON ]
        movingButton = rootView.findViewById(R.id.moving_button);
        // Starts the pulse, which onPositionChanged stops while the button is dragged and restarts
        // at the origin.
        movingButton.startAnimation(FruitApplication.popAnimation);
        movingButton.setOnTouchListener(this::onTouch);
        movingButton.setOnPositionChangedListener(this::onPositionChanged);
        //endregion

        return rootView;
    }
}
