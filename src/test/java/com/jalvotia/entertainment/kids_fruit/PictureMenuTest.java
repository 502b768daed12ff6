/*
 * Robolectric tests that drive the fruit picture menu opened from the main grid, the pages its
 * action list starts, the song player with its scrolling lyrics, the lesson page's wraparound and
 * the offline guard on video actions. Each test starts the app through the AppTest helpers and
 * taps rows that row() has laid out. It then checks either the intent the activity shadow recorded
 * or the static fields the target pages read, such as levelKey and videoIndex. Those statics
 * outlive a single test, so one test clears them before tapping. The song test mixes the paused
 * main looper with a real Timer thread and cancels that timer at the end.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvotia.entertainment.kids_fruit.album_slider.ImageSlider;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcRow;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcView;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

import java.time.Duration;
import java.util.ArrayList;

import app.fruit.StoryEntry;
import app.ui2.AlbumPageUrls;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The picture menu, its pages and the song player. */
public class PictureMenuTest extends AppTest {

    /**
     * Every source the shadow player opens reports a 10000 ms duration with no preparation delay,
     * which leaves room for the song test's seek to 3000 ms.
     */
    @Before
    public void longSongs() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** Lays the list out and returns row {@code position}. */
    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay views out by itself, so this measure and layout pass is what
        // binds view holders; without it findViewHolderForAdapterPosition returns null. The tall
        // exact frame lets rows as far down as position 7 be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Throws NullPointerException if no holder is bound at that position after layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The grid's first fruit, its picture tapped. */
    private ActivityOriginalPic openMenu() {
        ActivityMain main = startApp();
        row(main.gridRecycler, 0).findViewById(R.id.img_view).performClick();
        return follow(main, ActivityOriginalPic.class);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check launches in
     * the order they happened; the call fails with NullPointerException when nothing was started.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads the raw resource id last set on the shared application player; the name taps switch it
     * between the English and Persian clips.
     */
    private static int playing() {
        return shadowOf(FruitApplication.mediaPlayer).getSourceResId();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void pictureMenuShowsTheFruitAndOpensItsActions() {
        ActivityOriginalPic pic = openMenu();
        assertEquals(pic.getString(R.string.t_persian1), text(pic.txtPersianName));
        assertEquals(pic.getString(R.string.t_english1), text(pic.txtEnglishName));
        assertEquals(R.drawable.p_1, shadowOf(pic.imgOriginalPic.getDrawable()).getCreatedFromResId());
        pic.txtEnglishName.performClick();
        assertEquals(R.raw.en1, playing());
        pic.txtPersianName.performClick();
        assertEquals(R.raw.fa1, playing());
        // The launched pages read these statics, so clearing them first proves that the taps below
        // set them, even if an earlier test left them at the expected values.
        ActivityIntroduce.introIndex = ActivityKinderGarten.levelKey = ActivityAparat.videoIndex = ActivityInformation.pageNumber = null;
        // -1 is used because 0 and 1 are the values asserted later for these two fields.
        ActivityPicFullScreen.imageIndex = ImageSlider.pictureNumber = -1;
        FruitApplication.language = "fa";
        pic.imgWiki.performClick();
        started(pic, ActivityIntroduce.class);
        assertEquals("1", ActivityIntroduce.introIndex);

        // Index i of this array is the activity that action row i must start, so reordering it
        // changes what every assertion below checks.
        Class<?>[] pages = {ActivityKinderGarten.class, ActivityAparat.class, ActivityPicFullScreen.class, ActivityPainting.class,
                ActivityPuzzle.class, ActivityInformation.class, ImageSlider.class, ActivityTextStory.class};
        Intent[] opened = new Intent[8];
        for (int i = 0; i < 8; i++) {
            row(pic.rvAnimals, i).performClick();
            // Row 3 first shows a choice dialog: buttonAction leads to ActivityPainting here,
            // while btn_restart_cancel leads to ColoringActivity further down.
            if (i == 3) {
                ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction).performClick();
            }
            opened[i] = started(pic, pages[i]);
        }
        // The fruit reaches each page differently: the lesson, video, information and album pages
        // through statics, the full-screen page as index 0, the two drawing pages as a "PICID"
        // extra, and the story as a "title" extra matching the first story entry.
        assertEquals("1", ActivityKinderGarten.levelKey);
        assertEquals("1", ActivityAparat.videoIndex);
        assertEquals(0, ActivityPicFullScreen.imageIndex);
        assertEquals("1", opened[3].getStringExtra("PICID"));
        assertEquals("1", opened[4].getStringExtra("PICID"));
        assertEquals("1", ActivityInformation.pageNumber);
        assertEquals(1, ImageSlider.pictureNumber);
        assertEquals(((StoryEntry) pic.stories.get(0)).title, opened[7].getStringExtra("title"));
        row(pic.rvAnimals, 3).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.btn_restart_cancel).performClick();
        assertEquals("1", started(pic, ColoringActivity.class).getStringExtra("PICID"));
        // Choosing coloring also closes the choice dialog.
        assertFalse(choice.isShowing());
    }

    @Test
    public void pictureMenuPagesShowTheFruit() {
        ActivityOriginalPic pic = openMenu();
        row(pic.rvAnimals, 0).performClick();
        ActivityKinderGarten lesson = follow(pic, ActivityKinderGarten.class);
        assertEquals(pic.getString(R.string.t_english1), text(lesson.subtitleView));
        lesson.subtitleView.performClick();
        assertEquals(R.raw.en1, playing());
        lesson.titleView.performClick();
        assertEquals(R.raw.fa1, playing());

        row(pic.rvAnimals, 1).performClick();
        ActivityAparat video = follow(pic, ActivityAparat.class);
        // The video name is zero-padded to two digits ("video_01") while the intro name is not
        // ("intro_animals_1").
        assertTrue(video.playerView.source.endsWith("/video_01.mp4"));
        assertTrue(video.playerView.playWhenReady);
        FruitApplication.language = "fa";
        pic.imgWiki.performClick();
        ActivityIntroduce intro = follow(pic, ActivityIntroduce.class);
        assertTrue(intro.playerView.source.endsWith("/intro_animals_1.mp4"));
        assertTrue(intro.playerView.playWhenReady);

        row(pic.rvAnimals, 2).performClick();
        ActivityPicFullScreen full = follow(pic, ActivityPicFullScreen.class);
        assertTrue(ActivityPicFullScreen.currentPicName.endsWith("/pfull_1.jpg"));
        // The full-screen page opens a hint dialog; its buttonNo closes it and stores SHOWDIALOG
        // as false in the ACTIVITYFULLPIC preferences.
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.buttonNo).performClick();
        assertFalse(hint.isShowing());
        assertFalse(full.getSharedPreferences("ACTIVITYFULLPIC", 0).getBoolean("SHOWDIALOG", true));

        row(pic.rvAnimals, 5).performClick();
        ActivityInformation info = follow(pic, ActivityInformation.class);
        // The information string stores its line breaks as '-', and the page shows them as
        // newlines.
        assertEquals(pic.getString(R.string.t_information1).replace('-', '\n'), text(info.infoText));
        assertEquals(R.drawable.introduce_background_red, shadowOf(info.colorLayout.getBackground()).getCreatedFromResId());
        info.homeButton.performClick();
        assertTrue(info.isFinishing());

        row(pic.rvAnimals, 6).performClick();
        ImageSlider album = follow(pic, ImageSlider.class);
        // The slider's first child is its ViewPager, which holds one page for each URL in
        // pageUrls[0], the first fruit's album.
        ViewPager pages = (ViewPager) album.sliderView.getChildAt(0);
        assertEquals(AlbumPageUrls.pageUrls[0].length, pages.getAdapter().getCount());
    }

    @Test
    public void songPlayerFollowsTheSongWithItsLyrics() throws InterruptedException {
        ActivityMain main = startApp();
        // Tapping the grid row's cover instead of its picture opens the song player.
        row(main.gridRecycler, 0).findViewById(R.id.imgCover).performClick();
        ActivityGifPlay play = follow(main, ActivityGifPlay.class);
        assertEquals(main.getString(R.string.t_persian1), text(play.headerText));
        assertEquals(R.raw.music1, shadowOf(play.mediaPlayer).getSourceResId());
        // The prepared callback is fired twice, and the lyric rows still number four, so a second
        // prepare does not add rows again.
        shadowOf(play.mediaPlayer).invokePreparedListener();
        shadowOf(play.mediaPlayer).invokePreparedListener();
        assertEquals(4, play.lrcView.rows.size());
        // This moves the paused main looper 2.5 s ahead, but the Timer counts real time, so the
        // loop below waits up to 40 × 50 ms for row 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The lyric timer is a real Timer: wait for its next step and run it.
        for (int i = 0; i < 40 && play.lrcView.currentRow != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Song 1, line 3", text(play.lrcText));
        LrcView lyrics = play.lrcView;
        // An ACTION_UP one row height below the view's vertical centre selects the row after the
        // current one (2 → 3) and seeks the player to that row's time, 3000 ms.
        lyrics.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, lyrics.getHeight() / 2f + lyrics.rowHeight, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, lyrics.currentRow);
        assertEquals(3000, play.mediaPlayer.getCurrentPosition());
        // Left running, the Timer thread would keep posting into later tests.
        play.timer.cancel();
    }

    @Test
    public void lessonStepsRoundThe57Fruits() {
        // "57" is the last fruit: next wraps it to "1", and prev from "1" wraps back to "57".
        ActivityKinderGarten.levelKey = "57";
        ActivityKinderGarten lesson = Robolectric.buildActivity(ActivityKinderGarten.class).setup().get();
        lesson.nextButtonImage.performClick();
        assertEquals("1", ActivityKinderGarten.levelKey);
        assertEquals(lesson.getString(R.string.t_persian1), text(lesson.titleView));
        lesson.prevButtonImage.performClick();
        assertEquals("57", ActivityKinderGarten.levelKey);
        assertEquals(lesson.getString(R.string.t_english57), text(lesson.subtitleView));
    }

    @Test
    public void videoActionsOfflineShowTheMessage() {
        ActivityOriginalPic pic = openMenu();
        // A null active network makes the app see no connection, so the video row and the wiki
        // start nothing and show the internet_access_warning text; the lesson's icon shows the
        // same text in a dialog with another layout.
        shadowOf((ConnectivityManager) pic.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(pic.rvAnimals, 1).performClick();
        assertNull(shadowOf(pic).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        FruitApplication.language = "fa";
        pic.imgWiki.performClick();
        assertNull(shadowOf(pic).getNextStartedActivity());
        String warning = pic.getString(R.string.internet_access_warning);
        assertEquals(warning, text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_view)));

        ActivityKinderGarten lesson = Robolectric.buildActivity(ActivityKinderGarten.class).setup().get();
        lesson.iconView.performClick();
        assertNull(shadowOf(lesson).getNextStartedActivity());
        assertEquals(warning, text(ShadowDialog.getLatestDialog().findViewById(R.id.popupBody)));
    }

    @Test
    public void lyricLineMatchesThePosition() {
        // Each time tag on a line becomes its own row with the same text: [01:00.50] gives 60 ×
        // 1000 + 500 = 60500 ms, and rows come out in tag order.
        ArrayList<LrcRow> rows = LrcRow.createRows("[00:02.00][01:00.50]chorus");
        assertEquals(2, rows.size());
        assertEquals(60500, rows.get(1).time);
        assertEquals("chorus", rows.get(0).content);
        // A tag that holds no time yields null, not an empty list.
        assertNull(LrcRow.createRows("[ti:title]"));
        // Prepending a row at 0 ms gives times 0, 2000 and 60500.
        rows.addAll(0, LrcRow.createRows("[00:00.00]first"));
        LrcView view = new LrcView(RuntimeEnvironment.getApplication(), null);
        view.setLrc(rows);
        // rowAt picks the last row whose time is at or before the position: 1999 is still row 0,
        // 2000 lands exactly on row 1, and 90000, past the end, stays on row 2.
        assertEquals(0, view.rowAt(1999));
        assertEquals(1, view.rowAt(2000));
        assertEquals(2, view.rowAt(90000));
        // A null list is accepted, and currentText then returns empty text instead of throwing.
        view.setLrc(null);
        assertEquals("", view.currentText());
    }
}
