/*
 * Forwards text change callbacks to the layout's end icon delegate. The delegate is fetched on
 * each call, so a delegate swapped into the layout receives events without the watcher being added
 * again.
 */
package textfield.endicon;

import android.text.Editable;

import text.SimpleTextWatcher;

public final class EndIconTextWatcher extends SimpleTextWatcher {
    public final EndIconLayout owner;

    public EndIconTextWatcher(EndIconLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EndIconHandler delegate = this.owner.getDelegate();
        delegate.afterTextEdited();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        EndIconHandler delegate = this.owner.getDelegate();
        delegate.beforeTextEdited();
    }
}
