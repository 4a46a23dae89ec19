/*
 * Inflates a DecoratedBarcodeView as the whole fragment view and starts a single decode on it; the
 * camera runs between onResume and onPause. The decoded result goes to the host activity through
 * OnFragmentInteractionListener, which MainActivity implements; any other host would fail the
 * cast.
 */
package com.zalnelin.qrcodereader.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zalnelin.qrcodereader.R;

/**
 * Camera preview that hands each decoded barcode to the host activity.
 */
public class ScannerFragment extends Fragment
{
    private DecoratedBarcodeView mBarcodeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBarcodeView = (DecoratedBarcodeView) inflater.inflate(R.layout.fragment_scanner, container, false);
        // decodeSingle stops decoding after its first result, so further codes in view do not
        // reach the callback.
        mBarcodeView.decodeSingle(new BarcodeCallback()
        {
            @Override
            public void barcodeResult(BarcodeResult result)
            {
                ((OnFragmentInteractionListener) getActivity()).handleScannerResult(result);
            }
        });
        return mBarcodeView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resuming here and pausing in onPause keeps the camera open only while the fragment is in
        // the foreground.
        mBarcodeView.resume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mBarcodeView.pause();
    }
}
