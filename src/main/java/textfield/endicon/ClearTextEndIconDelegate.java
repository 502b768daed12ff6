/*
 * Drives a clear-text end icon that appears only while the field or the icon has focus and the
 * text is not empty. setUp builds two animations: a show set that fades the icon in while scaling
 * it from 0.8 to 1, and a lone fade-out for hiding; animateVisibility starts one of them. Text
 * edits, focus changes through the shared focus listener and visibility changes from the layout
 * all feed that method. The layout's visibilityOverride decides whether text edits or visibility
 * changes take charge.
 */
package textfield.endicon;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import anim.EasingDefaults;

import helpers.ActionBarHelper;

import app.runner.ActionRunner;

import com.google.android.material.datepicker.o_2;

public final class ClearTextEndIconDelegate extends EndIconHandler {
    public final o_2 clearClickListener = new o_2(12, this);
    public final EndIconFocusListener focusListener = new EndIconFocusListener(this, 0);
    public ValueAnimator fadeAnimator;
    public EditText editText;
    public AnimatorSet animatorSet;
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator showInterpolator;
    public final TimeInterpolator hideInterpolator;

    public ClearTextEndIconDelegate(EndIconLayout endIconLayout) {
        super(endIconLayout);
        // Both durations come from the same theme attribute, with 100 and 150 passed in;
        // showDuration times the fades and hideDuration the scale-up in setUp.
        this.showDuration = ActionBarHelper.resolveDuration(endIconLayout.getContext(), 2130969499, 100);
        this.hideDuration = ActionBarHelper.resolveDuration(endIconLayout.getContext(), 2130969499, 150);
        this.showInterpolator = ActionBarHelper.resolveInterpolator(endIconLayout.getContext(), 2130969508, EasingDefaults.fadeInterpolator);
        this.hideInterpolator = ActionBarHelper.resolveInterpolator(endIconLayout.getContext(), 2130969506, EasingDefaults.scaleInterpolator);
    }

    @Override
    public final void afterTextEdited() {
        // While an override is present, visibility follows onVisibilityChanged instead, so text
        // edits do nothing here.
        if (this.layout.visibilityOverride != null) {
            return;
        }
        this.animateVisibility(this.hasFocusedText());
    }

    @Override
    public final int getContentDescriptionRes() {
        return 2131951715;
    }

    @Override
    public final int getIconRes() {
        return 2131231310;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clearClickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // The icon state is set directly rather than animated, using the same focus-and-text test
        // as the animated paths.
        this.textInputLayout.setEndIconVisible(this.hasFocusedText());
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // This path acts only when an override is set; otherwise afterTextEdited and focus changes
        // decide.
        if (this.layout.visibilityOverride == null) {
            return;
        }
        this.animateVisibility(visible);
    }

    @Override
    public final void setUp() {
        // The scale half of the show set runs from 0.8 to 1 with hideInterpolator and
        // hideDuration, while the fade half below uses the show values.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        valueAnimatorOfFloat.setInterpolator(this.hideInterpolator);
        valueAnimatorOfFloat.setDuration((long) this.hideDuration);
        valueAnimatorOfFloat.addUpdateListener(new EndIconUpdateListener(this, 1));
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat2.setInterpolator(this.showInterpolator);
        valueAnimatorOfFloat2.setDuration((long) this.showDuration);
        valueAnimatorOfFloat2.addUpdateListener(new EndIconUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.playTogether(valueAnimatorOfFloat, valueAnimatorOfFloat2);
        this.animatorSet.addListener(new EndIconAnimatorListener(this, 0));
        // Hiding is a single fade from 1 to 0 using the show timing and interpolator.
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat3.setInterpolator(this.showInterpolator);
        valueAnimatorOfFloat3.setDuration((long) this.showDuration);
        valueAnimatorOfFloat3.addUpdateListener(new EndIconUpdateListener(this, 0));
        this.fadeAnimator = valueAnimatorOfFloat3;
        valueAnimatorOfFloat3.addListener(new EndIconAnimatorListener(this, 1));
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.post(new ActionRunner(25, this));
        }
    }

    /**
     * Needs setUp to have run, since both animators are used without null checks. When the icon
     * already matches the wanted state, the animation is started and then ended at once, jumping
     * to its final values with no visible transition. A show request while the show set is still
     * running is ignored, so repeated focus or text events do not restart it.
     */
    public final void animateVisibility(boolean show) {
        boolean alreadyInState = this.layout.isIconVisible() == show;
        if (show && !this.animatorSet.isRunning()) {
            this.fadeAnimator.cancel();
            this.animatorSet.start();
            if (alreadyInState) {
                this.animatorSet.end();
                return;
            }
            return;
        }
        if (!show) {
            this.animatorSet.cancel();
            this.fadeAnimator.start();
            if (alreadyInState) {
                this.fadeAnimator.end();
            }
        }
    }

    public final boolean hasFocusedText() {
        EditText editText = this.editText;
        // True only with an attached field, focus on the field or the icon, and at least one
        // character; a focused empty field gives false, as does text in a field where neither view
        // has focus.
        return (editText == null || (!editText.hasFocus() && !this.endIconView.hasFocus()) || this.editText.getText().length() <= 0) ? false : true;
    }
}
