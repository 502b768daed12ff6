/*
 * Drives the painting, colouring, gallery and story screens end to end under native graphics, so
 * drawn pixels and saved images can be read back. Each test either opens a screen through the menu
 * helpers from AppTest or builds it directly from an intent carrying PICID or story extras.
 * Loading and saving run on real background threads. settle therefore sleeps before idling, and
 * several loops poll until a picture, listener or toast appears.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.MotionEvent;

import com.jalvotia.entertainment.kids_fruit.gallery_online.ActivityGallery;
import com.jalvotia.entertainment.kids_fruit.image_coloring.ColoringActivity;
import com.jalvotia.entertainment.kids_fruit.image_coloring.photoview.ColourImageView;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPaintRecycler;
import com.jalvotia.entertainment.kids_fruit.image_painting.ActivityPainting;
import com.jalvotia.entertainment.kids_fruit.story.ActivityListStory;
import com.jalvotia.entertainment.kids_fruit.story.ActivityStory;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.ui2.GridItemHolder;
import app.ui2.ItemAdapter;

/** Painting and colouring (tile "7"), the gallery (tile "6") and the stories (tile "8"). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtStoryTest extends AppTest {

    /**
     * The raw sound handed to the story screens; the story test compares the player's data source
     * with it.
     */
    private static final String STORY_SOUND = "android.resource://com.jalvotia.entertainment.kids_fruit/raw/fa1";

    @Test
    public void aPickedPictureOpensPaintingOrColouring() {
        // Tile "7" opens the painting grid, which must hold 57 pictures.
        ActivityPaintRecycler grid = openTile("7", ActivityPaintRecycler.class);
        assertEquals(57, grid.adapter.getItemCount());
        // In the pick dialog, yes opens painting and no opens colouring, as the second pick below
        // shows.
        pick(grid, 0).findViewById(R.id.btnYes).performClick();
        ActivityPainting painting = follow(grid, ActivityPainting.class);
        // Gives the painting screen time to load its picture into touchArea.
        idle(500);
        assertNotNull(painting.touchArea.getDrawable());
        stroke(painting, 10);
        assertEquals(1, painting.completedStrokes.size());
        // Pixel (30, 10) lies on the stroke drawn from x 5 to x 60 at y 10, so it must carry the
        // brush colour.
        assertEquals(painting.brushColor, painting.drawBitmap.getPixel(30, 10));
        pick(grid, 1).findViewById(R.id.btnNo).performClick();
        ColoringActivity colouring = follow(grid, ColoringActivity.class);
        // Grid positions are 0-based and asset names 1-based, so position 1 opens picture 2.
        assertEquals("assets://image_coloring/p_color_2.png", colouring.imageUrl);
    }

    @Test
    public void undoAndRedoReplayTheStrokesInOrderAndSaveWritesAPng() throws IOException {
        // PICID picks the picture directly, without going through the grid.
        Intent start = new Intent(context(), ActivityPainting.class).putExtra("PICID", "1");
        ActivityPainting painting = Robolectric.buildActivity(ActivityPainting.class, start).setup().get();
        idle(500);
        // penButton1 and penButton5 pick the two colours read back below as 0xFFE53935 and
        // 0xFF1E88E5.
        painting.penButton1.performClick();
        stroke(painting, 10);
        painting.penButton5.performClick();
        stroke(painting, 40);
        // One undo removes only the second stroke: the first stroke's pixel keeps its colour, and
        // row y 40 goes transparent (0).
        painting.undoImage.performClick();
        assertEquals(0xFFE53935, painting.drawBitmap.getPixel(30, 10));
        assertEquals(0, painting.drawBitmap.getPixel(30, 40));
        painting.redoImage.performClick();
        // With only one stroke undone, the second redo has nothing to restore, so the count stays
        // at 2 rather than 3.
        painting.redoImage.performClick();
        assertEquals(2, painting.completedStrokes.size());
        assertEquals(0xFF1E88E5, painting.drawBitmap.getPixel(30, 40));
        // Granting the storage permission first lets the save run without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        painting.menuImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_paint_save).performClick();
        // listFiles gives null if the folder was never made, and the length check would then throw
        // NullPointerException.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Documents/examplekids/painting").listFiles();
        assertEquals(1, saved.length);
        // A decoded bitmap that is not null shows that a readable image was written.
        assertNotNull(BitmapFactory.decodeStream(new FileInputStream(saved[0])));
    }

    @Test
    public void aTapFillsOnlyItsRegionWithUndoRedoAndSave() throws Exception {
        Intent start = new Intent(context(), ColoringActivity.class).putExtra("PICID", "1");
        ColoringActivity colouring = Robolectric.buildActivity(ColoringActivity.class, start).setup().get();
        ColourImageView picture = colouring.colourImageView;
        Bitmap asset = BitmapFactory.decodeStream(colouring.getAssets().open("image_coloring/p_color_1.png"));
        // Polls up to 100 times at 100 ms each (about 10 s), because the asset loads off the main
        // thread.
        for (int i = 0; i < 100 && (picture.getBitmap() == null || !picture.getBitmap().sameAs(asset)); i++) settle(100);
        assertTrue(picture.getBitmap().sameAs(asset));
        colouring.paletteButton1.performClick();
        // A single ACTION_DOWN at the view's centre is enough to trigger the fill.
        touch(picture, MotionEvent.ACTION_DOWN, picture.getWidth() / 2f, picture.getHeight() / 2f);
        assertEquals(0xFFE53935, centre(picture.getBitmap()));
        // The corner at (2, 2) stays white, which shows the fill stopped at its region's border.
        assertEquals(Color.WHITE, picture.getBitmap().getPixel(2, 2));
        colouring.undoButton.performClick();
        assertEquals(Color.WHITE, centre(picture.getBitmap()));
        // After the only fill is undone, undo is disabled because the history is empty.
        assertFalse(colouring.undoButton.isEnabled());
        colouring.redoButton.performClick();
        assertEquals(0xFFE53935, centre(picture.getBitmap()));
        colouring.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction).performClick();
        // Polls up to about 5 s for the toast that reports where the file was saved.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) settle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Documents/kidsapp/coloring"));
        // The saved name is imageUrl's hashCode plus ".png", so the test rebuilds the path the
        // same way.
        File saved = new File(Environment.getExternalStorageDirectory(), "Documents/kidsapp/coloring/" + colouring.imageUrl.hashCode() + ".png");
        assertEquals(0xFFE53935, centre(BitmapFactory.decodeStream(new FileInputStream(saved))));
    }

    @Test
    public void theGalleryPagerFollowsItsThumbnails() {
        ActivityGallery gallery = openTile("6", ActivityGallery.class);
        // The pager and the thumbnail list both hold all 57 pictures.
        assertEquals(57, gallery.viewPager.getAdapter().getCount());
        assertEquals(57, gallery.thumbnailAdapter.getItemCount());
        // A real touch rather than performClick, so the list's own touch handling runs.
        tapRow(gallery.recyclerView, 3);
        assertEquals(3, gallery.viewPager.getCurrentItem());
        // selectedIndex is read through the class, so it is static and outlives this screen.
        assertEquals(3, ItemAdapter.selectedIndex);
    }

    @Test
    public void previousAndNextWrapAtTheEnds() {
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class).setup().get();
        // From page 0, previous wraps to the last of 57 pages, index 56.
        gallery.findViewById(R.id.btn_prev).performClick();
        assertEquals(56, gallery.viewPager.getCurrentItem());
        gallery.findViewById(R.id.btn_prev).performClick();
        assertEquals(55, gallery.viewPager.getCurrentItem());
        // From 55, next goes to 56 and then wraps to 0.
        gallery.findViewById(R.id.btn_next).performClick();
        gallery.findViewById(R.id.btn_next).performClick();
        assertEquals(0, gallery.viewPager.getCurrentItem());
    }

    @Test
    public void aStoryFromTheDatabaseShowsItsTextAndPlaysItsSound() throws InterruptedException {
        ActivityStory stories = openTile("8", ActivityStory.class);
        // card2 leads to the list of stories.
        stories.findViewById(R.id.card2).performClick();
        ActivityListStory list = follow(stories, ActivityListStory.class);
        // The list holds 57 rows, and its header shows the available-stories text.
        assertEquals(57, list.itemList.size());
        assertEquals(list.getString(R.string.AvailableStories), list.textView.getText().toString());
        tapRow(list.recyclerView, 0);
        ActivityTextStory story = follow(list, ActivityTextStory.class);
        assertEquals("Story 1", story.titleText.getText().toString());
        assertEquals("Story 1 text.", story.storyText.getText().toString());
        assertNotNull(story.pictureView.getDrawable());
        // play waits until the play button has a listener before tapping it.
        play(story);
        assertTrue(FruitApplication.mediaPlayer.isPlaying());
        // toDataSource converts the address into the form the shadow records, so the two compare
        // equal.
        assertEquals(DataSource.toDataSource(STORY_SOUND), shadowOf(FruitApplication.mediaPlayer).getDataSource());
    }

    @Test
    public void thePoemListAndASoundThatPausesAndSeeks() throws InterruptedException {
        FruitApplication.reloadDataStore();
        // The tbl extra "tblKidsPoem" selects the poem table, which holds 5 rows.
        ActivityListStory poems = Robolectric.buildActivity(ActivityListStory.class,
                new Intent(context(), ActivityListStory.class).putExtra("tbl", "tblKidsPoem")).setup().get();
        assertEquals(5, poems.itemList.size());
        // From here every new player reports 60,000 ms, so the seek bar's maximum becomes 60.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Stops any sound still playing from earlier, so the later null check reflects only this
        // test's taps.
        FruitApplication.stopSound();
        Intent start = new Intent(context(), ActivityTextStory.class).putExtra("title", "Poem 1").putExtra("text", "Poem 1 text.")
                .putExtra("picIndex", "pa_1").putExtra("picUrl", "pa_1").putExtra("soundUrl", STORY_SOUND);
        ActivityTextStory story = Robolectric.buildActivity(ActivityTextStory.class, start).setup().get();
        ConnectivityManager network = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and both typed entries makes every connectivity query report
        // no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        play(story);
        assertEquals(story.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Without a network, the tap shows the toast and creates no player.
        assertNull(FruitApplication.mediaPlayer);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        play(story);
        MediaPlayer player = FruitApplication.mediaPlayer;
        assertEquals(60, story.seekBar.getMax());
        // The second tap pauses and the third resumes, so the button toggles playback.
        play(story);
        assertFalse(player.isPlaying());
        play(story);
        assertTrue(player.isPlaying());
        // Calls the listener as a user change to 12. After the looper runs, the screen seeks the
        // player to 12 × 1000 = 12,000 ms.
        shadowOf(story.seekBar).getOnSeekBarChangeListener().onProgressChanged(story.seekBar, 12, true);
        idle(0);
        assertEquals(12000, player.getCurrentPosition());
    }

    /** Taps the story's play button once its sound has been handed to it. */
    private static void play(ActivityTextStory story) throws InterruptedException {
        // Polls up to 50 times at 100 ms for the play listener, which is installed after the
        // screen's setup rather than during it.
        for (int i = 0; i < 50 && shadowOf(story.playButton).getOnClickListener() == null; i++) settle(100);
        story.playButton.performClick();
        // idle(0) runs the tasks the click posted that are already due.
        idle(0);
    }

    private static int centre(Bitmap picture) {
        // Reads the middle pixel; a 400 × 300 bitmap is read at (200, 150).
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    private static Dialog pick(ActivityPaintRecycler grid, int position) {
        grid.recyclerView.scrollToPosition(position);
        // The scroll and idle lay the row out, so its view holder exists.
        idle(100);
        ((GridItemHolder) grid.recyclerView.findViewHolderForAdapterPosition(position)).image.performClick();
        // If the tap opened no dialog, this returns whichever dialog came last before it.
        return ShadowDialog.getLatestDialog();
    }

    private static void stroke(ActivityPainting painting, float y) {
        // Down at x 5, one move to x 60 and up at x 60, all on row y, make a horizontal stroke
        // through x 30.
        touch(painting.touchArea, MotionEvent.ACTION_DOWN, 5, y);
        touch(painting.touchArea, MotionEvent.ACTION_MOVE, 60, y);
        touch(painting.touchArea, MotionEvent.ACTION_UP, 60, y);
    }

    /** Lets background work (loaders, saves) finish in real time, then runs what it posted. */
    private static void settle(int ms) throws InterruptedException {
        // The sleep lets worker threads make progress in real time, because idle only moves the
        // looper's clock.
        Thread.sleep(ms);
        idle(ms);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
