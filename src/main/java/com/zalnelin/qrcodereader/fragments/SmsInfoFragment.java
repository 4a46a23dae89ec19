package com.zalnelin.qrcodereader.fragments;

import android.support.v4.util.Pair;

import com.zalnelin.qrcodereader.Helpers;
import com.zalnelin.qrcodereader.models.HistoryEntry;

/**
 * Shows an SMS code's number and message, or its raw text when it can't be split.
 */
public class SmsInfoFragment extends UnknownInfoFragment
{
    public static SmsInfoFragment newInstance(HistoryEntry historyEntry)
    {
        return withEntry(new SmsInfoFragment(), historyEntry);
    }

    @Override
    void showInfo()
    {
        Pair<String, String> sms = Helpers.normalizeSms(mHistoryEntry.getQrcode());
        // A code that can't be split, such as "SMSTO:555" with no message, shows its raw text in
        // the first line instead.
        if (sms == null)
        {
            super.showInfo();
            return;
        }
        mFirst.setText(sms.first);
        mSecond.setText(sms.second);
    }
}
