package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.R;

import i5.a_2;
import i5.d_2;

import adapters.IndexAdapter;

/**
 * dataSource is not assigned here, so it must be set before the view is created; it is handed to
 * the wrapper as-is.
 */
public class FragmentFav extends Fragment {
    public View rootView;
    public IndexAdapter dataSource;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment_fav, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recy_index);
        recyclerView.setHasFixedSize(true);
        // Wrapped and configured the same way as in FragmentIndex; keep the two in step.
        a_2 wrapperAdapter = new a_2(dataSource);
        i5.b_2 adapterAnim = new d_2(wrapperAdapter);
        adapterAnim.y(false);
        adapterAnim.x(1000);
        recyclerView.setAdapter(adapterAnim);
        recyclerView.setLayoutManager(new LinearLayoutManager(s()));
        return rootView;
    }

}
