/*
 * Inherits UnknownInfoFragment's layout and showInfo unchanged, so the barcode's raw text fills
 * the first line.
 */
package com.zalnelin.qrcodereader.fragments;

import com.zalnelin.qrcodereader.models.HistoryEntry;

/**
 * Shows a product barcode's number.
 */
public class BarcodeInfoFragment extends UnknownInfoFragment
{
    public static BarcodeInfoFragment newInstance(HistoryEntry historyEntry)
    {
        return withEntry(new BarcodeInfoFragment(), historyEntry);
    }
}
