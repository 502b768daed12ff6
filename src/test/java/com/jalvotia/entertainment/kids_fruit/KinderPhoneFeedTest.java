/*
 * Drives the app's screens with clicks, swipes and touches, and checks where each one leads: the
 * kindergarten section lists and the video screen each item opens, the two toy phones and their
 * calls, and the feed scene with its music, feeding and rain. Some screens are reached by clicking
 * through from the main activity. Others are built directly after setting the static state they
 * read, such as the section category or the touch and music flags. Timed behaviour is advanced by
 * idling the main looper. The phone's call loop and the rain canvas also run on other threads, so
 * those tests poll with real sleeps under a deadline. countdownStart is shared between
 * awaitCallDelay and the hang-up test, and is only meaningful right after awaitCallDelay returns.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityCallRandomAnimal;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;
import com.jalvotia.entertainment.kids_tools.kotlin.ActivityPhoneKidsKotlin;
import com.potyvideo.library.AndExoPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import animation.SpriteView;
import phone.MemoryGameFragment;
import phone.PhoneGameFragment;

/** The kindergarten sections and their videos, the toy phones and calls, and the feed scene. */
public class KinderPhoneFeedTest extends AppTest {

    @Test
    public void lessonBannerOpensTheSectionWhoseItemPlaysItsVideo() {
        // Walks from the main grid's first tile through the picture list to the lesson. The banner
        // is expected to leave the static category as creativity before the section builds its
        // 57-item list.
        ActivityMain main = startApp();
        row(main.gridRecycler, 0).findViewById(R.id.img_view).performClick();
        ActivityOriginalPic pic = follow(main, ActivityOriginalPic.class);
        row(pic.rvAnimals, 0).performClick();
        ActivityKinderGarten lesson = follow(pic, ActivityKinderGarten.class);
        lesson.bannerLayout.performClick();
        ActivityMainKinderGarten section = follow(lesson, ActivityMainKinderGarten.class);
        assertEquals("creativity", ActivityMainKinderGarten.category);
        assertEquals(57, section.itemAdapter.getItemCount());
        // Position 2 is the third item, so both its video and its header carry the number 3:
        // real_creativity_3.mp4 and Fruit 3.
        row(section.recyclerView, 2).findViewById(R.id.image_view).performClick();
        ActivityRealCreativity creativity = follow(section, ActivityRealCreativity.class);
        assertVideo(creativity, "/real_creativity_3.mp4");
        assertEquals("Fruit 3", text(creativity.headerText));
    }

    @Test
    public void origamiBannerOpensTheIntroductionsByNumber() {
        // In the origami section the banner layout is shown, and it opens the introduction menu
        // instead of a video.
        ActivityMainKinderGarten section = section("origami");
        assertEquals(View.VISIBLE, section.adBanner_layout.getVisibility());
        section.adBanner_layout.performClick();
        ActivityMenuIntroduceOrigami menu = follow(section, ActivityMenuIntroduceOrigami.class);
        // The fourth menu entry maps to introduction number 4, which is checked through the video
        // file name and the title.
        menu.menuItemFour.performClick();
        ActivityRealOrigamiIntroduce introduce = follow(menu, ActivityRealOrigamiIntroduce.class);
        assertVideo(introduce, "/video_origami_introduce_4.mp4");
        assertEquals("Fruit 4", text(introduce.titleText));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachSectionsItemOpensItsOwnVideoScreen() {
        // Each row holds a category, the video screen class it should open and the expected file
        // suffix. Row position 4 is item 5, so every file ends in _5.
        Object[][] cases = {{"draw", ActivityRealDraw.class, "/draw_5.mp4"}, {"statue", ActivityRealStatue.class, "real_statue_5.mp4"},
                {"origami", ActivityRealOrigami.class, "/real_origami_5.mp4"}, {"hand_print", ActivityRealHandPrint.class, "/hand_print_5.mp4"},
                {"story", ActivityRealStory.class, "/gh_e_5.mp4"}};
        for (Object[] c : cases) {
            ActivityMainKinderGarten section = section((String) c[0]);
            row(section.recyclerView, 4).findViewById(R.id.image_view).performClick();
            // The class comes out of an Object array, hence the unchecked cast suppressed on the
            // method.
            AppCompatActivity real = follow(section, (Class<AppCompatActivity>) c[1]);
            assertVideo(real, (String) c[2]);
            // Statue screens show the item name in R.id.label and the other screens in
            // R.id.titleText.
            View title = real.findViewById(real instanceof ActivityRealStatue ? R.id.label : R.id.titleText);
            if (title != null) { // draw, statue, origami, hand print: the item's name
                assertEquals("Fruit 5", text(title));
            }
        }
    }

    @Test
    public void searchFiltersTheSectionByTitle() {
        ActivityMainKinderGarten section = section("draw");
        // Runs the main-looper tasks queued in the first 100 ms before the toolbar menu and its
        // search item are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SearchView search = (SearchView) section.toolbar.getMenu().findItem(R.id.main_searchItem).getActionView();
        // With submit false the query only filters, and the match ignores case.
        search.setQuery("fruit 1", false);
        assertEquals(11, section.itemAdapter.getItemCount()); // 1 and 10..19, whatever the case
        // A longer query narrows the list to the single title Fruit 12, and an empty query
        // restores all 57 items.
        search.setQuery("Fruit 12", false);
        assertEquals(1, section.itemAdapter.getItemCount());
        search.setQuery("", false);
        assertEquals(57, section.itemAdapter.getItemCount());
    }

    @Test
    public void offlineAnItemOpensOnlyWhenItsVideoIsDownloaded() throws Exception {
        // Clears the Wi-Fi, mobile and active network info, so every screen built after this sees
        // no connection.
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) FruitApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE));
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        net.setActiveNetworkInfo(null);
        ActivityMainKinderGarten section = section("draw");
        // The same picture view is clicked twice, before and after the video file exists, so both
        // clicks reach the same handler.
        View picture = row(section.recyclerView, 2).findViewById(R.id.image_view);
        picture.performClick();
        // Offline with no file, nothing starts and a dialog shows the no_internet string instead.
        assertNull(shadowOf(section).getNextStartedActivity());
        assertEquals(section.getString(R.string.no_internet), text(ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)));
        // Item 3's download is looked up under its title Fruit 3. An empty file at that path is
        // enough for the second click to open the video screen.
        File video = new File(Environment.getExternalStorageDirectory(), "Documents/examplekids/.real_draw/Fruit 3.mp4");
        assertTrue(video.getParentFile().mkdirs() && video.createNewFile());
        picture.performClick();
        follow(section, ActivityRealDraw.class);

        // The introduction menu is built directly while still offline, and its dialog holds the
        // message in tv_message_view rather than tvMessage.
        ActivityMenuIntroduceOrigami menu = Robolectric.buildActivity(ActivityMenuIntroduceOrigami.class).setup().get();
        menu.menuItemOne.performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.no_internet), text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_view)));
    }

    @Test
    public void toyPhoneKeysTypeAndPlayTonesAndTheModeKeyPlaysMusic() {
        // The toy phone is the tenth tile, at position 9, of the tools list opened from the main
        // menu.
        ActivityMain main = startApp();
        main.findViewById(R.id.layoutMenu).performClick();
        ActivityAnimalTools tools = follow(main, ActivityAnimalTools.class);
        row(tools.toolsRecyclerView, 9).findViewById(R.id.image_view).performClick();
        ActivityPhoneKidsKotlin phone = follow(tools, ActivityPhoneKidsKotlin.class);
        // imageViews is indexed by key: index 1 types 1, and index 11 types the star and loads the
        // star tone.
        TextView display = phone.getBinding().display;
        ((View) phone.imageViews.get(1)).performClick();
        ((View) phone.imageViews.get(11)).performClick();
        assertEquals("1*", display.getText().toString());
        assertEquals(raw(phone, R.raw.phone_kids_tone_star), shadowOf(phone.mediaPlayer).getDataSource());
        // The clear key empties the display.
        phone.getBinding().clearKey.performClick();
        assertEquals("", display.getText().toString());

        // The mode key sets paused and fills musicIds with 12 distinct song numbers. In this mode
        // a key plays music instead of typing.
        phone.getBinding().modeKey.performClick();
        assertTrue(phone.paused);
        assertEquals(12, new java.util.HashSet<Object>(phone.musicIds).size());
        ((View) phone.imageViews.get(3)).performClick();
        assertEquals("", display.getText().toString());
        // Key 3 plays the raw resource named music plus musicIds[3], so which song plays depends
        // on the drawn order. The song loops.
        int song = phone.getResources().getIdentifier("music" + phone.musicIds.get(3), "raw", phone.getPackageName());
        assertEquals(raw(phone, song), shadowOf(phone.mediaPlayer).getDataSource());
        assertTrue(phone.mediaPlayer.isLooping());
        // Leaving music mode loads the calling sound into the player.
        phone.getBinding().modeKey.performClick();
        assertFalse(phone.paused);
        assertEquals(raw(phone, R.raw.sound_calling), shadowOf(phone.mediaPlayer).getDataSource());
    }

    @Test
    public void hangingUpSchedulesTheNextCallInFiveToTenSecondsUnlessTouched() throws Exception {
        ActivityPhoneKids phone = phoneKids();
        // ring waits until the call loop swaps in the call fragment, which loops the ring sound on
        // the shared application player.
        PhoneGameFragment call = ring(phone);
        assertEquals(R.raw.phone_kids_ring, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        assertTrue(FruitApplication.mediaPlayer.isLooping());
        // Swiping right by 1000 px hangs up: the hang-up sound plays and the keypad fragment
        // returns.
        swipe(call.movingButton, 1000);
        assertEquals(R.raw.phone_kids_hangup, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        assertTrue(phone.currentFragment instanceof MemoryGameFragment);

        // The next call's delay is drawn in whole seconds, from 5 to 10.
        int delay = awaitCallDelay(phone);
        assertTrue("delay " + delay, delay >= 5 && delay <= 10);
        // Idles to half a second before the call is due. With a delay of 7 that is countdownStart
        // + 6500 ms minus the current uptime, so the keypad must still show. One more second
        // passes 7000 ms, and the call fragment appears.
        idle(countdownStart + delay * 1000L - 500 - SystemClock.uptimeMillis());
        assertTrue(phone.currentFragment instanceof MemoryGameFragment);
        idle(1000);
        assertTrue(phone.currentFragment instanceof PhoneGameFragment);

        // Back from the call fragment returns to the keypad and schedules another call. The touch
        // that follows cancels it, so half a second past its due time the keypad is still shown.
        phone.getOnBackPressedDispatcher().onBackPressed();
        delay = awaitCallDelay(phone);
        phone.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        idle(countdownStart + delay * 1000L + 500 - SystemClock.uptimeMillis());
        assertTrue(phone.currentFragment instanceof MemoryGameFragment);
        // Back on the keypad finishes the activity and stops the call loop.
        phone.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(phone.isFinishing());
        assertFalse(phone.callLoopRunning);
    }

    @Test
    public void recreatingThePhoneKeepsOneKeypad() {
        // Clears the static touch and music flags first, because these statics outlive any single
        // activity.
        FruitApplication.screenTouched = false;
        FruitApplication.musicPlaying = false;
        ActivityController<ActivityPhoneKids> controller = Robolectric.buildActivity(ActivityPhoneKids.class).setup();
        // recreate destroys and rebuilds the activity. The back stack must then still hold one
        // entry, not a second keypad added on top.
        ActivityPhoneKids phone = controller.recreate().get();
        idle(0);
        assertEquals(1, phone.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(phone.currentFragment instanceof MemoryGameFragment);
        phone.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(phone.isFinishing());
    }

    @Test
    public void swipingLeftAnswersWithTheCallersNameAndATapHangsUp() throws Exception {
        ActivityPhoneKids phone = phoneKids();
        PhoneGameFragment call = ring(phone);
        // Swiping left by 1000 px answers the call. The call turns active, the phone picture
        // hides, and the player loads the raw clip named fa plus the caller's itemNumber.
        swipe(call.movingButton, -1000);
        assertTrue(call.active);
        assertEquals(View.INVISIBLE, call.phoneView.getVisibility());
        assertEquals(phone.getResources().getIdentifier("fa" + call.itemNumber, "raw", phone.getPackageName()),
                shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        // A tap on the button of an active call hangs up once the looper runs.
        call.movingButton.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500));
        idle(0);
        assertTrue(phone.currentFragment instanceof MemoryGameFragment);
        phone.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(phone.callLoopRunning);
    }

    @Test
    public void phoneTouchAreaStartsACallThatIsAnsweredOrHungUp() {
        ActivityPhoneKidsKotlin phone = openTile("10", ActivityPhoneKidsKotlin.class);
        // ACTION_DOWN alone starts nothing; the call screen opens only on ACTION_UP.
        phone.getBinding().touchArea.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        assertNull(shadowOf(phone).getNextStartedActivity());
        phone.getBinding().touchArea.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
        ActivityCallRandomAnimal call = follow(phone, ActivityCallRandomAnimal.class);
        // randomIndex is drawn from 1 to 75, and the ring plays once rather than looping.
        assertTrue(call.randomIndex >= 1 && call.randomIndex <= 75);
        assertEquals(raw(call, R.raw.phone_kids_ring), shadowOf(call.mediaPlayer).getDataSource());
        assertFalse(call.mediaPlayer.isLooping());
        swipe(call.getBinding().button, -1000);
        assertEquals(View.INVISIBLE, call.getBinding().firstImage.getVisibility());
        // Callers 1 to 57 have their own clip, s1 to s57. Above that, for example caller 60, the
        // default voice plays.
        int voice = call.randomIndex <= 57 ? call.getResources().getIdentifier("s" + call.randomIndex, "raw", call.getPackageName()) : R.raw.call_default_voice;
        assertEquals(raw(call, voice), shadowOf(call.mediaPlayer).getDataSource());
        assertTrue(call.mediaPlayer.isLooping()); // the caller's voice
        assertFalse(call.isFinishing());
        // After answering, a click on the button ends the call screen.
        call.getBinding().button.performClick();
        assertTrue(call.isFinishing());

        // A fresh call screen swiped right by 1000 px rejects the call: the hang-up sound loads
        // and the screen finishes.
        ActivityCallRandomAnimal other = Robolectric.buildActivity(ActivityCallRandomAnimal.class).setup().get();
        swipe(other.getBinding().button, 1000);
        assertEquals(raw(other, R.raw.call_hangup), shadowOf(other.mediaPlayer).getDataSource());
        assertTrue(other.isFinishing());
    }

    @Test
    public void feedSceneStepsPlaysMusicAndFeedsWithParticlesAndSound() {
        // currentItem starts at 1 and wraps around. Forward gives 2 and plays fa2, and two steps
        // back go 2 to 1 to 57.
        ActivityFeed feed = Robolectric.buildActivity(ActivityFeed.class).setup().get();
        assertEquals(1, feed.currentItem);
        feed.forwardIcon.performClick();
        assertEquals(2, feed.currentItem);
        assertEquals(R.raw.fa2, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        feed.backwardIcon.performClick();
        feed.backwardIcon.performClick();
        assertEquals(57, feed.currentItem);

        // Music mode shifts the hue by 180, disables feeding and plays lala1. A second click
        // undoes all three.
        feed.musicIcon.performClick();
        assertEquals(180, feed.hueShift);
        assertFalse(feed.feedButton.isEnabled());
        assertEquals(R.raw.lala1, shadowOf(FruitApplication.mediaPlayer).getSourceResId());
        feed.musicIcon.performClick();
        assertEquals(0, feed.hueShift);
        assertTrue(feed.feedButton.isEnabled());

        // Records every MediaPlayer created from here on, so the praise clip can be found
        // afterwards.
        List<MediaPlayer> created = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        feed.feedButton.performClick();
        ViewGroup content = feed.findViewById(android.R.id.content);
        boolean particles = false;
        for (int i = 0; i < 1000 && feed.currentItem == 57; i++) { // a frame at a time: the flight, then the eating
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The topmost child of the content view is checked after every task, because the
            // particle sprite only needs to appear at some frame.
            particles |= content.getChildAt(content.getChildCount() - 1) instanceof SpriteView;
        }
        assertTrue(particles);
        // After feeding, the success effect has left the prepared state, the item has wrapped from
        // 57 back to 1, and the button is enabled again.
        assertTrue(shadowOf(feed.successEffect).getState() != ShadowMediaPlayer.State.PREPARED);
        assertEquals(1, feed.currentItem);
        assertTrue(feed.feedButton.isEnabled());
        idle(600); // the praise clip has played out and is released
        int praises = 0;
        for (MediaPlayer player : created) {
            int clip = shadowOf(player).getSourceResId();
            // A resource id of 0 means the player was not set from a resource, so it is skipped.
            // Clips whose entry name begins with exam_true_ are praise. Exactly one must exist,
            // and it must have reached END, the state after release.
            if (clip != 0 && feed.getResources().getResourceEntryName(clip).startsWith("exam_true_")) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
                praises++;
            }
        }
        assertEquals(1, praises);
    }

    @Test
    public void rainToggleRainsOnTheCanvasAndStops() throws Exception {
        ActivityFeed feed = Robolectric.buildActivity(ActivityFeed.class).setup().get();
        CanvasView rain = feed.findViewById(R.id.feed_rain_view);
        // One click sets rainLevel to 50, shows the canvas and loads rain_1 as a looping clip.
        feed.rainButton.performClick();
        assertEquals(50, feed.rainLevel);
        assertEquals(View.VISIBLE, rain.getVisibility());
        assertEquals(R.raw.rain_1, shadowOf(feed.rainPlayer).getSourceResId());
        assertTrue(feed.rainPlayer.isLooping());
        idle(100); // the prepared event of both players starts them
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(feed.rainPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(feed.dropPlayer).getState());
        // Drops are spawned on the canvas's own threads, so the test sleeps in real time, for up
        // to five seconds, until particles fills.
        for (long end = System.currentTimeMillis() + 5000; rain.particles.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertFalse("no drops", rain.particles.isEmpty());
        // A second click stops the rain: level and speed go to 0, the canvas is gone and
        // rainPlayer is set to null.
        feed.rainButton.performClick();
        assertEquals(0, feed.rainLevel);
        assertEquals(View.GONE, rain.getVisibility());
        assertEquals(0, rain.rainSpeed);
        assertNull(feed.rainPlayer);
        // Each worker is interrupted and joined for up to a second, and must have ended by then.
        for (Thread worker : new Thread[]{rain.updateThread, rain.drawThread, rain.spawnThread}) {
            worker.interrupt();
            worker.join(1000);
            assertFalse(worker.isAlive());
        }
    }

    /**
     * Uptime at the countdown's first tick, as seen by awaitCallDelay. The hang-up test adds the
     * delay to it to aim its idles.
     */
    private static long countdownStart;

    /**
     * The category is static and read while the activity is built, so it must be set before
     * buildActivity.
     */
    private static ActivityMainKinderGarten section(String category) {
        ActivityMainKinderGarten.category = category;
        return Robolectric.buildActivity(ActivityMainKinderGarten.class).setup().get();
    }

    private static void assertVideo(Activity real, String file) {
        try {
            // Every video screen has a public videoPlayer field. Reading it by reflection lets one
            // check serve all screen classes. The source must be an https URL ending with the
            // file, and playback must be set to start when ready.
            AndExoPlayerView player = (AndExoPlayerView) real.getClass().getField("videoPlayer").get(real);
            assertTrue(player.source, player.source.startsWith("https://") && player.source.endsWith(file));
            assertTrue(player.playWhenReady);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Lays the whole list out and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The list
        // is therefore measured 1080 wide and 40000 tall, so that rows deep in the list, such as
        // position 9, get bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityPhoneKids phoneKids() {
        // Both flags are static, so they are reset before every phone build to give each test the
        // same start.
        FruitApplication.screenTouched = false;
        FruitApplication.musicPlaying = false;
        ActivityPhoneKids phone = Robolectric.buildActivity(ActivityPhoneKids.class).setup().get();
        // idle(0) runs the pending main-looper work, so the keypad fragment is attached before it
        // is checked.
        idle(0);
        assertTrue(phone.currentFragment instanceof MemoryGameFragment);
        return phone;
    }

    /** Waits for the call loop to draw the next call's delay in seconds, then starts its countdown. */
    private static int awaitCallDelay(ActivityPhoneKids phone) throws InterruptedException {
        // callScheduled is set outside the main looper, so this loop yields for up to five real
        // seconds without idling the looper.
        for (long end = System.currentTimeMillis() + 5000; !FruitApplication.callScheduled && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        assertTrue("no call scheduled", FruitApplication.callScheduled);
        // The delay is read before the first tick. The loop then sleeps and idles until
        // countdownSeconds changes, for up to 100 rounds, recording the uptime before each idle.
        int delay = phone.countdownSeconds;
        for (int i = 0; i < 100 && phone.countdownSeconds == delay; i++) { // until the countdown's first tick
            Thread.sleep(20);
            countdownStart = SystemClock.uptimeMillis(); // the screen's animations may run the clock on
            idle(0);
        }
        return delay;
    }

    private static PhoneGameFragment ring(ActivityPhoneKids phone) throws InterruptedException {
        // Each round sleeps 20 ms in real time and idles 500 ms of looper time, for up to 40
        // rounds, until the call fragment shows.
        for (int i = 0; i < 40 && !(phone.currentFragment instanceof PhoneGameFragment); i++) {
            Thread.sleep(20);
            idle(500);
        }
        assertTrue(phone.currentFragment instanceof PhoneGameFragment);
        return (PhoneGameFragment) phone.currentFragment;
    }

    private static MotionEvent touch(int action, float x) {
        // Down time and event time are both now, y is fixed at 10 and meta state is 0, so only x
        // and the action vary.
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, 10, 0);
    }

    private static void swipe(View button, float dx) {
        // Down at x 500, then move and up at 500 + dx: a positive dx swipes right and a negative
        // dx swipes left.
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 500 + dx));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 500 + dx));
    }

    private static DataSource raw(Context context, int id) {
        // Builds the android.resource URI by numeric id, which is what a player set from a raw
        // resource by URI reports as its data source.
        return DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + id));
    }

    private static String text(View view) {
        // Callers pass only views that are TextViews; any other view fails the cast.
        return ((TextView) view).getText().toString();
    }
}
