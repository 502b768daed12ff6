/*
 * One focus listener class serving two delegates, chosen by mode: 0 casts the owner to the
 * clear-text delegate and reruns its visibility check, and any other mode casts it to the dropdown
 * delegate. The mode must match the owner's type, or the cast throws.
 */
package textfield.endicon;

import android.view.View;

public final class EndIconFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final EndIconHandler owner;

    public EndIconFocusListener(EndIconHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) this.owner;
                clearTextEndIconDelegate.animateVisibility(clearTextEndIconDelegate.hasFocusedText());
                return;
            default:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) this.owner;
                dropdownMenuEndIconDelegate.focused = hasFocus;
                dropdownMenuEndIconDelegate.refreshIconState();
                // Losing focus marks the popup hidden and drops a pending ignored click, so the
                // first tap after refocusing is not swallowed.
                if (!hasFocus) {
                    dropdownMenuEndIconDelegate.setPopupShown(false);
                    dropdownMenuEndIconDelegate.ignoreNextClick = false;
                    return;
                }
                return;
        }
    }
}
