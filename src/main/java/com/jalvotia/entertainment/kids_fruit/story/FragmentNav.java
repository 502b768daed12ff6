/*
 * Inflates the story_fragment_nav layout and returns it; the fragment keeps no state and sets no
 * listeners.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalvotia.entertainment.kids_fruit.R;

public class FragmentNav extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        View rootView = inflater.inflate(R.layout.story_fragment_nav, container, false);
        return rootView;
    }
}
