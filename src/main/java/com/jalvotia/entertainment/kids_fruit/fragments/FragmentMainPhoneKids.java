/*
 * Shows a toy phone keypad with two modes held in phoneState. In mode 0, each key adds its symbol
 * to an on-screen number of up to eight characters and plays a matching tone. Switching to mode 1
 * first draws twelve distinct track numbers, and then each key shows the gif and plays the clip of
 * its assigned track. The mode button toggles between the modes, and all audio goes through
 * FruitApplication's shared playClip and mediaPlayer.
 */
package com.jalvotia.entertainment.kids_fruit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.Random;

public class FragmentMainPhoneKids extends Fragment {

    public ArrayList selectedTracks = new ArrayList();
    public ImageView screenButton;
    public GifView gifScreen;
    public TextView numberText;
    public int currentDigitIndex;
    public ImageView digitViewStar;
    public ImageView digitViewHash;
    public ImageView digitView1, digitView2, digitView3, digitView4, digitView5, digitView6, digitView7, digitView8, digitView9, digitView0;
    public ImageView modeButton;
    /**
     * Key view ids for indices 1 to 12 in keypad order: 1 to 9, then star, 0 and hash.
     */
    public int[] digitIds = {0, R.id.imgPhoneKidsNum1, R.id.imgPhoneKidsNum2,
            R.id.imgPhoneKidsNum3, R.id.imgPhoneKidsNum4, R.id.imgPhoneKidsNum5,
            R.id.imgPhoneKidsNum6, R.id.imgPhoneKidsNum7, R.id.imgPhoneKidsNum8,
            R.id.imgPhoneKidsNum9, R.id.imgPhoneKidsNumStar, R.id.imgPhoneKidsNum0, R.id.imgPhoneKidsNumHash};

    /**
     * 0 means dial mode and 1 means music mode; every click listener below branches on it.
     */
    public int phoneState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_phone_kids_main, container, false);

        //region [ Init & Define ]
        ImageView[] digitViews = new ImageView[]{null, digitView1, digitView2, digitView3, digitView4, digitView5,
                digitView6, digitView7, digitView8, digitView9,
                digitViewStar, digitView0, digitViewHash};

        // language ids 4 and 6 use the English assets
        if (FruitApplication.appCode == 4 || FruitApplication.appCode == 6) {
            if (FruitApplication.language.equals("en")) phoneState = 0;
        }

        numberText = rootView.findViewById(R.id.txtPhoneKidsNumScreen);
        gifScreen = rootView.findViewById(R.id.gifPhoneKids);
        modeButton = rootView.findViewById(R.id.imgPhoneKidsMode);
        screenButton = rootView.findViewById(R.id.imgPhoneKidsScreen);

        if (FruitApplication.appCode == 4 || FruitApplication.appCode == 6)
            modeButton.setImageResource(R.drawable.phone_kids_mode_animals_en);
        else
            modeButton.setImageResource(R.drawable.phone_kids_mode_animals);

        numberText.setTypeface(FruitApplication.persianFont);
        //endregion

        //region [ MODE ]
        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneState == 0) {
                    FruitApplication.playClip("memory_game_success");
                    phoneState = 1;
                    gifScreen.setVisibility(View.VISIBLE);
                    numberText.setText("");

                    selectedTracks.clear();
                    // Twelve tracks, one per key, drawn from track numbers 1 to 57.
                    // pickRandomTracks returns a new list, so the clear above only empties the old
                    // one.
                    selectedTracks = pickRandomTracks(1, 57, 12);
                } else {
                    // Calls stop on the shared player directly, so that player must not be null
                    // when music mode is left.
                    FruitApplication.mediaPlayer.stop();
                    FruitApplication.playClip("memory_game_success");
                    phoneState = 0;
                    gifScreen.setVisibility(View.GONE);
                }
            }
        });
        //endregion

        //region [ SCREEN 0 ]
        for (currentDigitIndex = 1; currentDigitIndex < 13; currentDigitIndex++) {
            // Fills the local key array from digitIds. Index 0 of both arrays is a placeholder, so
            // indices 1 to 12 line up.
            digitViews[currentDigitIndex] = rootView.findViewById(digitIds[currentDigitIndex]);

            // Star, 0 and hash get String tags, while keys 1 to 9 get their Integer index, which
            // toString later turns back into the digit.
            if (currentDigitIndex == 10)
                digitViews[currentDigitIndex].setTag("*");
            else if (currentDigitIndex == 11)
                digitViews[currentDigitIndex].setTag("0");
            else if (currentDigitIndex == 12)
                digitViews[currentDigitIndex].setTag("#");
            else
                digitViews[currentDigitIndex].setTag(currentDigitIndex);

            digitViews[currentDigitIndex].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(FruitApplication.flipAnimation);

                    if (phoneState == 0) {
                        // The screen-clearing listener is registered only after a key is pressed
                        // in dial mode, and each press registers it again.
                        screenButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                numberText.setText("");
                            }
                        });

                        // Caps the dialled number at eight characters; the tone still plays once
                        // the cap is reached.
                        if (numberText.getText().length() < 8) {
                            numberText.setText(numberText.getText().toString().trim() + v.getTag().toString());
                        }

                        String currentTone = v.getTag().toString();

                        // Maps the symbols to name suffixes, so the tone clips are
                        // phone_kids_tone0 to phone_kids_tone9, phone_kids_tone_star and
                        // phone_kids_tone_hash.
                        if (currentTone.equals("*")) currentTone = "_star";
                        if (currentTone.equals("#")) currentTone = "_hash";

                        FruitApplication.playClip("phone_kids_tone" + currentTone);
                    } else if (phoneState == 1) {
                        int musicID;
                        // Maps each key to a slot in selectedTracks: keys 1 to 9 use slots 0 to 8,
                        // star uses 9, 0 uses 10 and hash uses 11. For example, key 4 plays
                        // selectedTracks.get(3).
                        if (v.getTag().toString().equals("*")) {
                            musicID = (int) selectedTracks.get(9);
                        } else if (v.getTag().toString().equals("0")) {
                            musicID = (int) selectedTracks.get(10);
                        } else if (v.getTag().toString().equals("#")) {
                            musicID = (int) selectedTracks.get(11);
                        } else {
                            musicID = (int) selectedTracks.get(Integer.valueOf(v.getTag().toString()) - 1);
                        }

                        // One track number names both the drawable g<n>, shown as a gif, and the
                        // raw clip music<n>.
                        int resourceId = FruitApplication.resources.getIdentifier("g" + musicID, "drawable", FruitApplication.packageName);

                        gifScreen.setMovieResource(resourceId);
                        FruitApplication.playClip("music" + musicID);
                        FruitApplication.musicPlaying = true;
                    }
                }
            });
        }
        //endregion

        return rootView;
    }

    // distinct random track numbers that have a raw "music" resource
    public ArrayList pickRandomTracks(int min, int max, int count) {
        ArrayList tracks = new ArrayList();
        tracks.clear();

        Random rand = new Random();

        int next;
        int rawId;
        do {
            // nextInt(max - min + 1) + min gives min to max inclusive; with 1 and 57 that is
            // nextInt(57) + 1. A number whose music resource is missing is drawn again.
            next = rand.nextInt((max - min) + 1) + min;
            rawId = FruitApplication.resources.getIdentifier("music" + next, "raw", FruitApplication.packageName);
        }
        while (rawId == 0);
        tracks.add(0, next);

        int i = 1;
        // The loop ends only after count distinct numbers with resources are found, so at least
        // count such numbers must exist between min and max.
        while (i < count) {
            next = rand.nextInt((max - min) + 1) + min;
            rawId = FruitApplication.resources.getIdentifier("music" + next, "raw", FruitApplication.packageName);
            if (rawId != 0) {
                tracks.add(i, next);
                for (int j = 0; j < i; j++) {
                    // Boxed Integers are compared with ==. Values from -128 to 127 come from
                    // Integer's cache, so for 1 to 57 this compares the values.
                    if (tracks.get(i) == tracks.get(j)) {
                        // On a duplicate, the new entry is removed and i steps back. Example: with
                        // [5, 9] and a new 5, the list returns to [5, 9], i becomes 1, the inner
                        // loop exits, and i++ restores 2, so slot 2 is drawn again.
                        tracks.remove(i);

                        i--;
                        j = 0;
                    }
                }

                i++;
            }
        }
        return tracks;
    }
}
