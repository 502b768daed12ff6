/*
 * Handles the toy phone's taps, with code choosing the kind of key, and keeps its state on the
 * activity. paused tells whether music mode is on, musicIds holds the songs chosen for it, and the
 * display holds the dialled characters. The mode key toggles paused: entering music mode draws
 * twelve songs, and leaving calls playTrack(-1). A sound key plays its song in music mode and
 * otherwise adds its character and plays its tone, while the clear key empties the display.
 */
package clicks;

import android.view.View;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_tools.kotlin.ActivityPhoneKidsKotlin;

import helpers.RandomHelper;

/**
 * The toy phone's keys. code 0 is the mode key (tone keypad or music mode), 1 the clear key, and 2
 * each of the twelve sound keys, whose place in imageViews is 0 to 9, then # and *.
 */
public final class KidsClickListener implements View.OnClickListener {
    public final ActivityPhoneKidsKotlin activity;
    public final int code;

    public KidsClickListener(ActivityPhoneKidsKotlin activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // The display is looked up once and used by every case.
        TextView display = activity.getBinding().display;
        switch (code) {
            case 0:
                view.startAnimation(activity.fadeAnimation);
                if (!activity.paused) {
                    // Music mode: each key gets its own song, twelve distinct numbers whose raw
                    // "music" resource exists.
                    activity.paused = true;
                    // Cleared first, so each entry into music mode draws a fresh set.
                    activity.musicIds.clear();
                    // Draws until twelve distinct numbers with an existing resource are found, so
                    // it ends only if at least twelve numbers from randomBetween(1, 57) have a
                    // "music" resource.
                    while (activity.musicIds.size() < 12) {
                        int number = RandomHelper.randomBetween(1, 57);
                        if (!activity.musicIds.contains(number)
                                && activity.getResources().getIdentifier("music" + number, "raw", activity.getPackageName()) != 0) {
                            activity.musicIds.add(number);
                        }
                    }
                    display.setText("");
                } else {
                    activity.paused = false;
                    activity.playTrack(-1);
                }
                return;
            case 1:
                display.setText("");
                return;
            default: {
                // The key's place in imageViews gives both the track index and the character; a
                // view missing from the list gives -1.
                int index = activity.imageViews.indexOf(view);
                view.startAnimation(activity.fadeAnimation);
                // In music mode the key plays its track and nothing is added to the display.
                if (activity.paused) {
                    activity.playTrack(index);
                    return;
                }
                // Index 10 maps to "#" and 11 to "*", so key 3 adds "3" and plays
                // phone_kids_tone3, while "*" plays phone_kids_tone_star.
                String key = index < 10 ? String.valueOf(index) : (index == 10 ? "#" : "*");
                // The display holds at most 8 characters; later presses still play their tone.
                if (display.getText().length() < 8) {
                    display.setText(display.getText().toString() + key);
                }
                String tone = key.equals("*") ? "_star" : (key.equals("#") ? "_hash" : key);
                activity.playSound(activity.getRawResourceId("phone_kids_tone" + tone), false);
                return;
            }
        }
    }
}
