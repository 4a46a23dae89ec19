/*
 * Base class for the entry detail screens. withEntry stores the history entry in a subclass's
 * arguments, onCreate reads it back, and initUI fills the shared header (date, type label and
 * thumbnail) and sends an analytics event naming the entry type. initUI needs both the bound views
 * and the entry, so it must run after binding and after onCreate.
 */
package com.zalnelin.qrcodereader.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalnelin.qrcodereader.QrCodeReaderApplication;
import com.zalnelin.qrcodereader.R;
import com.zalnelin.qrcodereader.models.HistoryEntry;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseFragment extends Fragment 
{
    @Bind(R.id.history_item_text)
    TextView mCreationDate;

    @Bind(R.id.history_item_type)
    TextView mItemType;

    @Bind(R.id.history_item_thumb)
    ImageView mItemThumb;

    HistoryEntry mHistoryEntry;

    static final String ARG_ENTRY = "history_entry";

    /**
     * GeoInfoFragment uses this too, so both classes store and read the entry under the same key.
     */
    static Bundle entryArguments(HistoryEntry historyEntry)
    {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, historyEntry);
        return args;
    }

    static <T extends BaseFragment> T withEntry(T fragment, HistoryEntry historyEntry)
    {
        fragment.setArguments(entryArguments(historyEntry));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reading the entry from the arguments means a fragment that the system recreates gets it
        // back; this requires arguments set through withEntry.
        mHistoryEntry = (HistoryEntry) getArguments().getSerializable(ARG_ENTRY);
    }

    private String getDate(long timeStamp)
    {
        // "##" is shown if the formatting throws.
        String s = "##";
        try 
        {
            // Month/day/year, in the device's default locale and time zone.
            DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            s = sdf.format(new Date(timeStamp));
        }
        catch(Exception ignored) 
        {
        }
        return s;
    }

    void initUI()
    {
        mCreationDate.setText(getDate(mHistoryEntry.getTimestamp()));
        mItemType.setText(HistoryEntry.Type.get(mHistoryEntry).toString());
        mItemThumb.setImageResource(HistoryEntry.Type.get(mHistoryEntry).getImageId());

        QrCodeReaderApplication application = QrCodeReaderApplication.getInstance();
        Tracker t = application.getDefaultTracker();

        // Build and send an Event.
        t.send(new HitBuilders.EventBuilder().setCategory("InfoScreenOpened")
                .setAction(HistoryEntry.Type.get(mHistoryEntry).toString()).build());
    }
}
