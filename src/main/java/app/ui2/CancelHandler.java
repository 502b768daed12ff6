/*
 * Runs when the memory game's result dialog is cancelled. In mode 0, the score just reached is
 * checked against the saved high scores. If it qualifies, a name-entry dialog opens. If not, the
 * dialog closes and the game activity finishes. Any other mode always closes the dialog and
 * finishes.
 */
package app.ui2;

import android.view.ViewGroup;
import android.graphics.Color;
import android.view.Gravity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.ActivityMemoryGame;

import java.util.ArrayList;
import java.util.Objects;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final int mode;
    public final ActivityMemoryGame game;
    public final Dialog dialog;

    public CancelHandler(ActivityMemoryGame game, Dialog dialog, int mode) {
        this.mode = mode;
        this.game = game;
        this.dialog = dialog;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        boolean shouldAsk;
        Dialog shownDialog = this.dialog;
        ActivityMemoryGame memoryGame = this.game;

        switch (mode) {
            case 0:
                // Scores are reloaded and sorted first, because the checks below read the entry
                // that is last in the sorted list.
                memoryGame.loadScores();
                memoryGame.sortScores();
                // The checks below assume a full list holds ten entries. A list shorter than ten
                // always has room.
                ArrayList scores = memoryGame.scores;
                int listSize = scores.size();

                // With fewer than ten saved scores, any nonzero matchCount qualifies. For example,
                // 4 entries and matchCount 20 asks for a name.
                if (listSize < 10) {
                    shouldAsk = memoryGame.matchCount != 0;
                } else {
                    // This branch runs only when there are at least ten entries, so size() - 1 is
                    // a valid index.
                    ItemData existing = (ItemData) scores.get(scores.size() - 1);
                    int existingCount = existing.count;

                    int matchCount = memoryGame.matchCount;

                    // With a full list, a lower matchCount wins. A tie wins only on a lower
                    // flipCount. For example, entry count 12 with time 40 against matchCount 12
                    // and flipCount 35 asks. A matchCount of 0 never asks.
                    if (matchCount < existingCount && matchCount != 0) {
                        shouldAsk = true;
                    } else if (matchCount == ((ItemData) scores.get(scores.size() - 1)).count && matchCount != 0) {
                        existing = (ItemData) scores.get(scores.size() - 1);
                        int limit = existing.time;
                        int flipCount = memoryGame.flipCount;
                        shouldAsk = limit > flipCount;
                    } else {
                        shouldAsk = false;
                    }
                }

                if (shouldAsk) {
                    Dialog nameDialog = new Dialog(memoryGame);
                    Window nameWindow = nameDialog.getWindow();
                    // Fails fast with NullPointerException if the dialog has no window, before the
                    // background is set.
                    Objects.requireNonNull(nameWindow);
                    nameWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    nameDialog.setContentView(2131558517);
                    // Touching outside cannot close the name dialog. Only its buttons or the back
                    // key can.
                    nameDialog.setCanceledOnTouchOutside(false);

                    Window wd = nameDialog.getWindow();
                    WindowManager.LayoutParams lp = wd.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    // Clears the dim flag, so the game screen behind the dialog stays at full
                    // brightness.
                    lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    wd.setAttributes(lp);
                    // The layout is set after the attributes, making the bottom-aligned dialog
                    // span the full screen width.
                    nameDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    EditText nameField = nameDialog.findViewById(2131362077);
                    nameField.setTypeface(memoryGame.gameTypeface);
                    // MultiTextWatcher mode 0 watches the name field as the player types.
                    nameField.addTextChangedListener(new MultiTextWatcher(nameField, 0));

                    TextView countView = nameDialog.findViewById(2131362806);
                    String countStr = String.valueOf(memoryGame.matchCount);
                    // Shows the matchCount being saved, so the player sees the score that will be
                    // stored with their name.
                    countView.setText(countStr);

                    Button btnSend = nameDialog.findViewById(2131361945);
                    Button btnCancel = nameDialog.findViewById(2131361927);

                    // Send and cancel share one ActionClickListener in mode 3. It holds the game,
                    // the field and the dialog, so it can read the name and close the dialog.
                    ActionClickListener listener = new ActionClickListener(memoryGame, nameField, nameDialog, 3);
                    btnSend.setOnClickListener(listener);
                    btnCancel.setOnClickListener(listener);
                    nameDialog.show();
                    return;
                } else {
                    // A score that does not qualify ends the game straight away, without asking
                    // for a name.
                    shownDialog.dismiss();
                    memoryGame.finish();
                    return;
                }

            default:
                memoryGame.getClass();
                shownDialog.dismiss();
                memoryGame.finish();
                return;
        }
    }
}
