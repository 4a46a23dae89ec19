/*
 * Implemented by a host that receives the decoded BarcodeResult from a scan.
 */
package com.zalnelin.qrcodereader.fragments;

import com.journeyapps.barcodescanner.BarcodeResult;

public interface OnFragmentInteractionListener 
{
    void handleScannerResult(BarcodeResult result);
}
