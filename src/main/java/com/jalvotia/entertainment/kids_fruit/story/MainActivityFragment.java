/*
 * Builds the story home menu: it inflates the layout, sizes five icons from the screen width and
 * wires the row layouts R4 to R8 to navigation. The poem index, story index and search rows ask
 * the hosting ActivityMainStory to show a new fragment under a tag. The settings row starts
 * ActivitySettings. FruitApplication.textTypeface and screenWidth must be set before this view is
 * created, because both are read here without checks.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

/**
 * Story home menu. Icon sizes are derived from FruitApplication.screenWidth rather than the layout XML.
 */
public class MainActivityFragment extends Fragment {
    public ImageView favButton, indexButton, searchButton, resourcesButton, settingsButton;

    public MainActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.story_fragment_main, container, false);
        final TextView txtSearch = rootView.findViewById(R.id.txtBookSearch);
        favButton = rootView.findViewById(R.id.imgBookFav);
        indexButton = rootView.findViewById(R.id.imgBookIndex);
        searchButton = rootView.findViewById(R.id.imgBookSearch);
        resourcesButton = rootView.findViewById(R.id.imgBookResources);
        settingsButton = rootView.findViewById(R.id.imgBookSettings);
        txtSearch.setTypeface(FruitApplication.textTypeface);
        // A single LayoutParams object is shared by four icons, each a square of screenWidth / 5
        // pixels. For example, 1080 / 5 = 216. Integer division drops any remainder, so 1000 / 5 =
        // 200 but 1001 / 5 is also 200.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(FruitApplication.screenWidth / 5, FruitApplication.screenWidth / 5);
        favButton.setLayoutParams(iconParams);
        indexButton.setLayoutParams(iconParams);
        // The search icon is a third of the main icon side, screenWidth / 15. For example, 1080 /
        // 15 = 72, against 216 for the others.
        LinearLayout.LayoutParams searchIconParams = new LinearLayout.LayoutParams(FruitApplication.screenWidth / 15, FruitApplication.screenWidth / 15);
        searchButton.setLayoutParams(searchIconParams);
        resourcesButton.setLayoutParams(iconParams);
        settingsButton.setLayoutParams(iconParams);
        // Click listeners are attached to these row layouts. The ImageViews above get sizes only
        // and no listeners here.
        LinearLayout btnPoemIndex = rootView.findViewById(R.id.R4);
        LinearLayout btnStoryIndex = rootView.findViewById(R.id.R5);
        LinearLayout btnSearch = rootView.findViewById(R.id.R6);
        LinearLayout btnSetting = rootView.findViewById(R.id.R7);
        LinearLayout btnAboutUs = rootView.findViewById(R.id.R8);

        btnPoemIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is skipped when getActivity() returns null. Otherwise the host must be an
                // ActivityMainStory, or the cast throws ClassCastException.
                ActivityMainStory activity = (ActivityMainStory) getActivity();
                if (activity != null) {
                    activity.showFragment(new FragmentIndex(), "fragmentIndexPoem");
                }
            }
        });
        // Builds the FragmentIndex exactly as the poem row does. Only the tag passed to
        // showFragment differs: "fragmentIndexStory" instead of "fragmentIndexPoem".
        btnStoryIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMainStory activity = (ActivityMainStory) getActivity();

                if (activity != null) {
                    activity.showFragment(new FragmentIndex(), "fragmentIndexStory");
                }
            }
        });
        // A new FragmentSearch shows the previous results at once when
        // FruitApplication.searchActive is set.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMainStory activity = (ActivityMainStory) getActivity();
                if (activity != null) {
                    activity.showFragment(new FragmentSearch(), "fragmentSearch");
                }
            }
        });
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings activity is opened with getActivity() as its context.
                startActivity(new Intent(getActivity(), ActivitySettings.class));
            }
        });
        btnAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rootView;
    }
}
