/*
 * Callback run once a MediaPlayer finishes preparing; kind selects which host activity it serves.
 * For kind 0 it starts playback in ActivityGifPlay. On the first preparation only, while the timer
 * is null, it also loads the page's .lrc asset, parses it into sorted LrcRow entries for the
 * LrcView, picks which audio to play from ActivityMain's soundStates, and schedules a
 * LyricUpdateTask on the activity's timer. For any other kind it starts playback in
 * ActivityTextStory, calls its initMediaPlayer and passes a StoryDialogDismissTask to
 * runOnUiThread.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.jalvotia.entertainment.kids_fruit.ActivityMain;
import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;
import com.jalvotia.entertainment.kids_fruit.kotlin.ActivityGifPlay;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcRow;
import com.jalvotia.entertainment.kids_fruit.lyric_player.LrcView;
import com.jalvotia.entertainment.kids_fruit.story.ActivityTextStory;

import app.fruit.StoryDialogDismissTask;
import app.ui2.BaseActivity;

import callbacks.LrcSeekListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Timer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final BaseActivity host;

    /**
     * host must be an ActivityGifPlay for kind 0 and an ActivityTextStory for any other kind; the
     * casts in onPrepared throw ClassCastException otherwise.
     */
    public PlayerPreparedListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        BaseActivity host = this.host;
        switch (this.kind) {
            case 0:
                ActivityGifPlay gifPlay = (ActivityGifPlay) host;
                player.start();

                // The timer acts as a run-once flag because it is created here, so a later
                // preparation with the timer already set skips all lyric setup and only starts
                // playback.
                if (gifPlay.timer == null) {
                    gifPlay.timer = new Timer();
                    gifPlay.lrcView = new LrcView(gifPlay, null);
                    // The view found in the layout replaces the LrcView built on the line before,
                    // so the lyrics are set on the layout's view.
                    gifPlay.lrcView = gifPlay.findViewById(R.id.lrcView);
                    // The asset path is built from the static page index; for example, index 4
                    // reads lyric/music4.lrc.
                    String path = "lyric/music" + ActivityGifPlay.currentIndex + ".lrc";
                    String lyricText = "";
                    // try-with-resources closes the asset stream. A missing asset or a read error
                    // is printed and leaves lyricText with whatever was collected so far, possibly
                    // nothing.
                    try (InputStreamReader inputReader = new InputStreamReader(gifPlay.getResources().getAssets().open(path))) {
                        BufferedReader lineReader = new BufferedReader(inputReader);
                        while (true) {
                            String s = lineReader.readLine();
                            if (s == null) {
                                break;
                            }
                            // Two-pointer scan that trims characters up to the space character
                            // from both ends, used only to test whether the line is blank.
                            int start = 0;
                            int end = s.length() - 1;
                            boolean startFound = false;

                            // For example, with "  [00:01]x " start moves from 0 to 2 and end
                            // moves back from 10 to 9. An all-blank line ends with start past end,
                            // giving an empty range.
                            while (start <= end) {
                                char ch;
                                if (!startFound) {
                                    ch = s.charAt(start);
                                } else {
                                    ch = s.charAt(end);
                                }

                                // Characters up to the space character count as blank
                                boolean blank = ch <= ' ';
                                if (!startFound) {
                                    if (!blank) {
                                        startFound = true;
                                    } else {
                                        ++start;
                                    }
                                } else {
                                    if (!blank) {
                                        break;
                                    }

                                    --end;
                                }
                            }

                            // Non-blank lines are appended untrimmed with a CRLF ending, and blank
                            // lines are dropped.
                            if (!s.subSequence(start, end + 1).toString().equals("")) {
                                lyricText = lyricText + s + "\r\n";
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("DefaultLrcBuilder", "getLrcRows by rawString");
                    ArrayList lrcRowList = null;
                    // With no non-blank lyric lines, lrcRowList stays null and setLrc below
                    // receives null.
                    if (lyricText == null || lyricText.length() == 0) {
                        Log.e("DefaultLrcBuilder", "getLrcRows rawLrc null or empty");
                    } else {
                        StringReader reader = new StringReader(lyricText);

                        BufferedReader br = new BufferedReader(reader);
                        lrcRowList = new ArrayList();
                        try {
                            String line;
                            // The loop reads one line past the end: the final null is logged and
                            // skipped, and then the loop exits.
                            do {
                                line = br.readLine();
                                Log.d("DefaultLrcBuilder", "lrc raw line:" + line);
                                if (line != null && line.length() > 0) {
                                    // One raw line can yield several rows, so every returned row
                                    // is added; a null or empty result is ignored.
                                    ArrayList rows = LrcRow.createRows(line);
                                    if (rows != null && rows.size() > 0) {
                                        lrcRowList.addAll(rows);
                                    }
                                }
                            } while (line != null);

                            if (lrcRowList.size() > 0) {
                                // The sort uses LrcRow's natural ordering; any exception it throws
                                // is caught below.
                                Collections.sort(lrcRowList);
                            }
                        } catch (Exception parseError) {
                            Log.e("DefaultLrcBuilder", "parse exceptioned:" + parseError.getMessage());
                            // Any parse failure discards every row read so far, so the view gets
                            // null instead of a partial list.
                            lrcRowList = null;
                        } finally {
                            try {
                                br.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                            // StringReader.close declares no IOException, so it needs no try of
                            // its own.
                            reader.close();
                        }

                    }

                    gifPlay.lrcView.setLrc(lrcRowList);

                    // soundStates is keyed by page index, and a missing entry is handled the same
                    // as any state other than 1.
                    Integer soundState = (Integer) ActivityMain.instance.soundStates.get(Integer.valueOf(ActivityGifPlay.currentIndex));
                    // State 1 plays "music" plus the index and leaves the lyric text visible.
                    // Otherwise "fa" plus the index plays and both lyric text views are hidden;
                    // for example, index 4 without state 1 plays "fa4".
                    if (soundState == null || soundState.intValue() != 1) {
                        gifPlay.playAudio("fa" + ActivityGifPlay.currentIndex);
                        gifPlay.lrcText.setVisibility(View.GONE);
                        gifPlay.lrcTextLayout.setVisibility(View.GONE);
                    } else {
                        gifPlay.playAudio("music" + ActivityGifPlay.currentIndex);
                    }

                    // Objects.equals accepts a null language. For "en", the lyric text views are
                    // hidden whichever audio was chosen above.
                    if (Objects.equals(FruitApplication.language, "en")) {
                        gifPlay.lrcTextLayout.setVisibility(View.GONE);
                        gifPlay.lrcText.setVisibility(View.GONE);
                    }

                    gifPlay.lrcView.setListener(new LrcSeekListener(2, gifPlay));
                    LyricUpdateTask task = new LyricUpdateTask(gifPlay);
                    Timer timer = gifPlay.timer;
                    long delay = 0;
                    if (timer != null) {
                        // Delay 0 runs the first update at once, then every delayMillis on the
                        // timer's own thread.
                        timer.scheduleAtFixedRate(task, delay, gifPlay.delayMillis);
                    }
                }


                break;

            default:
                // The steps run in a fixed order: playback starts, then initMediaPlayer is called,
                // then the dismissal task is handed over.
                ActivityTextStory textStory = (ActivityTextStory) host;
                player.start();
                textStory.initMediaPlayer();
                // runOnUiThread runs the task at once if this callback is already on the UI
                // thread, and otherwise queues it there.
                textStory.runOnUiThread(new StoryDialogDismissTask(textStory, 0));
                break;
        }
    }
}
