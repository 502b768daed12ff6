/*
 * Builds the memory game screen: it inflates the layout, wires the power button to
 * MemoryToggleListener and gives each of the twelve keypad keys a tag and a KeypadListener. The
 * public fields hold the state those listeners share: gameMode selects dialing (0) or music (1),
 * musicNumbers holds the chosen clip numbers, and displayText and gifView are the views they
 * update.
 */
package phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.GifView;

import java.util.ArrayList;

public class MemoryGameFragment extends Fragment {
    public int gameMode;
    public TextView displayText;
    public GifView gifView;
    public ImageView powerButton;
    public ImageView cancelButton;
    public ArrayList musicNumbers = new ArrayList();
    /**
     * Slot 0 is a placeholder so that key number n sits at index n; the views for slots 1 to 12
     * are looked up by these ids.
     */
    public final int[] keyIds = {0, 2131362263, 2131362264, 2131362265, 2131362266, 2131362267, 2131362268, 2131362269,
            2131362270, 2131362271, 2131362273, 2131362262, 2131362272};
    public int index;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(2131558539, viewGroup, false);
        ImageView[] keyViews = {null, null, null, null, null, null, null, null, null, null, null, null, null};
        // Only the "en" language resets gameMode here; for any other language the field keeps its
        // value, which is 0 on a new fragment.
        if (FruitApplication.language.equals("en")) {
            this.gameMode = 0;
        }
        this.displayText = root.findViewById(2131362829);
        this.gifView = root.findViewById(2131362177);
        this.powerButton = root.findViewById(2131362259);
        this.cancelButton = root.findViewById(2131362276);
        this.powerButton.setImageResource(2131231483);
        this.displayText.setTypeface(null);
        this.powerButton.setOnClickListener(new MemoryToggleListener(this));
        // The index field itself is the loop counter, so once the loop ends it holds 13.
        for (this.index = 1; this.index < this.keyIds.length; this.index++) {
            keyViews[this.index] = root.findViewById(this.keyIds[this.index]);
            int current = this.index;
            // Keys 1 to 9 are tagged with their Integer number, which KeypadListener turns back
            // into text; keys 10, 11 and 12 get "*", "0" and "#", the bottom row of a phone pad.
            if (current == 10) {
                keyViews[this.index].setTag("*");
            } else if (current == 11) {
                keyViews[this.index].setTag("0");
            } else if (current == 12) {
                keyViews[this.index].setTag("#");
            } else {
                keyViews[this.index].setTag(Integer.valueOf(this.index));
            }
            keyViews[this.index].setOnClickListener(new KeypadListener(this));
        }
        return root;
    }
}
