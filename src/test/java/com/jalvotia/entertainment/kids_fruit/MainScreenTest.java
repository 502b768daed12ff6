/*
 * Drives ActivityMain under Robolectric and checks what the fruit grid rows, the header player,
 * the image buttons and the dialogs do. The checks look at started intents, toasts, the source
 * resource of the shared FruitApplication.mediaPlayer and the activity's public fields. Each test
 * starts the app through the inherited startApp() and passes any screen it expects to open to
 * follow(). The static helpers force a layout of gridRecycler so that row holders exist, read back
 * which resource an ImageView drew or the player loaded, and open the exit dialog by pressing
 * back. The player is one static object, so playing() only reports the last source set on it.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;
import com.jalvotia.entertainment.kids_fruit.lock_screen.PinViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The fruit grid, the header's player, and ActivityMain's buttons and dialogs. */
public class MainScreenTest extends AppTest {

    /**
     * Returns the bound row view at an adapter position, so the test can click the same views a
     * child would tap.
     */
    private static View row(ActivityMain main, int position) {
        // A RecyclerView only creates and binds holders during layout, so measure and layout run
        // first. On a 1080 by 1920 screen only the first rows get holders, which is why these
        // tests only ask for positions 0 and 1.
        main.gridRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        main.gridRecycler.layout(0, 0, 1080, 1920);
        // Returns null for a position that was not laid out, so asking for a row far down the grid
        // ends in a NullPointerException here.
        return main.gridRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int drawn(View row, int id) {
        // Reports the drawable resource id Robolectric recorded when the ImageView's drawable was
        // created, so the test can compare pa_ and p_ pictures by id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int playing() {
        // Reads the resource id last given to the shared player. It shows what was loaded, not
        // whether playback started.
        return shadowOf(FruitApplication.mediaPlayer).getSourceResId();
    }

    private static String counter(ActivityMain main) {
        return main.counterView.getText().toString();
    }

    private static Dialog exitDialog(ActivityMain main) {
        // Pressing back through the dispatcher runs the activity's back callback. Each call shows
        // a new exit dialog, so the tests call this again before each button.
        main.getOnBackPressedDispatcher().onBackPressed();
        // Relies on the exit dialog being the most recently created dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void gridNamesPlayAndPictureAndBadgeOpenTheirScreens() {
        ActivityMain main = startApp();
        // Position 0 holds the first fruit, whose resources end in 1: t_persian1, t_english1,
        // pa_1, fa1 and en1. The indices passed on below are strings that count from one, so "1"
        // stands for position 0.
        assertEquals(57, main.gridAdapter.getItemCount());
        View row = row(main, 0);
        assertEquals(main.getString(R.string.t_persian1), ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(main.getString(R.string.t_english1), ((TextView) row.findViewById(R.id.txt_details)).getText().toString());
        assertEquals(R.drawable.pa_1, drawn(row, R.id.img_view));
        // Tapping the title plays the fa sound and tapping the details plays the en sound of the
        // same fruit.
        row.findViewById(R.id.txt_title).performClick();
        assertEquals(R.raw.fa1, playing());
        row.findViewById(R.id.txt_details).performClick();
        assertEquals(R.raw.en1, playing());
        // With default settings the picture tap records the page number and opens
        // ActivityOriginalPic.
        row.findViewById(R.id.img_view).performClick();
        assertEquals("1", ActivityOriginalPic.pageNumber);
        follow(main, ActivityOriginalPic.class);
        // Without stored settings the cover on the row is visible. Tapping it records the index
        // and opens ActivityGifPlay.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgCover).getVisibility());
        row.findViewById(R.id.imgCover).performClick();
        assertEquals("1", ActivityGifPlay.currentIndex);
        follow(main, ActivityGifPlay.class);
    }

    @Test
    public void storedSettingsShowOriginalPicturesAndKeepTheTapOnTheGrid() {
        // commit() writes synchronously, so the values are in place before startApp() reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("ANIMALSETTINGS11", Context.MODE_PRIVATE).edit()
                .putBoolean("DOSHOWDIALOG1", true).putBoolean("DOSHOWORIGINALPICTURE1", true)
                .putInt("SOUNDFORPLAY1", 2).commit();
        ActivityMain main = startApp();
        View row = row(main, 1);
        // With DOSHOWORIGINALPICTURE1 set, row 1 draws p_2 instead of the default pa_2.
        assertEquals(R.drawable.p_2, drawn(row, R.id.img_view));
        row.findViewById(R.id.img_view).performClick();
        // With SOUNDFORPLAY1 set to 2, the picture tap plays the English name, en2, and opens no
        // screen, so the tap stays on the grid.
        assertEquals(R.raw.en2, playing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void headerPlaysTheTracksWithPictureCounterAndCompletion() {
        ActivityMain main = startApp();
        // The counter starts before the first track, so the first "next" lands on track 1 of 36
        // and loads music1 together with picture pa_1.
        main.nextButtonImage.performClick();
        assertEquals("1 / 36", counter(main));
        assertEquals(R.raw.music1, playing());
        assertEquals(R.drawable.pa_1, shadowOf(main.animalImageView.getDrawable()).getCreatedFromResId());
        // Firing the completion listener stands in for the end of the track. The player then moves
        // on by itself to track 2, music2 and pa_2.
        shadowOf(FruitApplication.mediaPlayer).invokeCompletionListener();
        assertEquals("2 / 36", counter(main));
        assertEquals(R.raw.music2, playing());
        assertEquals(R.drawable.pa_2, shadowOf(main.animalImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tracksWrapAtBothEndsAndALongPressSkipsFive() {
        ActivityMain main = startApp();
        // "Previous" from the start wraps to the last track, 36, and "next" from 36 wraps back to
        // 1.
        main.prevButtonImage.performClick();
        assertEquals("36 / 36", counter(main));
        assertEquals(R.raw.music36, playing());
        main.nextButtonImage.performClick();
        assertEquals("1 / 36", counter(main));
        // A long press on "next" moves the counter from 1 to 7. A long press on "previous" from 7
        // goes back to 1.
        main.nextButtonImage.performLongClick();
        assertEquals("7 / 36", counter(main));
        assertEquals(R.raw.music7, playing());
        main.prevButtonImage.performLongClick();
        assertEquals("1 / 36", counter(main));
    }

    @Test
    public void buttonsOpenStoreShareInstagramPinAndGamesMenu() {
        ActivityMain main = startApp();
        main.rateImageView.performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        // The rate button opens the store page built from the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        main.shareImageView.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        main.instagramImageView.performClick();
        // No Instagram app is installed in the test environment, so the button only shows a toast
        // and starts nothing.
        assertEquals(main.getString(R.string.noInstagramIssue), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.whatsappImageView.performClick();
        follow(main, PinViewActivity.class);
        assertEquals("contact", PinViewActivity.category);
        main.menuLayout.performClick();
        follow(main, ActivityAnimalTools.class);

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network list and the active network info are cleared, so the connectivity check
        // sees no network whichever call it uses.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        main.rateImageView.performClick();
        // When offline, rate shows the network failure toast instead of opening the store.
        assertEquals(main.getString(R.string.networkfailt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsAct() {
        ActivityMain main = startApp();
        Dialog dialog = exitDialog(main);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.img_about_us).performClick();
        // The about button closes the dialog before it opens ActivityAboutUs.
        assertFalse(dialog.isShowing());
        follow(main, ActivityAboutUs.class);
        exitDialog(main).findViewById(R.id.img_like).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        exitDialog(main).findViewById(R.id.img_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        exitDialog(main).findViewById(R.id.img_developer).performClick();
        follow(main, PinViewActivity.class);
        exitDialog(main).findViewById(R.id.img_instagram).performClick();
        // The Instagram button stores DOJOININSTA in the ACTIVITYKINDER preferences even when the
        // app is missing and only a toast follows.
        assertTrue(main.getSharedPreferences("ACTIVITYKINDER", Context.MODE_PRIVATE).getBoolean("DOJOININSTA", false));
        assertEquals(main.getString(R.string.noInstagramIssue), ShadowToast.getTextOfLatestToast());
        // None of the earlier buttons finish the activity. Only img_exit does.
        assertFalse(main.isFinishing());
        exitDialog(main).findViewById(R.id.img_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void codePadOpensTheBrightnessControlOnlyFor155() {
        ActivityMain main = startApp();
        // A long press on the Instagram button opens a dialog with a brightness seek bar and a
        // code pad.
        main.instagramImageView.performLongClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        ((SeekBar) pad.findViewById(R.id.brightness_seek)).setProgress(5);
        // Progress 5 is set on the seek bar, which gives a window brightness of 0.5, one tenth of
        // the progress.
        assertEquals(0.5f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        TextView code = pad.findViewById(R.id.code_text);
        for (int id : new int[] {R.id.code_button_1, R.id.code_button_5, R.id.code_button_4}) {
            pad.findViewById(id).performClick();
        }
        // The digits add up in the code text, and the wrong code 154 leaves the pad open.
        assertEquals("154", code.getText().toString());
        assertTrue(pad.isShowing());
        // The code text is tapped before the second entry, and the pad then reads the three new
        // digits as 155.
        code.performClick();
        for (int id : new int[] {R.id.code_button_1, R.id.code_button_5, R.id.code_button_5}) {
            pad.findViewById(id).performClick();
        }
        // Entering 155 closes the pad and sets the window brightness to 10.0.
        assertFalse(pad.isShowing());
        assertEquals(10.0f, main.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void theEighthCountedTapAsksForAnAdThatFailsToFill() {
        // The controller is built directly rather than through startApp() so that the test can
        // pause and resume the activity later.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        View name = row(main, 0).findViewById(R.id.txt_title);
        // Each tap on a fruit name raises clickCount by one, giving 8 after eight taps.
        for (int i = 0; i < 8; i++) {
            name.performClick();
        }
        assertEquals(8, main.clickCount);
        // Resuming after eight counted taps asks for an interstitial ad: isAdShown is set and the
        // counter resets to 0. No ad fills, so interstitialAd stays null and exactly one entry is
        // logged under TAG_mInterstitialAd.
        controller.pause().resume();
        assertTrue(main.isAdShown);
        assertEquals(0, main.clickCount);
        assertNull(main.interstitialAd);
        assertEquals(1, ShadowLog.getLogsForTag("TAG_mInterstitialAd").size());
    }
}
