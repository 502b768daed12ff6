/*
 * Switches the memory game between its two modes when the power button is tapped. Leaving mode 1
 * stops the shared player, plays the success clip and hides the animation. Entering it plays the
 * same clip, shows the animation, clears the display and draws twelve distinct clip numbers from 1
 * to 57, keeping only numbers whose raw music resource exists. KeypadListener reads the list
 * stored in the fragment while in mode 1.
 */
package phone;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

import java.util.ArrayList;
import java.util.Random;

public final class MemoryToggleListener implements View.OnClickListener {
    public final MemoryGameFragment owner;

    public MemoryToggleListener(MemoryGameFragment memoryGameFragment) {
        this.owner = memoryGameFragment;
    }

    @Override
    public void onClick(View view) {
        MemoryGameFragment memoryGameFragment = this.owner;
        if (memoryGameFragment.gameMode != 0) {
            FruitApplication.mediaPlayer.stop();
            FruitApplication.playClip("memory_game_success");
            memoryGameFragment.gameMode = 0;
            memoryGameFragment.gifView.setVisibility(View.GONE);
            return;
        }
        FruitApplication.playClip("memory_game_success");
        memoryGameFragment.gameMode = 1;
        memoryGameFragment.gifView.setVisibility(View.VISIBLE);
        memoryGameFragment.displayText.setText("");
        memoryGameFragment.musicNumbers.clear();
        // Pick twelve distinct music clips that exist as raw resources
        ArrayList list = new ArrayList<>();
        list.clear();
        Random random = new Random();
        // nextInt(57) yields 0 to 56, so number runs from 1 to 57; a draw of 56 gives music57, and
        // draws repeat until getIdentifier returns a nonzero id.
        int nextInt = random.nextInt(57);
        int number;
        while (true) {
            number = nextInt + 1;
            if (FruitApplication.resources.getIdentifier("music" + number, "raw", FruitApplication.packageName) != 0) {
                break;
            }
            nextInt = random.nextInt(57);
        }
        list.add(0, Integer.valueOf(number));
        for (int position = 1; position < 12; position++) {
            int nextCandidate = random.nextInt(57);
            int candidate;
            while (true) {
                candidate = nextCandidate + 1;
                if (FruitApplication.resources.getIdentifier("music" + candidate, "raw", FruitApplication.packageName) != 0) {
                    break;
                }
                nextCandidate = random.nextInt(57);
            }
            list.add(position, Integer.valueOf(candidate));
            // A repeat of an earlier number is removed and position stepped back, so the outer
            // loop draws that slot again; == matches equal numbers here because Integer.valueOf
            // shares instances for values this small.
            for (int earlier = 0; earlier < position; earlier++) {
                if (list.get(position) == list.get(earlier)) {
                    list.remove(position);
                    position--;
                    earlier = 0;
                }
            }
        }
        // The fragment's list is replaced by this new one rather than refilled in place.
        memoryGameFragment.musicNumbers = list;
    }
}
