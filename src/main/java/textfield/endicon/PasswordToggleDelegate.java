/*
 * End icon delegate whose only behavior lies in setUp, selected by mode. In mode 0 setUp clears
 * the layout's long-click listener, removes it from the icon button and passes null to
 * LongClickHelper.update for that button; every other mode leaves setUp empty.
 */
package textfield.endicon;

import com.google.android.material.internal.CheckableImageButton;

import viewhelpers.LongClickHelper;

public final class PasswordToggleDelegate extends EndIconHandler {
    public final int mode;

    public PasswordToggleDelegate(EndIconLayout endIconLayout, int mode) {
        super(endIconLayout);
        this.mode = mode;
    }

    @Override
    public void setUp() {
        switch (this.mode) {
            case 0:
                EndIconLayout endIconLayout = this.layout;
                endIconLayout.longClickListener = null;
                CheckableImageButton checkableImageButton = endIconLayout.iconButton;
                checkableImageButton.setOnLongClickListener(null);
                LongClickHelper.update(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
