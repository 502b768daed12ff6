/*
 * Builds a vertically scrolling list in which the rows of dataSource fade in and slide up from the
 * bottom as they appear.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import adapters.IndexAdapter;

public class FragmentFav extends Fragment {
    public View rootView;
    public IndexAdapter dataSource;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment_fav, container, false);
        recyclerView = rootView.findViewById(R.id.recy_index);
        // Declares that item changes never resize the RecyclerView itself, which lets it skip
        // relayout.
        recyclerView.setHasFixedSize(true);
        // The two wrappers nest: AlphaInAnimationAdapter fades rows in, and the outer
        // SlideInBottomAnimationAdapter, which the RecyclerView holds, slides them up.
        AlphaInAnimationAdapter wrapperAdapter = new AlphaInAnimationAdapter(dataSource);
        AnimationAdapter adapterAnim = new SlideInBottomAnimationAdapter(wrapperAdapter);
        // With firstOnly false the animation replays every time a row is bound, and the outer
        // animation runs for 1000 ms.
        adapterAnim.setFirstOnly(false);
        adapterAnim.setDuration(1000);
        recyclerView.setAdapter(adapterAnim);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return rootView;
    }

}
