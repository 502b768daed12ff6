/*
 * A plain holder of eighteen final view references taken by the constructor, with no lookup or
 * logic of its own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the toy phone's layout (activity_phone_kids_kotlin), found once by
 * ActivityPhoneKidsKotlin: the root, the screen picture, the mode key, the twelve sound keys
 * (0 to 9, # and *), the clear key, the touch area and the display.
 */
public final class ActivityPhoneKidsKotlinBinding {
    public final ConstraintLayout root;
    /**
     * Typed as AppCompatImageView, while the keys are plain ImageView.
     */
    public final AppCompatImageView picture;
    public final ImageView modeKey;
    /**
     * One field per key rather than an array, so code that treats every key alike must name each
     * field.
     */
    public final ImageView key0;
    public final ImageView key1;
    public final ImageView key2;
    public final ImageView key3;
    public final ImageView key4;
    public final ImageView key5;
    public final ImageView key6;
    public final ImageView key7;
    public final ImageView key8;
    public final ImageView key9;
    public final ImageView keyHash;
    public final ImageView keyStar;
    public final ImageView clearKey;
    /**
     * Typed only as View, so only View methods are reachable without a cast.
     */
    public final View touchArea;
    public final TextView display;

    /**
     * Seventeen arguments follow root, matched by position. The fourteen ImageView parameters
     * share one type, so swapping two of them compiles and binds the wrong key.
     */
    public ActivityPhoneKidsKotlinBinding(ConstraintLayout root, AppCompatImageView picture, ImageView modeKey, ImageView key0,
            ImageView key1, ImageView key2, ImageView key3, ImageView key4, ImageView key5, ImageView key6, ImageView key7,
            ImageView key8, ImageView key9, ImageView keyHash, ImageView keyStar, ImageView clearKey, View touchArea, TextView display) {
        this.root = root;
        this.picture = picture;
        this.modeKey = modeKey;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyHash = keyHash;
        this.keyStar = keyStar;
        this.clearKey = clearKey;
        this.touchArea = touchArea;
        this.display = display;
    }
}
