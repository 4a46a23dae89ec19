/*
 * Splits the Wi-Fi text with Helpers.normalizeWifi and shows the values under keys S, T and P in
 * the first, second and third lines; an absent key gives null, which a TextView shows as empty.
 */
package com.zalnelin.qrcodereader.fragments;

import com.zalnelin.qrcodereader.Helpers;
import com.zalnelin.qrcodereader.models.HistoryEntry;

import java.util.Map;

/**
 * Shows a Wi-Fi code's network name, security type and password.
 */
public class WifiInfoFragment extends UnknownInfoFragment
{
    public static WifiInfoFragment newInstance(HistoryEntry historyEntry)
    {
        return withEntry(new WifiInfoFragment(), historyEntry);
    }

    @Override
    void showInfo()
    {
        Map<String, String> wifi = Helpers.normalizeWifi(mHistoryEntry.getQrcode());
        mFirst.setText(wifi.get("S"));
        mSecond.setText(wifi.get("T"));
        mThird.setText(wifi.get("P"));
    }
}
