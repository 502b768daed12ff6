/*
 * Reacts to the dropdown popup closing: it marks the next icon click to be ignored, stamps the
 * time, then clears the shown flag.
 */
package textfield.endicon;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate) {
        this.delegate = dropdownMenuEndIconDelegate;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = this.delegate;
        // An icon tap that lands within 300 ms of this stamp is swallowed by toggleDropdown rather
        // than reopening the list.
        dropdownMenuEndIconDelegate.ignoreNextClick = true;
        dropdownMenuEndIconDelegate.lastDismissTime = System.currentTimeMillis();
        dropdownMenuEndIconDelegate.setPopupShown(false);
    }
}
