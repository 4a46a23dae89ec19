/*
 * Hosts the barcode scanner above a history list and an ad banner. onCreate fills the list from
 * HistoryManager, adds a ScannerFragment only on a fresh start, then requests a remote config
 * whose flags turn on the banner and load an interstitial. A scan reaches handleScannerResult,
 * which stores the entry, refreshes the list, pushes that entry's info screen onto the back stack
 * and shows the interstitial if it has loaded. Right-edge swipes and the clear-history item change
 * HistoryManager and then call refreshHistory, which refills the adapter.
 */
package com.zalnelin.qrcodereader;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zalnelin.net.ConfigResponse;
import com.zalnelin.net.NetworkClient;
import com.zalnelin.qrcodereader.adapters.HistoryAdapter;
import com.zalnelin.qrcodereader.fragments.OnFragmentInteractionListener;
import com.zalnelin.qrcodereader.fragments.ScannerFragment;
import com.zalnelin.qrcodereader.models.HistoryEntry;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The scanner above the history list; info screens replace the scanner until back is pressed.
 */
public class MainActivity extends FragmentActivity implements OnFragmentInteractionListener
{
    /**
     * Set in each onCreate and never reset here, so getInstance returns the most recently created
     * activity, even a destroyed one, or null before any onCreate.
     */
    static MainActivity mInstance;

    HistoryAdapter mHistoryAdapter;
    AdView mAdView;
    /**
     * Stays null unless the config enables both interstitial flags, which is why
     * handleScannerResult checks for null first.
     */
    InterstitialAd mInterstitialAd;

    public static MainActivity getInstance()
    {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_main);

        mHistoryAdapter = new HistoryAdapter(this);
        ((ListView) findViewById(R.id.history_list)).setAdapter(mHistoryAdapter);
        refreshHistory();

        mAdView = (AdView) findViewById(R.id.ad_view);

        // After recreation the fragment manager restores the container's fragments itself, so
        // adding only on a fresh start keeps a single scanner.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ScannerFragment()).commit();
        }

        loadConfig();
    }

    private void loadConfig()
    {
        // Created on the main thread in onCreate, so it posts to the main looper; the executor
        // below runs every Retrofit callback through it, letting onResponse touch views.
        final Handler handler = new Handler();
        NetworkClient client = new Retrofit.Builder().baseUrl(getString(R.string.config_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor()
                {
                    @Override
                    public void execute(Runnable command)
                    {
                        handler.post(command);
                    }
                })
                .build().create(NetworkClient.class);

        client.getConfig().enqueue(new Callback<ConfigResponse>()
        {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response)
            {
                ConfigResponse config = response.body();
                // Retrofit gives no body for a non-success status, and then no ad is shown.
                if (config == null)
                {
                    return;
                }

                if (config.isAdEnabled())
                {
                    mAdView.setVisibility(View.VISIBLE);
                    mAdView.loadAd(new AdRequest.Builder().build());
                }

                if (config.isInterstitialEnabled() && config.isAdmobInterstitialEnabled())
                {
                    mInterstitialAd = new InterstitialAd(MainActivity.this);
                    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t)
            {
                // A failed request is only logged, so the ads stay off for this activity.
                Crashlytics.log("Config request failed: " + t);
            }
        });
    }

    void refreshHistory()
    {
        mHistoryAdapter.clear();
        mHistoryAdapter.addAll(HistoryManager.getInstance().getEntries());
    }

    public void pushFragment(Fragment fragment)
    {
        // Back undoes the replace and returns to the previous screen; commit runs later on the
        // main thread, so tests idle the looper after pushing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void handleScannerResult(BarcodeResult result)
    {
        HistoryEntry entry = new HistoryEntry(result.getText());
        // Stores the zxing format's enum name, such as QR_CODE or EAN_13, which the tests show
        // decides the type of a digits-only code.
        entry.setFormat(result.getBarcodeFormat().toString());
        HistoryManager.getInstance().addEntry(entry);
        refreshHistory();

        pushFragment(HistoryEntry.Type.getFragment(entry));

        // An interstitial still loading is skipped, so that scan shows no ad.
        if ((mInterstitialAd != null) && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }

    public void onSwipeDone(SwipeLayout.DragEdge edge, HistoryEntry entry)
    {
        // Only the Right edge removes the entry; any other edge leaves history unchanged.
        if (edge == SwipeLayout.DragEdge.Right)
        {
            HistoryManager.getInstance().removeEntry(entry);
            refreshHistory();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_clear_history)
        {
            HistoryManager.getInstance().clearHistory();
            refreshHistory();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
