/*
 * Runs poem searches and lists their results. The button handler stores the typed text in
 * FruitApplication.searchQuery and asks FruitApplication.dataStore to search the "tblKidsPoem"
 * table. It wraps the results in an IndexAdapter tagged "search" and passes it to
 * bindRecyclerAdapter. onCreateView has to run before any binding, because bindRecyclerAdapter
 * needs recyclerView as well as resultData.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import adapters.IndexAdapter;

/**
 * Search screen. It reruns the stored query whenever its view is rebuilt while FruitApplication.searchActive is
 * set.
 */
public class FragmentSearch extends Fragment {
    public View rootView;
    public EditText searchInput;
    public ImageView searchButton;
    public RecyclerView recyclerView;
    public IndexAdapter resultData;

    public FragmentSearch() {
    }

    /**
     * Wraps resultData in a fade-in adapter inside a slide-from-bottom adapter and installs a
     * fresh vertical LinearLayoutManager on each call. With setFirstOnly(false) the 1000 ms
     * animation plays every time an item is bound, not only on first display. requireContext
     * throws if the fragment is not attached.
     */
    public void bindRecyclerAdapter() {
        AnimationAdapter recyAdapter;
        recyAdapter = new SlideInBottomAnimationAdapter(new AlphaInAnimationAdapter(resultData));
        recyAdapter.setFirstOnly(false);
        recyAdapter.setDuration(1000);
        recyclerView.setAdapter(recyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment_search, container, false);
        searchButton = rootView.findViewById(R.id.imgBtnSearch);
        searchInput = rootView.findViewById(R.id.edtSearch);
        recyclerView = rootView.findViewById(R.id.recy_index);
        // Tells the RecyclerView that its size does not depend on adapter contents, so swapping in
        // new results does not force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);

        // Show the results of the previous search again
        if (FruitApplication.searchActive) {
            // Uses the saved FruitApplication.searchQuery, not the empty new input field. Always searches
            // tblKidsPoem.
            resultData = new IndexAdapter(requireContext(), FruitApplication.dataStore.search(FruitApplication.searchQuery, "tblKidsPoem"), "search");
            bindRecyclerAdapter();
        }

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is saved before searching, so a rebuilt view can run the same search
                // again through the searchActive branch.
                FruitApplication.searchQuery = searchInput.getText().toString();
                resultData = new IndexAdapter(requireContext(), FruitApplication.dataStore.search(searchInput.getText().toString(), "tblKidsPoem"), "search");
                bindRecyclerAdapter();
            }
        });

        return rootView;
    }
}
