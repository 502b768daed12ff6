/*
 * Holds one type 1 row of MultiTypeAdapter and turns a tap on it into one of eight actions, chosen
 * by the row's adapter position. The holder is its own click listener. onClick reaches the hosting
 * ActivityOriginalPic through the adapter's callback, and most branches pass on
 * ActivityOriginalPic.pageNumber. They do so either through a static field on the target set
 * before startActivity, or as an intent extra. Some branches stop the app's sound first.
 */
package app.ui2;

import android.graphics.Color;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fruit.StoryEntry;
import app.listeners.PaintingChoiceListener;
import callbacks.LrcSeekListener;
import com.jalvotia.entertainment.kids_fruit.ActivityAparat;
import com.jalvotia.entertainment.kids_fruit.ActivityInformation;
import com.jalvotia.entertainment.kids_fruit.ActivityKinderGarten;
import com.jalvotia.entertainment.kids_fruit.ActivityPicFullScreen;
import com.jalvotia.entertainment.kids_fruit.ActivityPuzzle;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.album_slider.ImageSlider;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityOriginalPic;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

public final class PicItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final LinearLayout rowLayout;

    public final ImageView img;

    public final TextView title;

    public PicItemHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The views are looked up once per holder and reused by every bind of it.
        this.rowLayout = view.findViewById(2131362404);

        this.title = view.findViewById(2131362765);

        this.img = view.findViewById(2131362218);

        // The font is applied once when the holder is made, not on each bind.
        title.setTypeface(FruitApplication.persianFont);

        // Registered on the whole row view, so a tap anywhere in the row reaches onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until the adapter's callback holds an LrcSeekListener, whose owner
        // must be an ActivityOriginalPic.
        LrcSeekListener listener = (LrcSeekListener) adapter.callback;
        if (listener != null) {
            // The adapter position picks the action: 0 kindergarten, 1 video, 2 full-screen picture,
            // 3 painting-choice dialog, 4 puzzle, 5 information, 6 slider, 7 text story. Any other
            // value does nothing.
            final int position = getAdapterPosition();
            ((TextView) view.findViewById(2131362765)).startAnimation(FruitApplication.flipAnimation);
            // The action either launches from this activity or shows a dialog on it.
            ActivityOriginalPic pic = (ActivityOriginalPic) listener.owner;
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, for an unbound
            // holder, and that value falls through to the default, which does nothing.
            switch (position) {
                case 0:
                    // Cases 0, 1, 3 and 7 stop the sound first; cases 2, 4, 5 and 6 leave it
                    // playing.
                    FruitApplication.stopSound();
                    // The page id and the cleared isReady flag are both set before startActivity.
                    ActivityKinderGarten.levelKey = ActivityOriginalPic.pageNumber;
                    ActivityKinderGarten.isReady = false;
                    pic.startActivity(new Intent(FruitApplication.appContext, ActivityKinderGarten.class));
                    break;
                case 1:
                    FruitApplication.stopSound();
                    // A saved video file is preferred. Without one, the same launch happens only
                    // when online, and otherwise an error message is shown; both launch branches
                    // do the same thing.
                    if (pic.hasVideoFile("Documents/ghooghooli/video", ActivityOriginalPic.pageNumber)) {
                        String videoId = ActivityOriginalPic.pageNumber;
                        Intent intent = new Intent(pic, ActivityAparat.class);
                        ActivityAparat.videoIndex = videoId;
                        pic.startActivity(intent);
                    } else if (pic.isOnline()) {
                        String videoId = ActivityOriginalPic.pageNumber;
                        Intent intent = new Intent(pic, ActivityAparat.class);
                        ActivityAparat.videoIndex = videoId;
                        pic.startActivity(intent);
                    } else {
                        pic.showMessageDialog("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647\n \u0627\u06cc\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u0628\u0635\u0648\u0631\u062a \u0622\u0641\u0644\u0627\u06cc\u0646 \u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a. \u0641\u0642\u0637 \u0628\u0627\u0631 \u0627\u0648\u0644 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0627\u0631\u062f.");
                    }
                    break;
                case 2: {
                    String pictureId = ActivityOriginalPic.pageNumber;
                    Intent intent = new Intent(pic, ActivityPicFullScreen.class);
                    // pageNumber is one-based and the full-screen start index is zero-based, so "3"
                    // starts at index 2. A non-numeric id throws NumberFormatException.
                    ActivityPicFullScreen.imageIndex = Integer.valueOf(pictureId).intValue() - 1;
                    pic.startActivity(intent);
                    break;
                }
                case 3: {
                    FruitApplication.stopSound();
                    // The dialog belongs to the activity. Being cancelable and closing on an
                    // outside touch both let the user leave without choosing.
                    Dialog dialog = new Dialog(pic);
                    dialog.setCancelable(true);
                    dialog.getWindow();
                    Window window = dialog.getWindow();
                    // With a transparent background only the layout's own
                    // shape shows. requestWindowFeature drops the title and has to come before
                    // setContentView.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(2131558512);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // Dialog.findViewById works only after setContentView; the views are filled in
                    // after show.
                    TextView message = dialog.findViewById(2131362803);
                    Button yesButton = dialog.findViewById(2131361944);
                    Button noButton = dialog.findViewById(2131361927);
                    ((ImageView) dialog.findViewById(2131362249)).setImageResource(2131231178);
                    message.setText(pic.getResources().getString(2131951767));
                    yesButton.setText(pic.getResources().getString(2131952260));
                    noButton.setText(pic.getResources().getString(2131952259));
                    // Both buttons use PaintingChoiceListener, with mode 0 for yes and 1 for no.
                    // Each gets the dialog so that it can close it.
                    yesButton.setOnClickListener(new PaintingChoiceListener(pic, dialog, 0));
                    noButton.setOnClickListener(new PaintingChoiceListener(pic, dialog, 1));
                    break;
                }
                case 4: {
                    Intent intent = new Intent(FruitApplication.appContext, ActivityPuzzle.class);
                    // Unlike most cases, the puzzle receives the page id as the "PICID" extra
                    // rather than through a static field.
                    intent.putExtra("PICID", ActivityOriginalPic.pageNumber);
                    pic.startActivity(intent);
                    break;
                }
                case 5:
                    // The page id is copied into the target's static field before the launch.
                    ActivityInformation.pageNumber = ActivityOriginalPic.pageNumber;
                    pic.startActivity(new Intent(FruitApplication.appContext, ActivityInformation.class));
                    break;
                case 6:
                    // The id is parsed as is, so "4" sets 4, unlike the minus one in case 2. A
                    // non-numeric id throws NumberFormatException.
                    ImageSlider.pictureNumber = Integer.valueOf(ActivityOriginalPic.pageNumber);
                    pic.startActivity(new Intent(pic, ImageSlider.class));
                    break;
                case 7: {
                    FruitApplication.stopSound();
                    // The story table is reread on every tap, and entry pageNumber minus one is used,
                    // so "1" maps to the first row. An id past the table size throws
                    // IndexOutOfBoundsException.
                    pic.stories = FruitApplication.dataStore.readTable("tblStory");
                    int index = Integer.parseInt(ActivityOriginalPic.pageNumber) - 1;
                    Intent intent = new Intent(pic, ActivityTextStory.class);
                    // Five fields of the same StoryEntry become extras: title, text, imageName as
                    // "picIndex", description as "picUrl" and audio as "soundUrl".
                    intent.putExtra("title", ((StoryEntry) pic.stories.get(index)).title);
                    intent.putExtra("text", ((StoryEntry) pic.stories.get(index)).text);
                    intent.putExtra("picIndex", ((StoryEntry) pic.stories.get(index)).imageName);
                    intent.putExtra("picUrl", ((StoryEntry) pic.stories.get(index)).description);
                    intent.putExtra("soundUrl", ((StoryEntry) pic.stories.get(index)).audio);
                    pic.startActivity(intent);
                    break;
                }
                default:
                    // Covers positions past 7 and NO_POSITION.
                    break;
            }
        }
    }
}
