// Stand-in for the Animatoo transition library (com.blogspot.atifsoftwares.animatoolib), which no registry here
// serves: the activity transition, made with overridePendingTransition and the app's own anim resources.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

import com.jalvotia.entertainment.kids_fruit.R;

public class Animatoo {
    public static void animateFade(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
