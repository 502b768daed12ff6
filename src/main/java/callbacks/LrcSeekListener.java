/*
 * Sends two kinds of taps to the owning screen chosen by code: onItemClick handles list rows for
 * codes 5 and 6, and onLrcSeeked handles lyric lines for code 2. Each case casts owner to its
 * screen, then starts another activity with extras from that screen's data, shows a toast or moves
 * the screen's media player. Any other code, 0 and 3 among them, returns from both methods with no
 * effect.
 */
package callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.fruit.StoryEntry;

import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcRow;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcView;
import com.jalvotia.entertainment.kids_fruit.story.ActivityListStory;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;
import com.jalvotia.entertainment.kids_fruit.word_game.FirstActivityWordGame;
import com.jalvotia.entertainment.kids_fruit.word_game.WordGame;

/**
 * The app's row/line listener shared by several screens. code picks the case, and owner is the
 * screen that case casts to.
 */
public final class LrcSeekListener implements LrcView.LrcViewListener {
    /**
     * One value serves both methods, so a code 2 listener ignores row taps and codes 5 and 6
     * ignore lyric seeks.
     */
    public final int code;
    public final Object owner;

    public LrcSeekListener(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    /**
     * A tapped row of a list (ItemTouchHandler type 2).
     */
    public final void onItemClick(int position) {
        switch (this.code) {
            case 5: {
                // ActivityListStory: the tapped story or poem opens in ActivityTextStory.
                ActivityListStory list = (ActivityListStory) this.owner;
                // position indexes itemList directly, so it must be within bounds, and the element
                // must be a StoryEntry.
                StoryEntry entry = (StoryEntry) list.itemList.get(position);
                Intent intent = new Intent(list, ActivityTextStory.class);
                intent.putExtra("title", entry.title);
                intent.putExtra("text", entry.text);
                // The extra names differ from the fields: picIndex carries imageName and picUrl
                // carries description, so the reader must use these keys.
                intent.putExtra("picIndex", entry.imageName);
                intent.putExtra("picUrl", entry.description);
                intent.putExtra("soundUrl", entry.audio);
                list.startActivity(intent);
                return;
            }
            case 6: {
                // FirstActivityWordGame: a solved ("1") or current ("2") stage opens WordGame with
                // the saved progress, which WordGame updates and stores again.
                FirstActivityWordGame wordMap = (FirstActivityWordGame) this.owner;
                // The stage's word field holds its state text; any value besides "1" and "2"
                // counts as locked and only raises the toast.
                String state = wordMap.wordItems.get(position).word;
                if (state.equals("1") || state.equals("2")) {
                    Intent intent = new Intent(wordMap, WordGame.class);
                    intent.putExtra("pos", position);
                    // Splitting on "/" gives one element per stage, so "1/2/0" becomes
                    // ["1","2","0"], and pos 1 points at the "2".
                    intent.putExtra("user_answer_saved_list", wordMap.savedAnswerString.split("/"));
                    wordMap.startActivity(intent);
                } else {
                    Toast.makeText(wordMap, R.string.word_stage_locked, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                break;
        }
    }

    // case 0: ActivityGallery (art): ItemTouchHandler type 1 reads owner
    // case 3: ActivityOriginalPic (pic): MultiTypeAdapter.callback; PicItemHolder reads owner

    /**
     * A tapped lyric line (LrcView).
     */
    @Override
    public final void onLrcSeeked(int newPosition, LrcRow row) {
        switch (this.code) {
            case 2: {
                // kotlin ActivityGifPlay: the song moves to the tapped line.
                ActivityGifPlay play = (ActivityGifPlay) this.owner;
                // A player that is null, as after ScreenBackCallback case 6 releases it, makes the
                // tap do nothing; row.time is cast to int for seekTo.
                if (play.mediaPlayer != null) {
                    play.mediaPlayer.seekTo((int) row.time);
                }
                return;
            }
            default:
                break;
        }
    }
}
