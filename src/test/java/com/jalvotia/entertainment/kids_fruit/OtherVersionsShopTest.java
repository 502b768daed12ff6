/*
 * Checks the older game and media screens, such as the balloon game, the picture page with its
 * song and lyrics, the story book and the phone keypad, along with the shop screens backed by a
 * local HTTP product server. The server is started on a free port, and ApiConfig.baseUrl is
 * pointed at it before any shop activity is built. Shop replies arrive from background threads, so
 * await() polls a condition while idling the main looper. Media checks read the source resource of
 * the shared FruitApplication.mediaPlayer or of a screen's own player, and resource ids are looked
 * up by name when a test only knows a random number at run time.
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
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvotia.entertainment.kids_fruit.fragments.FragmentMainPhoneKids;
import com.jalvotia.entertainment.kids_fruit.fragments.FragmentPhoneKidsRinging;
import com.jalvotia.entertainment.kids_fruit.ghooghooli_shop.ActivityContactUsShop;
import com.jalvotia.entertainment.kids_fruit.ghooghooli_shop.ActivityHelp;
import com.jalvotia.entertainment.kids_fruit.ghooghooli_shop.CatGroupActivity;
import com.jalvotia.entertainment.kids_fruit.ghooghooli_shop.CategoryActivity;
import com.jalvotia.entertainment.kids_fruit.ghooghooli_shop.FirstActivity;
import com.jalvotia.entertainment.kids_fruit.ghooghooli_shop.ShowProduct;
import com.jalvotia.entertainment.kids_fruit.story.ActivityMainStory;
import com.jalvotia.entertainment.kids_fruit.story.ActivitySettings;
import com.jalvotia.entertainment.kids_fruit.story.FragmentIndex;
import com.jalvotia.entertainment.kids_fruit.story.FragmentPages;
import com.sun.net.httpserver.HttpServer;

import core.ApiConfig;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import shopserver.ShopServer;

/** The other versions' screens, and the shop against the replacement product server. */
public class OtherVersionsShopTest extends AppTest {

    /**
     * Set only by the shop tests. A test that stops the server by hand sets it back to null.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // A stop delay of 0 closes the server at once. The null check covers tests that never
        // started a server and the test that already stopped it.
        if (server != null) server.stop(0);
    }

    @Test
    public void oldBalloonGameAsksAFruitAndCountsAMiss() {
        ActivityController<ActivityBallon> controller = Robolectric.buildActivity(ActivityBallon.class).setup();
        ActivityBallon game = controller.get();
        // The game opens with a dialog whose OK button starts the first question, which plays the
        // fa sound for questionNumber.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(raw("fa" + game.questionNumber), shadowOf(game.questionSound).getSourceResId());
        // After 1600 ms of idle time, exactly one balloon has been spawned.
        idle(1600);
        assertEquals(1, game.balloonViews.size());
        View balloon = game.balloonViews.get(0);
        // Makes sure the first tap is a miss. If the balloon's tag already matches the expected
        // answer, the tag is blanked.
        if (balloon.getTag().equals(game.expectedAnswer)) balloon.setTag(""); // a balloon of another fruit
        balloon.performClick();
        // A miss shows the miss count, "1", in the guide text.
        assertEquals("1", game.guideText.getText().toString());
        MediaPlayer burst = game.burstSound;
        balloon.performClick();
        // A second tap on the same balloon releases the burst sound player, so its shadow reaches
        // the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(burst).getState());
        for (int answered = 0; answered < 42; answered++) { // every shuffled question, then one more is asked
            idle(1600);
            View right = game.balloonViews.get(game.balloonViews.size() - 1);
            // Each round waits for a balloon, tags the newest one with the expected answer and
            // taps it. The wait after it gives the game time to ask the next question.
            right.setTag(game.expectedAnswer);
            right.performClick();
            idle(2100);
        }
        // After destroy no more balloons are spawned: the count stays the same through another
        // 3100 ms.
        controller.destroy();
        int spawned = game.balloonViews.size();
        idle(3100);
        assertEquals(spawned, game.balloonViews.size());
    }

    @Test
    public void oldPicturePageOpensPuzzleAndSongWithLyrics() {
        startApp();
        // The picture page reads the static picId when it is created, so picId is set before
        // building. Picture 3 maps to t_english3, en3, music3 and the "3" puzzle extra.
        ActivityOriginalPic.picId = "3";
        ActivityOriginalPic page = Robolectric.buildActivity(ActivityOriginalPic.class).setup().get();
        assertEquals(page.getString(R.string.t_english3), page.englishNameText.getText().toString());
        page.englishNameText.performClick();
        assertEquals(R.raw.en3, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        // Idling lets the list of tools lay out, so the holder at position 3 exists. That row is
        // labelled t_animal_tools5 and opens the puzzle.
        idle(100);
        View puzzleRow = ((RecyclerView) page.findViewById(R.id.rvAnimals)).findViewHolderForAdapterPosition(3).itemView;
        assertEquals(page.getString(R.string.t_animal_tools5), ((TextView) puzzleRow.findViewById(R.id.tvAnimalName)).getText().toString());
        puzzleRow.performClick();
        Intent puzzle = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityPuzzle.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("3", puzzle.getStringExtra("PICID"));
        page.picImage.performClick();
        ActivityGifPlay song = follow(page, ActivityGifPlay.class);
        assertEquals(R.raw.music3, shadowOf(song.mediaPlayer).getSourceResId());
        song.gifView.performClick();
        assertEquals(View.VISIBLE, song.lyricView.getVisibility());
        idle(100);
        // An ACTION_UP at half the view's height plus two row heights seeks to rows[2]'s time, so
        // the row at the vertical centre counts as row 0. For example, a height of 400 and a
        // rowHeight of 50 give y = 300.
        touch(song.lyricView, MotionEvent.ACTION_UP, 10, song.lyricView.getHeight() / 2f + 2 * song.lyricView.rowHeight);
        assertEquals(song.lyricView.rows.get(2).time, shadowOf(song.mediaPlayer).getPendingSeek());
        // A second ActivityGifPlay is built and destroyed to show that destroying the screen
        // releases its own media player.
        ActivityController<ActivityGifPlay> again = Robolectric.buildActivity(ActivityGifPlay.class).setup();
        MediaPlayer music = again.get().mediaPlayer;
        again.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void storyBookListsPoemsOpensPagesAndSettings() throws Exception {
        ActivityMainStory book = Robolectric.buildActivity(ActivityMainStory.class).setup().get();
        idle(100);
        book.findViewById(R.id.R7).performClick();
        // The settings activity is built from the intent that the R7 button started, so it gets
        // the same extras.
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class, shadowOf(book).getNextStartedActivity()).setup().get();
        Preference font = settings.findPreference("key_font_type");
        // The font preference's change listener is called directly, and it stores the new value in
        // the static FruitApplication.fontType.
        font.getOnPreferenceChangeListener().onPreferenceChange(font, "BNazanin.ttf");
        assertEquals("BNazanin.ttf", FruitApplication.fontType);

        book.findViewById(R.id.R4).performClick();
        idle(100);
        // R4 puts FragmentIndex into content_frame with five entries. Tapping the first entry
        // replaces it with FragmentPages for "Poem 1", which has one page.
        FragmentIndex index = (FragmentIndex) content(book);
        assertEquals(5, index.dataSource.getItemCount());
        index.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        FragmentPages pages = (FragmentPages) content(book);
        assertEquals("Poem 1", ActivityMainStory.headerText.getText().toString());
        assertEquals(1, pages.contentList.getAdapter().getCount());
        pages.onOptionsItemSelected(new RoboMenuItem(R.id.action_fav));
        // The favourite menu action marks entry 1 in tblBookIndex, which selectFavorite reads back
        // as 1.
        assertEquals(1, FruitApplication.dataStore.selectFavorite(1, "tblBookIndex"));
        // The shared player is stopped first, so the two play taps start from a known state. After
        // the second tap the player is playing.
        FruitApplication.stopSound();
        play(pages);
        play(pages);
        assertTrue(FruitApplication.mediaPlayer.isPlaying());
        book.onBackPressed();
        assertTrue(content(book) instanceof FragmentIndex);
        idle(1000);
        // Going back to the index leaves no message 0 queued on the pages' handler, even after
        // 1000 ms of idle time.
        assertFalse(pages.handler.hasMessages(0));

        // Opening the en2 raw resource is made to throw IOException. The second poem's play tap
        // then fails, leaving the shared player null and the wait dialog hidden.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://" + book.getPackageName() + "/raw/en2"), new IOException("unreadable"));
        index = (FragmentIndex) content(book);
        index.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        play((FragmentPages) content(book));
        assertNull(FruitApplication.mediaPlayer);
        assertFalse(FruitApplication.waitDialog.isShowing());
        // Three back presses go from the pages to the index and past it until the book finishes.
        book.onBackPressed();
        book.onBackPressed();
        book.onBackPressed();
        assertTrue(book.isFinishing());
    }

    @Test
    public void oldPhoneKeypadDialsAndRingingCallIsAnswered() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() because an AppCompatActivity needs its theme in place
        // when its content is created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        FragmentMainPhoneKids keypad = new FragmentMainPhoneKids();
        // commitNow() attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, keypad).commitNow();
        View key5 = keypad.getView().findViewById(R.id.imgPhoneKidsNum5);
        key5.performClick();
        // In dial mode, key 5 adds "5" to the number and plays phone_kids_tone5.
        assertEquals("5", keypad.numberText.getText().toString());
        assertEquals(R.raw.phone_kids_tone5, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        keypad.modeButton.performClick();
        assertEquals(View.VISIBLE, keypad.gifScreen.getVisibility());
        key5.performClick();
        // After the mode button switches to the picture screen, key 5 plays the track stored at
        // index 4 of selectedTracks, because keys count from one and the list from zero.
        assertEquals(raw("music" + keypad.selectedTracks.get(4)), shadowOf(FruitApplication.mediaPlayer).getSourceResId());

        FragmentPhoneKidsRinging ringing = new FragmentPhoneKidsRinging();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ringing).commitNow();
        // The ringing screen shows the Persian name for its random ringNumber and plays the ring
        // tone.
        assertEquals(host.getString(id("t_persian" + ringing.ringNumber, "string")), ringing.numberText.getText().toString());
        assertEquals(R.raw.phone_kids_ring, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        // Dragging the moving button from x 300 to x 0 and lifting it answers the call. The fa
        // sound for ringNumber then plays.
        touch(ringing.movingButton, MotionEvent.ACTION_DOWN, 300, 10);
        touch(ringing.movingButton, MotionEvent.ACTION_MOVE, 0, 10);
        touch(ringing.movingButton, MotionEvent.ACTION_UP, 0, 10);
        assertTrue(ringing.answered);
        assertEquals(raw("fa" + ringing.ringNumber), shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        // A new touch after the call has been answered finishes the host activity.
        touch(ringing.movingButton, MotionEvent.ACTION_DOWN, 300, 10);
        assertTrue(host.isFinishing());
    }

    @Test
    public void shopHomeListsServerProductsAndOpensAProductPage() throws Exception {
        FirstActivity shop = openShop();
        // The home list shows the six products the server returned.
        assertEquals(6, shop.itemAdapter.getItemCount());
        // The list opens products on touch events rather than on click listeners, so tap() sends a
        // down and up at the row's centre.
        tap(shop.digiAdsRecycler, 0);
        ShowProduct product = follow(shop, ShowProduct.class);
        assertEquals("Fruit picture book", product.headerText.getText().toString());
        // The slider's first child is a ViewPager with one page per product image, two for this
        // product.
        assertEquals(2, ((ViewPager) product.sliderView.getChildAt(0)).getAdapter().getCount());
        // Add to cart opens the product's web page in a VIEW intent instead of keeping an in-app
        // cart.
        product.addToCartButton.performClick();
        Intent buy = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("https://shop.example/product/1", buy.getDataString());
    }

    @Test
    public void shopDrawerOpensCategoriesContactAndExit() throws Exception {
        FirstActivity shop = openShop();
        shop.navigationView.getMenu().performIdentifierAction(R.id.category, 0);
        CatGroupActivity groups = follow(shop, CatGroupActivity.class);
        // The tabs are filled from the server reply, so the test waits until there are three. The
        // three categories are also stored in category_tbl.
        await(() -> groups.tabLayout.getTabCount() == 3);
        // This count reads the local database directly, so it checks what was stored and not only
        // what is on screen.
        assertEquals(3, groups.dbHelper.getCount("category_tbl"));
        idle(100);
        // Idling lets the pager create its fragments, so the first one's list has a view to tap.
        Fragment books = groups.pagerAdapter.fragments.get(0);
        tap(books.getView().findViewById(R.id.rcl_category), 0);
        CategoryActivity category = follow(groups, CategoryActivity.class);
        // Opening a category records its name in lastCategory and lists its two products.
        assertEquals("Books", category.lastCategory);
        assertEquals(2, category.categoryAdapter.getItemCount());

        shop.navigationView.getMenu().performIdentifierAction(R.id.connect, 0);
        ActivityContactUsShop contact = follow(shop, ActivityContactUsShop.class);
        contact.directContactButton.performClick();
        assertEquals("https://telegram.me/example_user", shadowOf(contact).getNextStartedActivity().getDataString());
        shop.navigationView.getMenu().performIdentifierAction(R.id.exit, 0);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void shopRefreshesOnlyAfterTheCheckTimeHasPassed() throws Exception {
        startServer();
        long now = System.currentTimeMillis();
        // With get_digifroms false and WHEN set to now, the check time has not passed. Creating
        // the shop neither fetches nor touches WHEN, and the list stays empty.
        prefs("userdata").edit().putBoolean("get_digifroms", false).commit();
        prefs("TIME_FOR_CHECK_SERVER").edit().putLong("WHEN", now).commit();
        FirstActivity fresh = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(now, prefs("TIME_FOR_CHECK_SERVER").getLong("WHEN", 0));
        assertFalse(prefs("userdata").contains("get_digi_category_froms"));
        assertEquals(0, fresh.itemAdapter.getItemCount());

        // Pushes WHEN back one millisecond beyond serverCheckSeconds. With a 60-second value, for
        // example, WHEN becomes 60,001 ms before now. The shop then refreshes: WHEN moves to the
        // current time, get_digi_category_froms is stored as true and six items load.
        prefs("TIME_FOR_CHECK_SERVER").edit().putLong("WHEN", now - FirstActivity.serverCheckSeconds * 1000L - 1).commit();
        FirstActivity stale = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(prefs("TIME_FOR_CHECK_SERVER").getLong("WHEN", 0) >= now);
        assertTrue(prefs("userdata").getBoolean("get_digi_category_froms", false));
        await(() -> stale.itemAdapter.getItemCount() == 6);

        // Stopping the server shows that a shop marked with get_digifroms true still fills its six
        // items with no server running, and that the progress bar is hidden.
        server.stop(0);
        server = null;
        prefs("userdata").edit().putBoolean("get_digifroms", true).commit();
        FirstActivity offline = Robolectric.buildActivity(FirstActivity.class).setup().get();
        await(() -> offline.itemAdapter.getItemCount() == 6);
        assertEquals(View.GONE, offline.findViewById(R.id.prgbar).getVisibility());
    }

    @Test
    public void shopScrollingBackFetchesTheNextPage() throws Exception {
        FirstActivity shop = openShop();
        // the last visible tile before the user scrolled back up
        shop.lastVisiblePosition = 99;
        shop.digiAdsRecycler.smoothScrollBy(0, 1);
        assertEquals(1, shop.productPage);
        await(() -> shop.itemAdapter.getItemCount() == 9);
        // digi_tbl holds 10 rows after the second page, and the adapter shows 9 items.
        assertEquals(10, shop.dbHelper.getCount("digi_tbl"));
    }

    @Test
    public void productWithoutAnIdIsAnOutsideLink() {
        // A product with an id shows the comments button and formats the new price with a
        // thousands separator, giving "9,000" for 9000.
        ShowProduct shopItem = product(new Intent().putExtra("id_pro", "101").putExtra("new_price", 9000).putExtra("old_price", 12000));
        assertEquals(View.VISIBLE, shopItem.commentsButton.getVisibility());
        assertEquals("9,000 تومان ", shopItem.newPriceText.getText().toString());
        // An empty id marks an outside link: the comments button and price are hidden and the buy
        // button's text changes.
        ShowProduct link = product(new Intent().putExtra("id_pro", ""));
        assertEquals(View.GONE, link.commentsButton.getVisibility());
        assertEquals(View.GONE, link.newPriceText.getVisibility());
        assertEquals("خرید محصول", link.addToCartButton.getText().toString());
    }

    @Test
    public void shopHelpRemembersItWasRead() {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        // The checked state is saved when the screen is left through the back image, so a new help
        // screen starts with the box already ticked.
        help.readCheckBox.setChecked(true);
        help.backImage.performClick();
        assertTrue(help.isFinishing());
        assertTrue(Robolectric.buildActivity(ActivityHelp.class).setup().get().readCheckBox.isChecked());
    }

    private ShowProduct product(Intent extras) {
        // Every product screen needs an image name, so the helper sets image_pro and the target
        // class on whatever extras the test passes in.
        extras.setClass(RuntimeEnvironment.getApplication(), ShowProduct.class).putExtra("image_pro", "a.png");
        return Robolectric.buildActivity(ShowProduct.class, extras).setup().get();
    }

    private void startServer() throws Exception {
        // Port 0 lets the system choose a free port. The chosen port is then put into the base
        // URL, so the app's requests reach this server.
        server = ShopServer.start(0, Paths.get("stubs/shopserver/shop_data.txt"));
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private FirstActivity openShop() throws Exception {
        startServer();
        FirstActivity shop = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Returns only after the first products have arrived, plus 100 ms of idle time so the list
        // is laid out before a test taps rows.
        await(() -> shop.itemAdapter.getItemCount() > 0);
        idle(100);
        return shop;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static int raw(String name) {
        return id(name, "raw");
    }

    private static int id(String name, String type) {
        // getIdentifier returns 0 for an unknown name, so a missing resource makes the comparison
        // with a real id fail instead of throwing.
        return FruitApplication.resources.getIdentifier(name, type, FruitApplication.packageName);
    }

    /** Runs the main looper until the answers of the product server have been handled. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 25 ms each, about five seconds. Each sleep gives the network
        // thread time to answer, and each idle runs the callbacks it posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking again after the loop fails the test when the condition never became true.
        assertTrue(done.getAsBoolean());
    }

    /** A finger tap on the list row at the adapter position. */
    private static void tap(RecyclerView list, int position) {
        // The row must already be laid out. findViewByPosition returns null for rows that are not
        // on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        // Uses the row's centre in the list's own coordinates, which is where the list expects
        // touch events to land.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the page's play button once its loader thread has set it up. */
    private static void play(FragmentPages pages) throws InterruptedException {
        // The play button only gets its listener once the page's loader thread has finished, so
        // the test waits for the listener before clicking.
        await(() -> shadowOf(pages.playButton).getOnClickListener() != null);
        pages.playButton.performClick();
    }

    private static Fragment content(ActivityMainStory book) {
        // Returns whichever fragment currently fills content_frame, so tests can see whether the
        // index or the pages are showing.
        return book.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
