/*
 * Handles clicks from many screens through one listener. mode picks the case, and target is cast
 * to that case's screen, holder or view, so a mismatched pair throws ClassCastException. Most
 * cases start a shared FruitApplication animation on the tapped view, stop the current sound when
 * the screen is left, and then finish the screen or start another activity. Some cases tell views
 * apart by comparing them with the screen's fields, others by view id. Mode 11, and modes without
 * a case, do nothing.
 */
package clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.ActivityAboutUs;
import com.jalvotia.entertainment.kids_fruit.ActivityAparat;
import com.jalvotia.entertainment.kids_fruit.ActivityInformation;
import com.jalvotia.entertainment.kids_fruit.ActivityIntroduce;
import com.jalvotia.entertainment.kids_fruit.ActivityKinderGarten;
import com.jalvotia.entertainment.kids_fruit.ActivityPicFullScreen;
import com.jalvotia.entertainment.kids_fruit.ActivityAnimalTools;
import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.ActivityMainKinderGarten;
import com.jalvotia.entertainment.kids_fruit.ActivityMenuIntroduceOrigami;
import com.jalvotia.entertainment.kids_fruit.ActivityRealOrigamiIntroduce;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPaintRecycler;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;
import com.jalvotia.entertainment.kids_fruit.ActivitySettings;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityCallRandomAnimal;

import app.ui2.CategoryAdapter;

import media.MediaUtils;
import com.jalvotia.entertainment.kids_fruit.word_game.FirstActivityWordGame;
import com.jalvotia.entertainment.kids_fruit.word_game.WordGame;

import java.util.Arrays;

/**
 * The app's shared click listener: one case per screen, each given the screen (or holder) it
 * serves.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Final, so each listener serves one case for its whole life.
     */
    public final int mode;
    /**
     * Typed Object because each case casts it to its own class; case 5 needs a TextView.
     */
    public final Object target;

    public ScreenClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                // ActivityAnimalTools: each header view flips; the right icon opens the PIN gate for
                // the settings, the others leave the menu as back does.
                view.startAnimation(FruitApplication.flipAnimation);
                // The tapped view is compared with secondIcon by reference, so every other header
                // view falls to onBackPressed.
                if (view == ((ActivityAnimalTools) this.target).secondIcon) {
                    FruitApplication.instance.openPinView((ActivityAnimalTools) this.target, "settings");
                    return;
                }
                ((ActivityAnimalTools) this.target).onBackPressed();
                return;
            case 2:
                // ActivityInformation: home, the caption and menu leave the information page for
                // the picture menu.
                view.startAnimation(FruitApplication.flipAnimation);
                // The sound stops before finish, as in the other cases that leave a screen.
                FruitApplication.stopSound();
                ((ActivityInformation) this.target).finish();
                return;
            case 3:
                // ActivityIntroduce: skip, the caption, the subtitle and the overlay end the intro.
                ((ActivityIntroduce) this.target).finish();
                return;
            case 4: {
                // ActivityKinderGarten: the words play the item's name, previous/next step through
                // the 57 items (round from the last to the first), the banner opens the
                // kindergarten sections (creativity), and the picture opens the item's video when
                // it is stored or the device is online, and otherwise says that the video needs the
                // internet once.
                ActivityKinderGarten kinder = (ActivityKinderGarten) this.target;
                view.startAnimation(FruitApplication.flipAnimation);
                // Read once, so every branch below uses the level from before any step changes it.
                String level = ActivityKinderGarten.levelKey;
                if (view == kinder.subtitleView) {
                    // The prefix joined to the level names the sound: at level 12 the subtitle
                    // plays "en12" and the title or label plays "fa12".
                    FruitApplication.playSound("en" + level, false);
                } else if (view == kinder.titleView || view == kinder.labelView) {
                    FruitApplication.playSound("fa" + level, false);
                } else if (view == kinder.prevButtonImage || view == kinder.nextButtonImage) {
                    FruitApplication.stopSound();
                    // Going back adds 56, which is -1 modulo 57, so the sum never goes negative:
                    // back from 1 gives (0 + 56) % 57 + 1 = 57, and next from 57 gives (56 + 1) %
                    // 57 + 1 = 1.
                    int step = view == kinder.nextButtonImage ? 1 : 56;
                    // levelKey must hold the text of a number, or parseInt throws
                    // NumberFormatException; the new value is stored before showLevel is called.
                    ActivityKinderGarten.levelKey = String.valueOf((Integer.parseInt(level) - 1 + step) % 57 + 1);
                    kinder.showLevel();
                } else if (view == kinder.bannerLayout) {
                    FruitApplication.stopSound();
                    // The section goes through the static category field, set before the activity
                    // starts, not through an Intent extra.
                    ActivityMainKinderGarten.category = "creativity";
                    kinder.startActivity(new Intent(kinder, ActivityMainKinderGarten.class));
                } else if (kinder.hasDownloadedVideo("Documents/ghooghooli/video", level) || kinder.isNetworkConnected()) {
                    // Any view not matched above lands here. A stored video is checked before the
                    // connection, so it opens even offline.
                    FruitApplication.stopSound();
                    // The level goes through the static videoIndex, set before the activity
                    // starts.
                    ActivityAparat.videoIndex = level;
                    kinder.startActivity(new Intent(kinder, ActivityAparat.class));
                } else {
                    kinder.showMessageDialog(kinder.getString(R.string.internet_access_warning));
                }
                return;
            }
            case 5: {
                // The brightness dialog's code pad (LongClickHandler): a number button adds its
                // digit to the code text, which BrightnessCodeWatcher checks; a tap on the code
                // text clears it.
                TextView codeText = (TextView) this.target;
                // Only the code text is matched by reference; every other view is cast to Button
                // and its label appended, so tapping "7" after "12" gives "127".
                if (view == codeText) {
                    codeText.setText("");
                } else {
                    codeText.setText(codeText.getText().toString() + ((Button) view).getText());
                }
                return;
            }
            case 6: {
                // ActivityMain's header and link buttons.
                ActivityMain main = (ActivityMain) this.target;
                view.startAnimation(FruitApplication.flipAnimation);
                int id = view.getId();
                // Views here are matched by id. The next arrow, image, title and headerSubtitle
                // all move to the next track, and an unmatched id only flips.
                if (id == R.id.imagePrevious) {
                    main.playPreviousTrack();
                } else if (id == R.id.imageNext || id == R.id.image || id == R.id.title || id == R.id.headerSubtitle) {
                    main.playNextTrack();
                } else if (id == R.id.rateButton) {
                    FruitApplication.instance.openMarketPage(FruitApplication.packageName);
                } else if (id == R.id.instagramButton) {
                    FruitApplication.instance.openInstagram();
                } else if (id == R.id.whatsappButton) {
                    // This button opens the PIN view with "contact" rather than a contact link.
                    FruitApplication.instance.openPinView(main, "contact");
                } else if (id == R.id.shareButton) {
                    FruitApplication.instance.shareApp(main);
                } else if (id == R.id.layoutMenu) {
                    // The sound stops before the tools menu opens.
                    FruitApplication.stopSound();
                    main.startActivity(new Intent(main, ActivityAnimalTools.class));
                }
                return;
            }
            case 7: {
                // ActivityMainKinderGarten: the origami banner, the title picture and "more apps"
                // open the origami introduction menu.
                ActivityMainKinderGarten garten = (ActivityMainKinderGarten) this.target;
                view.startAnimation(FruitApplication.popAnimation);
                garten.startActivity(new Intent(garten, ActivityMenuIntroduceOrigami.class));
                return;
            }
            case 8: {
                // ActivityMenuIntroduceOrigami: each of the five pictures plays its introduction
                // video (1 to 5), which needs the network.
                ActivityMenuIntroduceOrigami menu = (ActivityMenuIntroduceOrigami) this.target;
                view.startAnimation(FruitApplication.popAnimation);
                int id = view.getId();
                // Ids are tested in order, and any id not matched gives "5".
                String number = id == R.id.imageViewOne ? "1" : id == R.id.imageViewTwo ? "2"
                        : id == R.id.ImageViewThree ? "3" : id == R.id.ImageViewFour ? "4" : "5";
                // fileName is written only when online, so an offline tap leaves the earlier value
                // and shows the dialog.
                if (CategoryAdapter.isOnline()) {
                    ActivityRealOrigamiIntroduce.fileName = number;
                    menu.startActivity(new Intent(menu, ActivityRealOrigamiIntroduce.class));
                } else {
                    menu.showMessageDialog(menu.getString(R.string.no_internet));
                }
                return;
            }
            case 9: {
                // ActivityPicFullScreen: a tap on the picture plays its opening animation again.
                ActivityPicFullScreen picScreen = (ActivityPicFullScreen) this.target;
                // The animation runs on picView whichever view was tapped.
                picScreen.picView.startAnimation(FruitApplication.popAnimation);
                return;
            }
            case 10: {
                // ActivitySettings: share shares the app; the footer and the info button open
                // the about page.
                ActivitySettings settings = (ActivitySettings) this.target;
                view.startAnimation(FruitApplication.flipAnimation);
                // Only the share button is matched by id, and every other view opens the about
                // page.
                if (view.getId() == R.id.shareSettingsButton) {
                    FruitApplication.instance.shareApp(settings);
                } else {
                    settings.startActivity(new Intent(settings, ActivityAboutUs.class));
                }
                return;
            }
            case 11:
                // ItemViewHolder: the grid row itself does nothing; its names, picture and music
                // badge have their own listeners (ItemClickListener).
                return;
            case 15:
                // ActivityPaintRecycler's title and footer: back to the games.
                ((ActivityPaintRecycler) this.target).finish();
                return;
            case 17: {
                // ActivityCallRandomAnimal: after answering, the call button hangs up.
                ActivityCallRandomAnimal callScreen = (ActivityCallRandomAnimal) this.target;
                // The sound plays only when a player exists, and finish runs either way.
                if (callScreen.mediaPlayer != null) {
                    MediaUtils.playResource(callScreen.mediaPlayer, callScreen.getApplicationContext(), 2131886264, false);
                }
                callScreen.finish();
                return;
            }
            case 18:
                // ActivityTextStory's back icon: the sound stops and the story closes.
                ((ActivityTextStory) this.target).onBackPressed();
                return;
            case 19: {
                // FirstActivityWordGame's footer (next game, form, check): opens the current stage,
                // the one marked "2" in the saved progress, as a tap on it in the map does.
                FirstActivityWordGame wordMap = (FirstActivityWordGame) this.target;
                // Splitting on "/" gives one entry per stage, and indexOf finds the first "2", so
                // "1/1/2/0" gives current 2. With no "2", nothing opens.
                String[] progress = wordMap.savedAnswerString.split("/");
                int current = Arrays.asList(progress).indexOf("2");
                if (current >= 0) {
                    Intent intent = new Intent(wordMap, WordGame.class);
                    intent.putExtra("pos", current);
                    // The whole split array goes with the position, as LrcSeekListener case 6
                    // sends it.
                    intent.putExtra("user_answer_saved_list", progress);
                    wordMap.startActivity(intent);
                }
                return;
            }
            default:
                return;
        }
    }
}
