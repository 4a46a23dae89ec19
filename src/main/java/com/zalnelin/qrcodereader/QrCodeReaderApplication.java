/*
 * Keeps a static reference to the running Application, builds HistoryManager at process start so
 * it exists before any activity, and lazily creates one shared analytics tracker.
 */
package com.zalnelin.qrcodereader;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class QrCodeReaderApplication extends Application
{
    static QrCodeReaderApplication mInstance;

    private Tracker mTracker;

    public static QrCodeReaderApplication getInstance()
    {
        return mInstance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        mInstance = this;
        HistoryManager.build(this);
    }

    /**
     * Synchronized so concurrent first calls still create only one Tracker.
     */
    synchronized public Tracker getDefaultTracker()
    {
        if (mTracker == null)
        {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return mTracker;
    }
}
