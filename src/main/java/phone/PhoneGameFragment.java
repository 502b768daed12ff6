/*
 * Sets up the pretend phone call screen: it picks an item number, shows that item's picture and
 * English label, starts the ring clip looping on the app-wide player and arms the moving button.
 * The item number ties the picture, the label and the follow-up clips played by
 * SoundCompletionListener together.
 */
package phone;

import app.wrapper.ActivityWrapper;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.movingbutton.MovingButton;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.GifView;

import helpers.RandomHelper;

import app.quiz.MultiTouchListener;

import app.ui2.PlayOnPreparedListener;
import app.ui2.PlayerReleaseListener;

public class PhoneGameFragment extends Fragment {
    public ImageView phoneView;
    public ImageView keypadBackground;
    public ImageView ringBackground;
    public int itemNumber;
    public boolean active;
    public ImageView pictureView;
    public TextView label;
    public MovingButton movingButton;
    public MovingButton.ButtonPosition swipeDirection;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(2131558540, viewGroup, false);
        // itemNumber selects the resources named with it, such as g12 and t_english12 for item 12,
        // so each of those names needs a matching resource.
        this.itemNumber = RandomHelper.randomBetween(1, 57);
        requireActivity().getWindowManager().getDefaultDisplay().getWidth();
        requireActivity().getWindowManager().getDefaultDisplay().getHeight();
        this.phoneView = root.findViewById(2131362261);
        this.keypadBackground = root.findViewById(2131362274);
        this.ringBackground = root.findViewById(2131362258);
        this.pictureView = root.findViewById(2131362275);
        this.label = root.findViewById(2131362828);
        GifView gifView = root.findViewById(2131362178);
        getResources().getIdentifier("t_persian" + this.itemNumber, "string", FruitApplication.packageName);
        // setText receives a string resource id here, found by name at run time.
        this.label.setText(getResources().getIdentifier("t_english" + this.itemNumber, "string", FruitApplication.packageName));
        this.pictureView.setImageResource(FruitApplication.resources.getIdentifier("g" + this.itemNumber, "drawable", FruitApplication.packageName));
        // A player left over from an earlier screen is released and cleared before the ring player
        // takes its place in the shared field.
        MediaPlayer mediaPlayer2 = FruitApplication.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
            FruitApplication.mediaPlayer = null;
        }
        // The ring is set to loop, so it keeps playing until the shared player is stopped or
        // replaced.
        FruitApplication.mediaPlayer = MediaPlayer.create(FruitApplication.appContext, FruitApplication.resources.getIdentifier("phone_kids_ring", "raw", FruitApplication.packageName));
        FruitApplication.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        FruitApplication.mediaPlayer.setLooping(true);
        FruitApplication.mediaPlayer.setOnPreparedListener(new PlayOnPreparedListener());
        FruitApplication.mediaPlayer.setOnCompletionListener(new PlayerReleaseListener(3));
        this.movingButton = root.findViewById(2131362465);
        // The button starts the app's fade-out animation on creation, and both its touch handler
        // and its position-change handler receive this fragment.
        this.movingButton.startAnimation(FruitApplication.fadeOutAnimation);
        this.movingButton.setOnTouchListener(new MultiTouchListener(1, this));
        this.movingButton.setOnPositionChangedListener(new ActivityWrapper(28, this));
        return root;
    }
}
