package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.G;
import com.jalvotia.entertainment.kids_fruit.R;

import i5.a_2;
import i5.d_2;

import adapters.IndexAdapter;

/**
 * Lists poems or stories depending on the tag of the fragment in the content frame.
 */
public class FragmentIndex extends Fragment {
    public View rootView;
    public IndexAdapter dataSource;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment_index, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recy_index);
        recyclerView.setHasFixedSize(true);
        // The tag of the fragment in the content frame selects the table to list
        String tag = k().N().g0(R.id.content_frame).V();
        // Only these two tags are handled. Any other tag leaves dataSource unset when it is passed
        // to the wrapper. G.currentIndexTag is also set again in FragmentPages.
        if (tag.equals("fragmentIndexPoem")) {
            G.currentIndexTag = "fragmentIndexPoem";
            dataSource = new IndexAdapter(s(), G.database.selectAll("ID", "tblKidsPoem"), tag);
        } else if (tag.equals("fragmentIndexStory")) {
            G.currentIndexTag = "fragmentIndexStory";
            dataSource = new IndexAdapter(s(), G.database.selectAll("ID", "tblStory"), tag);
        }

        a_2 wrapperAdapter = new a_2(dataSource);
        i5.b_2 adapterAnim = new d_2(wrapperAdapter);
        adapterAnim.y(false);
        adapterAnim.x(1000);
        recyclerView.setAdapter(adapterAnim);

        recyclerView.setLayoutManager(new LinearLayoutManager(s()));
        return rootView;
    }

}
