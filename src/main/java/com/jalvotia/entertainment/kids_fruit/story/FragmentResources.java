/*
 * Shows a fixed set of pages from the tblResources table in a list through PageAdapter, without
 * sound, share or favorite controls.
 */
package com.jalvotia.entertainment.kids_fruit.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.R;

import java.util.ArrayList;

import adapters.PageAdapter;

public class FragmentResources extends Fragment {
    public ArrayList pages;
    public ArrayAdapter adapter;
    public TextView subjectText;
    /**
     * Static, so it holds the view from the most recently created instance.
     */
    public static TextView sectionText;
    public ListView contentList;
    public int indexId;
    public ImageView imageView;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment_resources, container, false);
        // Opts into options-menu callbacks, although this class adds no menu items of its own.
        setHasOptionsMenu(true);
        // Fixed at 1, so selectPages always receives index 1.
        indexId = 1;

        imageView = rootView.findViewById(R.id.imgIndexInPage);
        subjectText = rootView.findViewById(R.id.txtSubjectIndexInPage);
        sectionText = rootView.findViewById(R.id.txtSectionPartInPage);
        contentList = rootView.findViewById(R.id.lstContent);
        pages = FruitApplication.dataStore.selectPages(indexId, "tblResources");
        // pages is passed straight to the adapter; whatever selectPages returns, empty
        // included, is what the list shows.
        adapter = new PageAdapter(pages);
        contentList.setAdapter(adapter);
        // Makes the list draw the rows now held by pages.
        adapter.notifyDataSetChanged();
        return rootView;
    }
}
