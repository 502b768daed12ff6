package app.ui2;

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

    public CancelHandler(ActivityMemoryGame game, Dialog dialog, int i) {
        this.mode = i;
        this.game = game;
        this.dialog = dialog;
    }

    /**
     * Mode 0 decides whether the finished game earns a name-entry dialog. Any other mode just
     * closes the dialog and the activity.
     */
    public final void onCancel(DialogInterface dialogInterface) {
        boolean shouldAsk;
        Dialog qdlg = this.dialog;
        ActivityMemoryGame zen = this.game;
        int level = ActivityMemoryGame.level;

        switch (mode) {
            case 0:
                // Scores are reloaded and sorted first, because the checks below read the entry
                // that is last in the sorted list.
                zen.loadScores();
                zen.sortScores();
                ArrayList arr = zen.persianNumber_data;
                int listSize = arr.size();

                // With fewer than 10 stored scores, any game with a nonzero matchCount qualifies.
                if (listSize < 10) {
                    shouldAsk = zen.matchCount != 0;
                } else {
                    ItemData existing = (ItemData) arr.get(arr.size() - 1);
                    int existingCount = existing.count;

                    int matchCount = zen.matchCount;

                    // With a full list, a lower matchCount wins. A tie wins only on a lower
                    // flipCount. For example, entry count 12 with time 40 against matchCount 12
                    // and flipCount 35 asks. A matchCount of 0 never asks.
                    if (matchCount < existingCount && matchCount != 0) {
                        shouldAsk = true;
                    } else if (matchCount == ((ItemData) arr.get(arr.size() - 1)).count && matchCount != 0) {
                        existing = (ItemData) arr.get(arr.size() - 1);
                        int limit = existing.time;
                        int flipCount = zen.flipCount;
                        shouldAsk = limit > flipCount;
                    } else {
                        shouldAsk = false;
                    }
                }

                if (shouldAsk) {
                    Dialog ddlg = new Dialog(zen);
                    Window dwin = ddlg.getWindow();
                    // Throws if the dialog has no window, before the window is styled.
                    Objects.requireNonNull(dwin);
                    dwin.setBackgroundDrawable(new ColorDrawable(0));
                    ddlg.setContentView(2131558517);
                    // Touching outside doesn't close it, so one of the two buttons must be used.
                    ddlg.setCanceledOnTouchOutside(false);

                    Window wd = ddlg.getWindow();
                    WindowManager.LayoutParams lp = wd.getAttributes();
                    lp.gravity = 80;
                    lp.flags &= ~0x00000002;
                    wd.setAttributes(lp);
                    ddlg.getWindow().setLayout(-1, -2);

                    EditText edt = (EditText) ddlg.findViewById(2131362077);
                    edt.setTypeface(zen.gameTypeface);
                    // The name field gets its own watcher, and the matchCount is shown beside it.
                    edt.addTextChangedListener(new MultiTextWatcher(edt, 0));

                    TextView cntRiddleOpened = (TextView) ddlg.findViewById(2131362806);
                    String countStr = String.valueOf(zen.matchCount);
                    cntRiddleOpened.setText(countStr);

                    Button btnSend = (Button) ddlg.findViewById(2131361945);
                    Button btnCancel = (Button) ddlg.findViewById(2131361927);

                    // Send and Cancel share one listener in mode 3. The shown code neither
                    // dismisses this dialog nor finishes the activity here.
                    ActionClickListener listener = new ActionClickListener(zen, edt, ddlg, 3);
                    btnSend.setOnClickListener(listener);
                    btnCancel.setOnClickListener(listener);
                    ddlg.show();
                    return;
                } else {
                    // The game doesn't qualify, so the activity closes without asking for a name.
                    qdlg.dismiss();
                    zen.finish();
                    return;
                }

            default:
                zen.getClass();
                qdlg.dismiss();
                zen.finish();
                return;
        }
    }
}
