/*
 * Inflates the shared info layout, binds its three text lines through ButterKnife, runs initUI and
 * then showInfo, which subclasses override to fill the lines from mHistoryEntry. The base showInfo
 * puts the raw scanned text in the first line and leaves the other two as the layout has them.
 */
package com.zalnelin.qrcodereader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalnelin.qrcodereader.R;
import com.zalnelin.qrcodereader.models.HistoryEntry;

/**
 * Shows the scanned text under the header; the screens of the other text types fill the same lines.
 */
public class UnknownInfoFragment extends BaseFragment
{
    @Bind(R.id.fragment_info_first)
    TextView mFirst;

    @Bind(R.id.fragment_info_second)
    TextView mSecond;

    @Bind(R.id.fragment_info_third)
    TextView mThird;

    public static UnknownInfoFragment newInstance(HistoryEntry historyEntry)
    {
        return withEntry(new UnknownInfoFragment(), historyEntry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, root);
        // Binding comes first because showInfo writes to the bound TextViews, which are null until
        // then.
        initUI();
        showInfo();
        return root;
    }

    void showInfo()
    {
        mFirst.setText(mHistoryEntry.getQrcode());
    }
}
