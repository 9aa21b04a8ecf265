/*
 * Shows a vertical list of legend entries taken from the fragment arguments, plus an optional
 * trailing link row. The arguments must carry the legend list under kLEGEND_KEY; the link under
 * kEXTERNAL_LINK_KEY may be absent, which yields null and no link row in LegendListAdaptor.
 */
package com.elvezo.elvezo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvezo.elvezo.R;
import com.elvezo.elvezo.presentor.CoinLegend;

import java.util.ArrayList;

public class LegendFragment extends CommonFragment {
    public static String kEXTERNAL_LINK_KEY = "link";
    public static String kLEGEND_KEY = "legends";
    public static String kLEGEND_FRAGMENT_TAG = "LegendFragment";
    private RecyclerView _recyclerView;
    private RecyclerView.LayoutManager _layoutManager;
    private LegendListAdaptor _listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_legend, container, false);

        // set recyclerview
        _recyclerView = v.findViewById(R.id.legendRecyclerview);
        _recyclerView.setHasFixedSize(true);
        _layoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(_layoutManager);

        // getArguments must be non-null; the fragment has to be created with a Bundle holding
        // these keys.
        ArrayList<CoinLegend> legends = getArguments().getParcelableArrayList(kLEGEND_KEY);
        String link =  getArguments().getString(kEXTERNAL_LINK_KEY);
        _listAdapter = new LegendListAdaptor(legends, link);
        _recyclerView.setAdapter(_listAdapter);

        return v;
    }
}
