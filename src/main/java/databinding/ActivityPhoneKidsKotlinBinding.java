package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the toy phone's layout (activity_phone_kids_kotlin), found once by
 * ActivityPhoneKidsKotlin: a root, b screen picture, c mode key, d to o the twelve sound keys
 * (0 to 9, # and *), p clear key, q touch area, r display.
 */
public final class ActivityPhoneKidsKotlinBinding {
    public final ConstraintLayout a;
    public final AppCompatImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e_2;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final ImageView o;
    public final ImageView p;
    public final View q;
    public final TextView r;

    public ActivityPhoneKidsKotlinBinding(ConstraintLayout a, AppCompatImageView b, ImageView c, ImageView d,
            ImageView e_2, ImageView f, ImageView g, ImageView h, ImageView i, ImageView j, ImageView k,
            ImageView l, ImageView m, ImageView n, ImageView o, ImageView p, View q, TextView r) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e_2 = e_2;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
