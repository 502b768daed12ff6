/*
 * Builds the reader screen for one index entry from its arguments. It picks poem or story pages by
 * the tag of the fragment in the content frame, fills the list through PageAdapter, sets the
 * activity's static header title and image, and wires the share, favorite and sound controls.
 * Sound loads lazily: startLoader hands the first page's sound path to PlayButtonSetup, whose
 * click listener builds the shared player. refreshPlayer then syncs the seek bar and the play
 * icon. The bar reacts only while FruitApplication.playingPath equals currentPath.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import java.io.File;
import java.util.ArrayList;

import adapters.PageAdapter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Shows the pages of one poem or story, plus a share button and a sound bar. The sound bar drives
 * the player held in FruitApplication.mediaPlayer, which is shared across fragments.
 */
public class FragmentPages extends Fragment {
    /**
     * Holds PageStruct rows; the first one supplies the sound path, the share text and the id for
     * the file-name resource.
     */
    public ArrayList pages;
    public TextView subjectText;
    public static TextView sectionText;
    public LinearLayout storyBar;
    public ListView contentList;
    public ArrayAdapter adapter;
    /**
     * indexId identifies the entry in the data store. favValue is 1 for a favorite and 0
     * otherwise; any other value leaves the star and the toggle untouched.
     */
    public int indexId, favValue;
    public String fileName, basePath;
    public DiscreteSeekBar seekBar;
    /**
     * Bound to the looper of the thread that constructs the fragment; the progress runnable
     * re-posts itself on it.
     */
    public Handler handler = new Handler();
    public ImageView indexImage, playButton, shareButton;
    public View rootView;


    /**
     * Static entry point that PlayClickListener and PreparedListener call to resync the bar and
     * the icon after playback changes.
     */
    public static void refreshPlayer(FragmentPages pages) {
        pages.setupPlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_fav) {
            // Toggles favValue between 0 and 1, writes the new value for indexId to tblBookIndex,
            // and swaps the star icon to match.
            if (favValue == 0) {
                item.setIcon(android.R.drawable.star_big_on);
                FruitApplication.dataStore.updateFavorite(1, indexId, "tblBookIndex");
                favValue = 1;
                Toast.makeText(requireActivity(), getResources().getString(R.string.added_to_favorites), Toast.LENGTH_SHORT).show();
            } else if (favValue == 1) {
                item.setIcon(android.R.drawable.star_big_off);
                FruitApplication.dataStore.updateFavorite(0, indexId, "tblBookIndex");
                favValue = 0;
                Toast.makeText(requireActivity(), getResources().getString(R.string.removed_from_favorites), Toast.LENGTH_SHORT).show();
            } else return true;
            return true;
        }
        // Other items are reported as handled too, so no later handler receives them.
        return true;
    }

    public void prepareFile(String lang) {
        File fileEnglish = new File(basePath + fileName);
        // FruitApplication.currentPath has already been set to the first page's sound path by onCreateView.
        startLoader(FruitApplication.currentPath);
    }

    /**
     * Does nothing until the shared player exists. If that player is playing this page's sound,
     * the bar is enabled and scaled to whole seconds and the icon shows pause. For example, a 95
     * 500 ms track gives a max of 95.
     */
    public final void setupPlayer() {
        if (FruitApplication.mediaPlayer != null) {
            if (FruitApplication.mediaPlayer != null && FruitApplication.mediaPlayer.isPlaying()
                    && (FruitApplication.playingPath.equals(FruitApplication.currentPath))) {
                seekBar.setEnabled(true);
                playButton.setImageResource(R.drawable.icon_pause_poem);
                seekBar.setMax(FruitApplication.mediaPlayer.getDuration() / 1000);
            }
            // On completion the bar goes back to 0 and the icon to play. Each call replaces any
            // earlier completion listener on the player.
            FruitApplication.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    seekBar.setProgress(0);
                    playButton.setImageResource(R.drawable.icon_play_poem);
                }
            });

            // The runnable re-posts itself on handler every 1000 ms, so the bar follows playback
            // once per second, until onDestroyView removes it.
            requireActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // updating progress bar
                    if (FruitApplication.mediaPlayer != null) {
                        if (FruitApplication.mediaPlayer.isPlaying() && (FruitApplication.playingPath.equals(FruitApplication.currentPath))) {
                            // Positions are in milliseconds and the bar counts seconds, so integer
                            // division truncates: 12 750 ms sets progress 12.
                            int progress = (int) ((FruitApplication.mediaPlayer
                                    .getCurrentPosition() / 1000));
                            seekBar.setProgress(progress);
                        }
                    }

                    // Running this again after one second
                    handler.postDelayed(this, 1000);
                }
            });

            seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar bar, int value, boolean fromUser) {
                    // Only user drags seek, so the once-per-second progress updates never feed
                    // back into seekTo. Seconds go back to milliseconds, so 30 seeks to 30 000 ms.
                    // Matching paths keep a drag from moving another page's sound.
                    if (FruitApplication.mediaPlayer != null && fromUser && FruitApplication.playingPath.equals(FruitApplication.currentPath)) {
                        FruitApplication.mediaPlayer.seekTo(value * 1000);
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar bar) {
                }
            });
        }
    }


    public void startLoader(String path) {
        // FruitApplication.appContext is set to the activity before the thread starts.
        FruitApplication.appContext = requireActivity();
        // The thread only attaches a PlayClickListener to playButton and ends; the sound is loaded
        // on the first click.
        Thread thread = new Thread(new PlayButtonSetup(this, path));
        thread.start();
    }

    /**
     * appCode 0 or any value outside 1..5 leaves the advert text empty.
     */
    public void shareContent() {
        String strAdvertise = "";
        switch (FruitApplication.appCode) {
            case 0:
                break;
            // Codes 1 to 5 each append the same share text and a different store link string on
            // the next line.
            case 1:
                strAdvertise = getString(R.string.share_text1) + "\n"
                        + getString(R.string.share_link_bazaar);
                break;
            case 2:
                strAdvertise = getString(R.string.share_text1) + "\n"
                        + getString(R.string.share_link_myket);
                break;
            case 3:
                strAdvertise = getString(R.string.share_text1) + "\n"
                        + getString(R.string.share_link_IA);
                break;
            case 4:
                strAdvertise = getString(R.string.share_text1) + "\n"
                        + getString(R.string.share_link_GP);
                break;
            case 5:
                strAdvertise = getString(R.string.share_text1) + "\n"
                        + getString(R.string.share_link_char);
                break;
        }
        // Only the first page's text is shared, followed by three line breaks and the advert. The
        // replace then turns every dash in the whole string into a line break, so "a-b" is sent as
        // "a", a newline and "b".
        String strShare = ((PageStruct) pages.get(0)).text
                + "\n" + "\n" + "\n" + strAdvertise;

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                strShare.replace('-', '\n'));
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The share intent is wrapped in a chooser with a fixed title string.
        startActivity(Intent.createChooser(share, "از کتاب شعر و قصه قوقولی"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.story_fragment_pages_item, menu);

        // The star follows favValue as read from the arguments; any value other than 0 or 1 keeps
        // the menu's default icon.
        if (favValue == 1) {
            menu.getItem(0)
                    .setIcon(android.R.drawable.star_big_on);
        } else if (favValue == 0) {
            menu.getItem(0)
                    .setIcon(android.R.drawable.star_big_off);
        } else
            return;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment_pages, container, false);
        String path = "";
        // Lets this fragment add its favorite item to the activity's options menu.
        setHasOptionsMenu(true);
        // Expects the arguments imgIndexInPage, txtSubjectIndexInPage, IndexIdInPage and
        // favValueInPage. requireArguments throws when no bundle was set, and a missing int key
        // reads as 0.
        String strImage = requireArguments().getString("imgIndexInPage");
        String strMainSubject = requireArguments().getString("txtSubjectIndexInPage");
        indexId = requireArguments().getInt("IndexIdInPage");
        favValue = requireArguments().getInt("favValueInPage");
        storyBar = rootView.findViewById(R.id.lnrSbStory);
        indexImage = rootView.findViewById(R.id.imgIndexInPage);
        subjectText = rootView.findViewById(R.id.txtSubjectIndexInPage);
        sectionText = rootView.findViewById(R.id.txtSectionPartInPage);
        contentList = rootView.findViewById(R.id.lstContent);
        // Because the resource type passed is null, strImage must carry its type, as in
        // "drawable/name"; the activity's package fills in the package. This writes to
        // ActivityMainStory's static views, so that activity's onCreate must already have run.
        ActivityMainStory.mainImage.setImageResource(getResources().getIdentifier(strImage, null, requireActivity().getPackageName()));
        ActivityMainStory.headerText.setText(strMainSubject);
        playButton = rootView.findViewById(R.id.imgBtnPlayMusic);
        shareButton = rootView.findViewById(R.id.imgShareText);
        seekBar = rootView.findViewById(R.id.seekPlayer);
        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        storyBar.setVisibility(View.VISIBLE);
        // The tag of the fragment found in content_frame decides the table. For example,
        // "fragmentIndexPoem" reads the tblKidsPoem pages for indexId and sets path to "poem".
        if (fragment.getTag().equals("fragmentIndexPoem")) {
            FruitApplication.currentIndexTag = "fragmentIndexPoem";
            pages = FruitApplication.dataStore.selectPages(indexId, "tblKidsPoem");
            path = "poem";
        } else if (fragment.getTag().equals("fragmentIndexStory")) {
            FruitApplication.currentIndexTag = "fragmentIndexStory";
            pages = FruitApplication.dataStore.selectPages(indexId, "tblStory");
            path = "story";
        }
        Resources res = FruitApplication.resources;
        // The file name comes from a string resource named t_english followed by the first page's
        // id, so id 7 gives t_english7. getIdentifier returns 0 when no such resource exists, and
        // getString then throws.
        int nameId = res.getIdentifier("t_english" + ((PageStruct) pages.get(0)).id, "string",
                FruitApplication.packageName);
        fileName = res.getString(nameId);
        adapter = new PageAdapter(pages);
        contentList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The bar stays disabled until setupPlayer finds this page's sound playing.
        seekBar.setEnabled(false);


        // Both shared paths start as the first page's sound path, which is the path the play
        // button loads.
        FruitApplication.playingPath = FruitApplication.currentPath = ((PageStruct) pages.get(0)).soundPath;
        try {
            // An empty path hides the sound bar. A null path throws on length(), and the catch
            // hides the bar as well.
            if (FruitApplication.playingPath.length() > 0 == false) {
                storyBar.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            // no sound for this page
            storyBar.setVisibility(View.GONE);
        }

        // Leads to startLoader, which installs the play click handler even when the bar is hidden.
        prepareFile(path);

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(FruitApplication.flipAnimation);
                shareContent();
            }

        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null clears every pending post on handler, which ends the progress loop so it no
        // longer touches seekBar after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
