/*
 * Inflates its own web-link layout, binds mUrl and two click handlers through ButterKnife, and
 * shows the raw scanned text. The open button sends an ACTION_VIEW intent whose data is the text
 * after Helpers.normalizeUrl, while share sends the unchanged text as plain text through a system
 * chooser.
 */
package com.zalnelin.qrcodereader.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnelin.qrcodereader.Helpers;
import com.zalnelin.qrcodereader.R;
import com.zalnelin.qrcodereader.models.HistoryEntry;

/**
 * Shows a link with buttons to open and share it.
 */
public class WeblinkInfoFragment extends BaseFragment
{
    @Bind(R.id.fragment_info_first)
    TextView mUrl;

    public static WeblinkInfoFragment newInstance(HistoryEntry historyEntry)
    {
        return withEntry(new WeblinkInfoFragment(), historyEntry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_weblink_info, container, false);
        ButterKnife.bind(this, root);
        initUI();
        // Shows the raw code, not the normalized address that openUrl passes on.
        mUrl.setText(mHistoryEntry.getQrcode());
        return root;
    }

    @OnClick(R.id.fragment_weblink_info_open_url)
    void openUrl()
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Helpers.normalizeUrl(mHistoryEntry.getQrcode()))));
    }

    @OnClick(R.id.fragment_weblink_info_share)
    void shareUrl()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mHistoryEntry.getQrcode());
        // createChooser wraps the send intent in EXTRA_INTENT and always shows the picker, even
        // when a default app is set.
        startActivity(Intent.createChooser(intent, "Share with"));
    }
}
