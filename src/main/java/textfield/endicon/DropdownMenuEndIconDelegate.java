/*
 * Runs the exposed dropdown end icon: tapping the icon or the field toggles an
 * AutoCompleteTextView's popup, and the icon animates as the popup opens and closes. dropdownShown
 * mirrors the popup, while ignoreNextClick and lastDismissTime, set by DropdownDismissListener,
 * the focus listener and accessibility events, keep one gesture from both closing and reopening
 * the list. setUp must run first, since it creates the animators and the AccessibilityManager the
 * other methods use; onEditTextAttached then hooks the field and tearDown unhooks it.
 */
package textfield.endicon;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import accessibility.NodeInfoWrapper;

import anim.EasingDefaults;

import app.animation.AnimatorUpdateDispatcher;

import app.quiz.MultiTouchListener;

import app.listeners.AnimatorListenerDispatcher;

import app.runner.ActionRunner;

import app.wrapper.ActivityWrapper;

import com.google.android.material.datepicker.o_2;
import com.google.android.material.textfield.TextInputLayout;

import helpers.ActionBarHelper;

import viewcompat.ViewTagStore;

import viewutil.ViewFinder;

import java.util.WeakHashMap;

public final class DropdownMenuEndIconDelegate extends EndIconHandler {
    public final o_2 clickListener = new o_2(13, this);
    public final EndIconFocusListener focusListener = new EndIconFocusListener(this, 1);
    public final ActivityWrapper touchListener = new ActivityWrapper(29, this);
    public AccessibilityManager accessibilityManager;
    public ValueAnimator hideAnimator;
    /**
     * Starts at Long.MAX_VALUE so the elapsed time in toggleDropdown comes out negative until a
     * real dismissal is recorded.
     */
    public long lastDismissTime = Long.MAX_VALUE;
    public boolean dropdownShown;
    public AutoCompleteTextView autoCompleteTextView;
    public boolean ignoreNextClick;
    public boolean focused;
    public final int showDuration;
    public ValueAnimator showAnimator;
    public final int hideDuration;
    public final TimeInterpolator interpolator;

    public DropdownMenuEndIconDelegate(EndIconLayout endIconLayout) {
        super(endIconLayout);
        // Resolved from one theme attribute, with 67 passed for showing and 50 for hiding; both
        // animators share the one interpolator.
        this.showDuration = ActionBarHelper.resolveDuration(endIconLayout.getContext(), 2130969499, 67);
        this.hideDuration = ActionBarHelper.resolveDuration(endIconLayout.getContext(), 2130969499, 50);
        this.interpolator = ActionBarHelper.resolveInterpolator(endIconLayout.getContext(), 2130969508, EasingDefaults.fadeInterpolator);
    }

    @Override
    public final void afterTextEdited() {
        // With touch exploration on, a text edit in an editable field closes the popup unless the
        // icon has focus; the runner is then posted so its work happens after the current edit.
        if (this.accessibilityManager.isTouchExplorationEnabled() && ViewFinder.isEditable(this.autoCompleteTextView) && !this.endIconView.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        this.autoCompleteTextView.post(new ActionRunner(26, this));
    }

    @Override
    public final int getContentDescriptionRes() {
        return 2131951848;
    }

    @Override
    public final int getIconRes() {
        return 2131231307;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final ActivityWrapper getTouchListener() {
        return this.touchListener;
    }

    @Override
    public final boolean isModeSupported(int mode) {
        // Every mode except 0 is accepted.
        return mode != 0;
    }

    @Override
    public final boolean isEditTextFocused() {
        return this.focused;
    }

    @Override
    public final boolean isIconExpanded() {
        return this.dropdownShown;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        TextInputLayout textInputLayout = this.textInputLayout;
        // Only an AutoCompleteTextView has a popup to show, so any other field, null included,
        // fails at once.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteTextView = autoCompleteTextView;
        autoCompleteTextView.setOnTouchListener(new MultiTouchListener(2, this));
        this.autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
        this.autoCompleteTextView.setThreshold(0);
        textInputLayout.setErrorIconDrawable(null);
        // For a non-editable field under touch exploration, value 2 marks the icon not important
        // for accessibility, leaving the field itself as the control that is announced.
        if (!ViewFinder.isEditable(editText) && this.accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap weakHashMap = ViewTagStore.store;
            this.endIconView.setImportantForAccessibility(2);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onInitNodeInfo(NodeInfoWrapper nodeInfo) {
        // A non-editable field is reported to accessibility services as a Spinner.
        if (!ViewFinder.isEditable(this.autoCompleteTextView)) {
            nodeInfo.setClassName(Spinner.class.getName());
        }
        // Hint text is removed from the node when it is currently shown as a hint; below API 26
        // that state is read through getBooleanProperty.
        if (Build.VERSION.SDK_INT >= 26 ? nodeInfo.info.isShowingHintText() : nodeInfo.getBooleanProperty(4)) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (!this.accessibilityManager.isEnabled() || ViewFinder.isEditable(this.autoCompleteTextView)) {
            return;
        }
        // Type 32768 is accessibility focus and type 8 is view focus; type 1, tested next, is a
        // click.
        boolean isFocusEvent = accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8;
        // A click always toggles, while a focus event toggles only when the flag says shown but
        // the popup has actually closed, bringing the two back in step. The flag and timestamp set
        // afterwards make a click that follows within 300 ms be ignored.
        if (accessibilityEvent.getEventType() == 1 || (isFocusEvent && this.dropdownShown && !this.autoCompleteTextView.isPopupShowing())) {
            toggleDropdown();
            this.ignoreNextClick = true;
            this.lastDismissTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void setUp() {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setInterpolator(this.interpolator);
        valueAnimatorOfFloat.setDuration((long) this.showDuration);
        valueAnimatorOfFloat.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
        this.showAnimator = valueAnimatorOfFloat;
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat2.setInterpolator(this.interpolator);
        valueAnimatorOfFloat2.setDuration((long) this.hideDuration);
        valueAnimatorOfFloat2.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
        this.hideAnimator = valueAnimatorOfFloat2;
        valueAnimatorOfFloat2.addListener(new AnimatorListenerDispatcher(8, this));
        // Fetched only here, so afterTextEdited, onEditTextAttached and onAccessibilityEvent
        // depend on setUp having run.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener((View.OnTouchListener) null);
            this.autoCompleteTextView.setOnDismissListener((AutoCompleteTextView.OnDismissListener) null);
        }
    }

    public final void setPopupShown(boolean shown) {
        // Repeated calls with the same value do nothing; on a change, showAnimator is cancelled
        // and hideAnimator started.
        if (this.dropdownShown != shown) {
            this.dropdownShown = shown;
            this.showAnimator.cancel();
            this.hideAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // Worked case: a dismissal at time t and a tap at t+120 give 120, inside 0 to 300, so a
        // pending ignoreNextClick swallows this tap and clears itself; at t+500 the flag is
        // cleared first and the tap toggles. A negative value, as before any dismissal, counts as
        // not recent.
        long elapsed = System.currentTimeMillis() - this.lastDismissTime;
        boolean recentlyDismissed = false;
        if (elapsed >= 0 && elapsed <= 300) {
            recentlyDismissed = true;
        }
        if (!recentlyDismissed) {
            this.ignoreNextClick = false;
        }
        if (this.ignoreNextClick) {
            this.ignoreNextClick = false;
            return;
        }
        boolean show = !this.dropdownShown;
        setPopupShown(show);
        if (show) {
            // The field takes focus before its popup is opened.
            this.autoCompleteTextView.requestFocus();
            this.autoCompleteTextView.showDropDown();
        } else {
            this.autoCompleteTextView.dismissDropDown();
        }
    }
}
