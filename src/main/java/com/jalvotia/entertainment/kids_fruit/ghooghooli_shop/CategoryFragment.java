/*
 * Fragment that lists one group's categories in a three-column grid. The group name travels in the
 * arguments bundle. onCreateView rebuilds categories from the activity's DbHelper each time and
 * opens CategoryActivity for the tapped category. source is static, so one value is shared by
 * every instance and is read at tap time.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.entertainment.kids_fruit.R;

import core.CategoryAdapter;
import core.DbHelper;
import core.ProductItem;

import java.util.ArrayList;

/**
 * One tab of CatGroupActivity: the stored categories of one group. Tapping a category opens its
 * products in CategoryActivity, with source as the "activity" extra.
 */
public class CategoryFragment extends Fragment {
    public static String source;
    public final ArrayList<ProductItem> categories = new ArrayList<>();

    public CategoryFragment() {
    }

    public CategoryFragment(String catGroup) {
        Bundle args = new Bundle();
        args.putString("cat_group", catGroup);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_fragment_category, container, false);
        RecyclerView categoryList = rootView.findViewById(R.id.rcl_category);
        // An absent group name becomes empty, which then matches only rows whose catGroup is
        // empty.
        String catGroup = requireArguments().getString("cat_group", "");
        DbHelper dbHelper = ((BaseActivity) requireActivity()).dbHelper;
        // Cleared first, so a recreated view does not show each category twice.
        categories.clear();
        // Rows are read by index from 0 to count - 1 and filtered here by group.
        for (int i = 0; i < dbHelper.getCount("category_tbl"); i++) {
            Items_db_digi row = dbHelper.getItem("category_tbl", i);
            if (catGroup.equals(row.catGroup)) {
                categories.add(new ProductItem(row.catGroup, row.category, "", "", "", row.categoryImage, "", ""));
            }
        }
        categoryList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        categoryList.setAdapter(new CategoryAdapter(requireContext(), categories));
        categoryList.addOnItemTouchListener(new RecyclerItemClickListener(requireContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(requireActivity(), CategoryActivity.class);
                intent.putExtra("activity", source);
                // The position indexes the same filtered list the adapter shows.
                intent.putExtra("category", categories.get(position).name);
                startActivity(intent);
            }
        }));
        return rootView;
    }
}
