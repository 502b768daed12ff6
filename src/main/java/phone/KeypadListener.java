/*
 * Handles taps on the twelve keypad keys of the memory game screen, acting by the fragment's
 * gameMode. In mode 0 the key's tag is appended to the display and a matching tone clip plays. In
 * mode 1 the key picks one of the twelve clip numbers chosen by MemoryToggleListener and plays
 * that clip with its animation. Any other mode ignores the tap.
 */
package phone;

import android.view.View;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;

public final class KeypadListener implements View.OnClickListener {
    public final MemoryGameFragment owner;

    public KeypadListener(MemoryGameFragment memoryGameFragment) {
        this.owner = memoryGameFragment;
    }

    @Override
    public void onClick(View view) {
        int clipNumber;
        view.startAnimation(FruitApplication.zoomAnimation);
        MemoryGameFragment memoryGameFragment = this.owner;
        int mode = memoryGameFragment.gameMode;
        if (mode != 0) {
            if (mode != 1) {
                return;
            }
            // Tags map onto list slots: digits 1 to 9 go to index tag minus 1, and the bottom row
            // "*", "0", "#" goes to 9, 10 and 11, so key "3" reads index 2. musicNumbers must
            // already hold twelve entries here.
            if (view.getTag().toString().equals("*")) {
                clipNumber = ((Integer) memoryGameFragment.musicNumbers.get(9)).intValue();
            } else if (view.getTag().toString().equals("0")) {
                clipNumber = ((Integer) memoryGameFragment.musicNumbers.get(10)).intValue();
            } else if (view.getTag().toString().equals("#")) {
                clipNumber = ((Integer) memoryGameFragment.musicNumbers.get(11)).intValue();
            } else {
                clipNumber = ((Integer) memoryGameFragment.musicNumbers.get(Integer.valueOf(view.getTag().toString()).intValue() - 1)).intValue();
            }
            memoryGameFragment.gifView.setMovieResource(FruitApplication.resources.getIdentifier("g" + clipNumber, "drawable", FruitApplication.packageName));
            FruitApplication.playClip("music" + clipNumber);
            FruitApplication.musicPlaying = true;
            return;
        }
        memoryGameFragment.cancelButton.setOnClickListener(new ClearDisplayListener(this));
        // Text is added only while the display is shorter than eight characters, yet the tone
        // below still plays on every tap.
        if (memoryGameFragment.displayText.getText().length() < 8) {
            memoryGameFragment.displayText.setText(memoryGameFragment.displayText.getText().toString().trim() + view.getTag().toString());
        }
        String tone = view.getTag().toString();
        // "*" and "#" become "_star" and "_hash" in the clip name, so "5" plays phone_kids_tone5
        // and "#" plays phone_kids_tone_hash.
        if (tone.equals("*")) {
            tone = "_star";
        }
        if (tone.equals("#")) {
            tone = "_hash";
        }
        FruitApplication.playClip("phone_kids_tone" + tone);
    }
}
