/*
 * Click handler for ActivityOriginalPic whose kind picks an action for the page held in the static
 * ActivityOriginalPic.pageNumber, which is read at click time. Kind 0 opens the introduction when
 * the language is not English: first it checks hasVideoFile, then isOnline, and if neither
 * succeeds it shows a warning dialog. Kinds 1 and 2 flip a name label and play that name's clip.
 * Any other kind plays the page's clip and opens the GIF player with a fade.
 */
package app.listeners;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import android.content.Intent;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityIntroduce;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;

public final class OriginalPicClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityOriginalPic pic;

    public OriginalPicClickListener(ActivityOriginalPic pic,int kind) {
        this.kind = kind;
        this.pic = pic;
    }

    @Override
    public final void onClick(View view) {
        ActivityOriginalPic pic = this.pic;

        switch (this.kind) {
            case 0:
                // While the app language is "en", this kind does nothing at all.
                if (!FruitApplication.language.equals("en")) {
                    pic.imgWiki.startAnimation(FruitApplication.flipAnimation);
                    // Any playing sound is stopped before the introduction is checked for or
                    // opened.
                    FruitApplication.stopSound();

                    boolean introductionOK = pic.hasVideoFile("Documents/ghooghooli/introduce", ActivityOriginalPic.pageNumber);
                    if (introductionOK) {
                        // The page reaches ActivityIntroduce through the static introIndex rather
                        // than an Intent extra, so it must be set before startActivity.
                        ActivityIntroduce.introIndex = ActivityOriginalPic.pageNumber;
                        pic.startActivity(new Intent(FruitApplication.appContext, ActivityIntroduce.class));
                    } else {
                        boolean isOnline = pic.isOnline();
                        if (isOnline) {
                            ActivityIntroduce.introIndex = ActivityOriginalPic.pageNumber;
                            pic.startActivity(new Intent(FruitApplication.appContext, ActivityIntroduce.class));

                        } else {
                            pic.showMessageDialog(pic.getResources().getString(R.string.internet_access_warning));

                        }
                    }
                }
                break;
            case 1:
                pic.txtEnglishName.startAnimation(FruitApplication.flipAnimation);
                // The clip name is a prefix plus the page number; for example, page 3 gives "en3"
                // here and "fa3" in the next case.
                StringBuilder englishSound = new StringBuilder("en");
                englishSound.append(ActivityOriginalPic.pageNumber);
                FruitApplication.playSound(englishSound.toString(), false);
                break;
            case 2:
                pic.txtPersianName.startAnimation(FruitApplication.flipAnimation);
                StringBuilder persianSound = new StringBuilder("fa");
                persianSound.append(ActivityOriginalPic.pageNumber);
                FruitApplication.playSound(persianSound.toString(), false);
                break;
            default:
                // The current sound is stopped first, so the "s" clip (for example "s3" for page
                // 3) is the only one playing when the player opens.
                FruitApplication.stopSound();
                StringBuilder gifSound = new StringBuilder("s");
                gifSound.append(ActivityOriginalPic.pageNumber);
                FruitApplication.playSound(gifSound.toString(), false);

                // Like introIndex, currentIndex is a static value that must be set before the
                // activity starts.
                ActivityGifPlay.currentIndex = ActivityOriginalPic.pageNumber;
                pic.startActivity(new Intent(pic, ActivityGifPlay.class));
                // animateFade is called right after startActivity so that the switch to the GIF
                // player uses a fade transition.
                Animatoo.animateFade(pic);

                break;

        }
    }
}
