/*
 * Walks through the screens reached from the main screen's menu and dialogs: the about page,
 * PinViewActivity's multiplication PIN for each category, ActivitySettings and
 * ActivityAnimalTools' game tiles. PinViewActivity reads its static category when it is created,
 * so tests that build it directly set category first. Once the answer is typed, PinViewActivity
 * opens the target for that category or shows a toast. Settings tests follow the whole path from
 * the tools screen through the PIN into settings, then check the SharedPreferences keys that the
 * grid reads on resume. The helpers install fake packages, type on the PIN keypad and lay out a
 * list tall enough to bind every row.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.ui2.SharedClickHandler;
import app.ui2.ItemViewHolder;
import app.ui2.MultiTypeAdapter;
import app.ui2.TileViewHolder;
import bindings.PinViewBinding;

import com.jalvotia.entertainment.kids_fruit.animalquize.FirstActivityAnimalQuize;
import com.jalvotia.entertainment.kids_fruit.gallery_online.ActivityGallery;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPaintRecycler;
import com.jalvotia.entertainment.kids_fruit.lock_screen.PinViewActivity;
import com.jalvotia.entertainment.kids_fruit.story.ActivityStory;
import com.jalvotia.entertainment.kids_fruit.word_game.FirstActivityWordGame;
import com.jalvotia.entertainment.kids_tools.kotlin.ActivityPhoneKidsKotlin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The about page, the PIN gate, the settings and the games menu. */
public class MenuScreensTest extends AppTest {

    @Test
    public void exitDialogOpensAboutPage() {
        ActivityMain main = startApp();
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_about_us).performClick();
        ActivityAboutUs about = follow(main, ActivityAboutUs.class);
        // The about page shows the version label followed by " 104" and the description string.
        assertEquals(about.getString(R.string.version) + " 104", about.versionText.getText().toString());
        assertEquals(about.getString(R.string.description), about.descriptionText.getText().toString());
        // Back on the about page finishes it.
        about.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutLinksActAsTheListenerHolds() {
        ActivityAboutUs about = Robolectric.buildActivity(ActivityAboutUs.class).setup().get();
        // Each link on the about page either opens a VIEW intent with a fixed address, shows the
        // Instagram toast when the app is missing, opens a share chooser, or goes through the PIN
        // with category "contact".
        about.websiteText.performClick();
        assertEquals("https://sample-blog.example/p/privacy-policy.html", next(about).getDataString());
        about.secondIcon.performClick();
        assertEquals("https://telegram.me/sample_user", next(about).getDataString());
        about.firstLabel.performClick();
        assertEquals(about.getString(R.string.noInstagramIssue), ShadowToast.getTextOfLatestToast());
        about.shareIcon.performClick();
        Intent chooser = next(about);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        about.thirdLabel.performClick();
        follow(about, PinViewActivity.class);
        assertEquals("contact", PinViewActivity.category);
    }

    @Test
    public void whatsappButtonAsksThePinThenOpensWhatsapp() {
        ActivityMain main = startApp();
        // Installing the package changes the contact path. With the package present, the right PIN
        // opens the WhatsApp link instead of the fallbacks in the next test.
        install("com.whatsapp");
        main.whatsappImageView.performClick();
        PinViewActivity pin = follow(main, PinViewActivity.class);
        assertEquals("contact", PinViewActivity.category);
        // The expected answer is the product of two operands chosen by the activity. The question
        // text ends with them, for example "…4x7" for a product of 28.
        assertEquals(pin.firstOperand * pin.secondOperand, pin.product);
        assertTrue(pin.binding.questionText.getText().toString().endsWith(pin.firstOperand + "x" + pin.secondOperand));
        // Typing the product's digits alone is enough to submit. No confirm key is pressed.
        type(pin, String.valueOf(pin.product));
        assertEquals("https://api.whatsapp.com/send?phone=+15550100000", next(pin).getDataString());
        // A correct answer finishes the PIN screen after the link has been started.
        assertTrue(pin.isFinishing());
    }

    @Test
    public void contactFallsBackToTelegramThenToast() {
        // The static category must be set before the activity is built, because it is read when
        // the screen is created.
        PinViewActivity.category = "contact";
        PinViewActivity pin = Robolectric.buildActivity(PinViewActivity.class).setup().get();
        type(pin, String.valueOf(pin.product));
        // With neither WhatsApp nor Telegram installed, the right answer starts nothing, shows the
        // telegram_not_installed toast and still finishes.
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertEquals(pin.getString(R.string.telegram_not_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isFinishing());
        // Once Telegram is installed, a fresh PIN screen answered the same way opens the Telegram
        // link.
        install("org.telegram.messenger");
        pin = Robolectric.buildActivity(PinViewActivity.class).setup().get();
        type(pin, String.valueOf(pin.product));
        assertEquals("https://telegram.me/example_support", next(pin).getDataString());
    }

    @Test
    public void kindergartenAsksOnlyWhileLocked() {
        PinViewActivity.category = "kindergarten";
        // While lockVideo is unset, the kindergarten category asks no question. The screen
        // finishes at once and starts its target with the "lock" extra set to true.
        PinViewActivity open = Robolectric.buildActivity(PinViewActivity.class).setup().get();
        assertTrue(open.isFinishing());
        assertTrue(next(open).getBooleanExtra("lock", false));
        SharedPreferences prefs = open.getSharedPreferences("ANIMALSETTINGS11", 0);
        // apply() updates the in-memory preferences immediately, so the next PIN screen already
        // sees lockVideo as true.
        prefs.edit().putBoolean("lockVideo", true).apply();
        PinViewActivity pin = Robolectric.buildActivity(PinViewActivity.class).setup().get();
        // While locked, nothing starts until the answer is typed.
        assertNull(shadowOf(pin).getNextStartedActivity());
        type(pin, String.valueOf(pin.product));
        Intent lesson = next(pin);
        assertEquals(ActivityKinderGarten.class.getName(), lesson.getComponent().getClassName());
        assertTrue(lesson.getBooleanExtra("lock", false));
        // A correct answer opens ActivityKinderGarten with lock true and clears lockVideo back to
        // false.
        assertFalse(prefs.getBoolean("lockVideo", true));
    }

    @Test
    public void settingsAreStoredAndShapeTheGrid() {
        ActivityMain main = startApp();
        // With default settings the first row shows the pa_1 picture.
        ItemViewHolder row = (ItemViewHolder) row(main.gridRecycler, 0);
        assertEquals(R.drawable.pa_1, shadowOf(row.img.getDrawable()).getCreatedFromResId());
        main.menuLayout.performClick();
        ActivityAnimalTools tools = follow(main, ActivityAnimalTools.class);
        tools.secondIcon.performClick();
        PinViewActivity pin = follow(tools, PinViewActivity.class);
        assertEquals("settings", PinViewActivity.category);
        // The settings tile goes through the PIN and leaves the tools screen open behind it.
        assertFalse(tools.isFinishing());
        String right = String.valueOf(pin.product);
        // Builds a wrong answer by raising only the last digit by one, modulo 10. A product of 28
        // gives "29" and a product of 9 gives "0". The length stays the same, so the typed entry
        // is complete but wrong.
        type(pin, right.substring(0, right.length() - 1) + (right.charAt(right.length() - 1) - '0' + 1) % 10);
        assertEquals(pin.getString(R.string.wrongcode), ShadowToast.getTextOfLatestToast());
        // A wrong code clears the display and shows the wrongcode toast. The screen stays open so
        // the child can try again.
        assertEquals("", pin.binding.display.getText().toString());
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertFalse(pin.isFinishing());
        type(pin, right);
        ActivitySettings settings = follow(pin, ActivitySettings.class);
        assertTrue(pin.isFinishing());
        // Each control is stored as soon as it is clicked. Unticking the English name leaves
        // SHOWENGLISHNAME1 false while SHOWPERSIANNAME1 reads true.
        settings.showOriginalButton.performClick();
        settings.soundOption2Button.performClick();
        settings.dialogOnButton.performClick();
        settings.englishNameCheck.performClick();
        SharedPreferences prefs = settings.getSharedPreferences("ANIMALSETTINGS11", 0);
        assertTrue(prefs.getBoolean("DOSHOWORIGINALPICTURE1", false));
        assertEquals(2, prefs.getInt("SOUNDFORPLAY1", 0));
        assertTrue(prefs.getBoolean("DOSHOWDIALOG1", false));
        assertFalse(prefs.getBoolean("SHOWENGLISHNAME1", true));
        assertTrue(prefs.getBoolean("SHOWPERSIANNAME1", false));
        // The grid's static options are reset by hand, so the assertions below can only pass if
        // onResume reads them back from the stored preferences.
        MultiTypeAdapter.usePicPrefix = false;
        MultiTypeAdapter.soundMode = 0;
        MultiTypeAdapter.showDialog = false;
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        row = (ItemViewHolder) row(main.gridRecycler, 0);
        // After resume the row draws the original picture p_1. A picture tap plays en1 because
        // sound option 2 is stored, and it opens no screen.
        assertEquals(R.drawable.p_1, shadowOf(row.img.getDrawable()).getCreatedFromResId());
        row.img.performClick();
        assertEquals(R.raw.en1, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsRestoreStoredChoicesAndLinkOut() {
        // Preferences stored before the settings screen is created decide which radio buttons and
        // check boxes start checked.
        RuntimeEnvironment.getApplication().getSharedPreferences("ANIMALSETTINGS11", 0).edit()
                .putBoolean("DOSHOWORIGINALPICTURE1", true).putInt("SOUNDFORPLAY1", 2)
                .putBoolean("SHOWPERSIANNAME1", false).putBoolean("DOSHOWDIALOG1", true).apply();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertTrue(settings.showOriginalButton.isChecked());
        assertTrue(settings.soundOption2Button.isChecked());
        assertTrue(settings.dialogOnButton.isChecked());
        assertFalse(settings.persianNameCheck.isChecked());
        // The English check box stays checked because only SHOWPERSIANNAME1 was stored as false.
        assertTrue(settings.englishNameCheck.isChecked());
        // From settings, share opens a chooser and info opens ActivityAboutUs.
        settings.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(settings).getAction());
        settings.infoButton.performClick();
        follow(settings, ActivityAboutUs.class);
    }

    @Test
    public void menuTilesOpenTheGames() {
        ActivityMain main = startApp();
        main.menuLayout.performClick();
        ActivityAnimalTools tools = follow(main, ActivityAnimalTools.class);
        Class<?>[] games = {FirstActivityWordGame.class, ActivityBubble.class, ActivityBalloon.class,
                FirstActivityAnimalQuize.class, ActivityExamine.class, ActivityGallery.class,
                ActivityPaintRecycler.class, ActivityStory.class, ActivityMemoryGameLevel.class,
                ActivityPhoneKidsKotlin.class};
        // The tiles map to the games by position, in the order of the games array. Adding or
        // moving a tile means changing this list to match.
        assertEquals(10, tools.toolsAdapter.getItemCount());
        // Row layout uses a 20000-pixel height so that all ten tiles get holders. The thumbnail
        // inside each tile is what handles the tap.
        for (int i = 0; i < 10; i++) {
            ((TileViewHolder) row(tools.toolsRecyclerView, i)).thumbnail.performClick();
            assertEquals(games[i].getName(), next(tools).getComponent().getClassName());
        }
        // Tapping the title text finishes the tools screen.
        tools.titleText.performClick();
        assertTrue(tools.isFinishing());
    }

    @Test
    public void storeCodesOpenTheMarketWhenOnline() {
        ActivityAnimalTools tools = Robolectric.buildActivity(ActivityAnimalTools.class).setup().get();
        // The handler is called directly with code "11", so the click does not depend on a tile.
        // Online, that code opens the store page of the package named in the assertion.
        new SharedClickHandler(tools.toolsAdapter, 10, "11").onClick(tools.titleText);
        Intent market = next(tools);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.entertainment.kids_animal", market.getDataString());
        ConnectivityManager cm = (ConnectivityManager) tools.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With the network cleared, code "24" starts nothing and shows the network failure toast
        // instead.
        new SharedClickHandler(tools.toolsAdapter, 10, "24").onClick(tools.titleText);
        assertNull(shadowOf(tools).getNextStartedActivity());
        assertEquals(tools.getString(R.string.networkfailt), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pops the next intent the activity started, or returns null when none is left. Each call
     * removes the intent it returns.
     */
    private static Intent next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private static void install(String packageName) {
        // Registers a bare PackageInfo with Robolectric's package manager, so a lookup of that
        // package by name succeeds.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Types the digits on the PIN screen's keypad. */
    private static void type(PinViewActivity pin, String digits) {
        // Each character selects the key with the same digit, so digits must hold only '0' to '9'.
        // Any other character falls outside the ten keys and throws
        // ArrayIndexOutOfBoundsException.
        PinViewBinding b = pin.binding;
        View[] keys = {b.key0, b.key1, b.key2, b.key3, b.key4, b.key5, b.key6, b.key7, b.key8, b.key9};
        for (char c : digits.toCharArray()) {
            keys[c - '0'].performClick();
        }
    }

    /** Lays the list out tall enough for every row and returns the holder at position. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A 20000-pixel height is used instead of a screen height so that rows far down the list,
        // such as the tenth tool tile, are bound too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
