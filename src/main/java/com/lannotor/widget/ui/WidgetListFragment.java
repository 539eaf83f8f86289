/*
 * Shows the widgets of one category as a wrapping list of cards. The category travels in the
 * fragment's arguments. onCreateView builds the list, seeds the widget table from the bundled JSON
 * when it is empty, and then loads the rows of that category. Tapping a card opens a dialog with a
 * picture of that card.
 */
package com.lannotor.widget.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyjc.funwidgets.R;
import com.lannotor.widget.dao.ObjectTable;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.adapter.WidgetListAdapter;
import com.lannotor.widget.widget.view.WidgetDialog;

import java.util.ArrayList;

/**
 * The widget cards of one category; a tap shows the card in a dialog.
 */
public class WidgetListFragment extends Fragment {

    /**
     * Arguments survive when the fragment is recreated, unlike constructor parameters.
     * requireArguments throws later if the fragment was made without this method.
     */
    public static WidgetListFragment newInstance(String category) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.lannotor_widget_padding);
        list.setPadding(padding, padding, padding, padding);
        // Row direction with wrapping puts square and wide cards side by side and starts a new row
        // when the next card does not fit.
        list.setLayoutManager(new FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP));
        WidgetListAdapter adapter = new WidgetListAdapter(requireContext());
        adapter.setOnItemClickListener((view, item, position) ->
                new WidgetDialog(requireContext()).show(view.findViewById(R.id.widget_container), item));
        list.setAdapter(adapter);
        // As on the home tab, an empty table is first filled from the bundled widgets
        ObjectTable dao = VswDatabaseManager.getInstance(requireContext()).getWidgetEntityDao();
        // These database calls run on the UI thread, which the database builder allows with
        // allowMainThreadQueries.
        if (dao.count() == 0) {
            // Gson fills each WidgetEntity by field name from the JSON array in the asset.
            dao.insert(new Gson().fromJson(ResourceUtils.readAssets2String("default_widgets.json"),
                    new TypeToken<ArrayList<WidgetEntity>>() {
                    }.getType()));
        }
        adapter.setData(dao.queryByCategory(requireArguments().getString("category")));
        return list;
    }
}
