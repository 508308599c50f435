package com.fenravia.wallet.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenravia.wallet.R;

/**
 * 还款: the user's bills.
 */
public class ClueFragment extends Fragment {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payback, container, false);
        listView = (ListView) view.findViewById(R.id.lv_bills);
        listView.setEmptyView(view.findViewById(R.id.tv_empty));
        return view;
    }
}
