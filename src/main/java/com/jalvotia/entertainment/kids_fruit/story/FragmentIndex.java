/*
 * Lists either the poem index or the story index. The table is chosen by the tag under which this
 * fragment sits in the content frame. The chosen tag is also stored in
 * FruitApplication.currentIndexTag. The rows go into an IndexAdapter wrapped in fade-in and
 * slide-up animation adapters that replay on every bind.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import adapters.IndexAdapter;

public class FragmentIndex extends Fragment {
    public View rootView;
    public IndexAdapter dataSource;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment_index, container, false);
        recyclerView = rootView.findViewById(R.id.recy_index);
        recyclerView.setHasFixedSize(true);
        // The tag of the fragment in the content frame selects the table to list
        String tag = requireActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame).getTag();
        // Only these two tags are handled. Any other tag leaves dataSource unset when it is passed
        // to the wrapper. FruitApplication.currentIndexTag is also set again in FragmentPages.
        if (tag.equals("fragmentIndexPoem")) {
            FruitApplication.currentIndexTag = "fragmentIndexPoem";
            // For example, "fragmentIndexPoem" reads tblKidsPoem and "fragmentIndexStory" reads
            // tblStory. The tag also goes to IndexAdapter.
            dataSource = new IndexAdapter(requireContext(), FruitApplication.dataStore.readTable("tblKidsPoem"), tag);
        } else if (tag.equals("fragmentIndexStory")) {
            FruitApplication.currentIndexTag = "fragmentIndexStory";
            dataSource = new IndexAdapter(requireContext(), FruitApplication.dataStore.readTable("tblStory"), tag);
        }

        AlphaInAnimationAdapter wrapperAdapter = new AlphaInAnimationAdapter(dataSource);
        AnimationAdapter adapterAnim = new SlideInBottomAnimationAdapter(wrapperAdapter);
        // Rows animate each time they are bound, not only on first appearance, for 1000 ms.
        adapterAnim.setFirstOnly(false);
        adapterAnim.setDuration(1000);
        recyclerView.setAdapter(adapterAnim);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return rootView;
    }

}
