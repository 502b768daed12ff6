/*
 * Moves the end icon's hooks onto the edit text a TextInputLayout currently holds. The text
 * watcher, and the delegate's focus listener if it is still installed, are removed from the
 * previous field, and the watcher is added to the new one. The delegate is then told of the new
 * field before the layout applies the delegate again through updateDelegate.
 */
package textfield.endicon;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconAttacher {
    public final EndIconLayout owner;

    public EndIconAttacher(EndIconLayout endIconLayout) {
        this.owner = endIconLayout;
    }

    public final void attachEditText(TextInputLayout textInputLayout) {
        EndIconLayout endIconLayout = this.owner;
        // The same field again is a no-op, so listeners are never added twice.
        if (endIconLayout.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView textView = endIconLayout.editText;
        if (textView != null) {
            textView.removeTextChangedListener(endIconLayout.textWatcher);
            // The focus listener is cleared only while it is still the delegate's, leaving any
            // listener set by other code in place.
            if (endIconLayout.editText.getOnFocusChangeListener() == endIconLayout.getDelegate().getEditTextFocusListener()) {
                endIconLayout.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText = textInputLayout.getEditText();
        endIconLayout.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(endIconLayout.textWatcher);
        }
        EndIconHandler delegate = endIconLayout.getDelegate();
        // Runs even when the new field is null.
        delegate.onEditTextAttached(endIconLayout.editText);
        endIconLayout.updateDelegate(endIconLayout.getDelegate());
    }
}
