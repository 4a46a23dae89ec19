/*
 * Shows a geo history entry with a map marker, the shared header of date, type label and
 * thumbnail, and two buttons that open the raw code text with ACTION_VIEW or share it as plain
 * text. newInstance stores the entry in the arguments and onCreate reads it back. onCreateView
 * then binds the views and parses the code with Helpers.normalizeLocation; when it gets two
 * coordinates, it loads the map asynchronously and centers a marker on them. MapView needs its own
 * lifecycle calls, so the fragment passes resume, pause, destroy and low-memory on to it.
 */
package com.zalnelin.qrcodereader.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnelin.qrcodereader.Helpers;
import com.zalnelin.qrcodereader.R;
import com.zalnelin.qrcodereader.models.HistoryEntry;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a geo location history entry on a map.
 * Use the {@link GeoInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GeoInfoFragment extends Fragment
{
    /**
     * Read in onCreate from the arguments that newInstance stores, so a fragment recreated by the
     * system has it too.
     */
    private HistoryEntry mHistoryEntry;

    /**
     * Set by ButterKnife.bind in onCreateView; these fields are package-private so the binder in
     * this package can assign them.
     */
    @Bind(R.id.history_item_text)
    TextView mCreationDate;

    @Bind(R.id.fragment_geo_info_map)
    MapView mMapView;


    @Bind(R.id.history_item_type)
    TextView mItemType;

    @Bind(R.id.history_item_thumb)
    ImageView mItemThumb;

    /**
     * Use this factory method to create a new instance of
     * this fragment for the given history entry.
     *
     * @return A new instance of fragment GeoInfoFragment.
     */
    public static GeoInfoFragment newInstance(HistoryEntry historyEntry)
    {
        GeoInfoFragment fragment = new GeoInfoFragment();

        // Set directly as well, though onCreate overwrites it from the arguments.
        fragment.mHistoryEntry = historyEntry;
        fragment.setArguments(BaseFragment.entryArguments(historyEntry));

        // Logs the code text, or "NULL", to Crashlytics so a crash report carries the entry that
        // was shown.
        if ((historyEntry != null) && (historyEntry.getQrcode() != null))
        {
            Crashlytics.log("WeblinkInfoFragment newInstance: " + historyEntry.getQrcode());
        }
        else
        {
            Crashlytics.log("WeblinkInfoFragment newInstance: " + "NULL");
        }

        return fragment;
    }



    /**
     * Returns "##" if formatting fails; the date uses the device's default time zone.
     */
    private String getDate(long timeStamp){

        try{
            DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            return sdf.format(new Date(timeStamp));
        }
        catch(Exception ignored) {
        }
        return "##";
    }

    /**
     * The system recreates fragments through this no-argument constructor, so the entry has to
     * come from the arguments.
     */
    public GeoInfoFragment() 
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        mHistoryEntry = (HistoryEntry) getArguments().getSerializable(BaseFragment.ARG_ENTRY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_geo_info, container, false);

        ButterKnife.bind(this, root);

        // With no entry or no code text, the layout is returned unfilled and MapView.onCreate is
        // skipped.
        if ((mHistoryEntry == null) || (mHistoryEntry.getQrcode() == null))
        {
            Crashlytics.log("WeblinkInfoFragment onCreateView: " + "NULL");
            return root;
        }

        Crashlytics.log("WeblinkInfoFragment onCreateView: " + mHistoryEntry.getQrcode());

        final String qrCode = mHistoryEntry.getQrcode();
        // This is null when the code does not split into exactly two parts, for example
        // "geo:1,2,3".
        final Double[] latlon = Helpers.normalizeLocation(qrCode);

        // Initialize the maps API and create the MapView
        MapsInitializer.initialize(this.getContext());

        // MapView needs its own onCreate with the saved state before getMapAsync or any other
        // lifecycle call.
        mMapView.onCreate(savedInstanceState);

        mCreationDate.setText(getDate(mHistoryEntry.getTimestamp()));


        // Gets to GoogleMap from the MapView and does initialization stuff
        if (latlon != null && latlon.length == 2)
        {
            // The callback runs later, once the map has loaded; latlon is final so that it can be
            // captured here.
            mMapView.getMapAsync(new OnMapReadyCallback() 
            {
                @Override
                public void onMapReady(GoogleMap googleMap) 
                {

                    // For example "geo:40.7,-74.0" puts the marker at latitude 40.7 and longitude
                    // -74.0.
                    LatLng pos = new LatLng(latlon[0], latlon[1]);
                    googleMap.addMarker(new MarkerOptions().position(pos));

                    // Enable / Disable zooming controls
                    googleMap.getUiSettings().setZoomControlsEnabled(true);

                    googleMap.getUiSettings().setAllGesturesEnabled(true);

                    googleMap.getUiSettings().setMyLocationButtonEnabled(true);

                    // Center the camera on the location
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 10));

                    // The view is resumed once the map is ready, and then with each onResume.
                    mMapView.onResume();
                }
            });

        }

        mCreationDate.setText(getDate(mHistoryEntry.getTimestamp()));
        // The header is filled even when there are no coordinates, so only the map stays blank.
        mItemType.setText(HistoryEntry.Type.get(mHistoryEntry).toString());
        mItemThumb.setImageResource(HistoryEntry.Type.get(mHistoryEntry).getImageId());

        return root;
    }


    @OnClick(R.id.fragment_weblink_info_open_url)
    void openUrl()
    {
        // Hands the raw code text to whichever app handles that URI; when no app does,
        // startActivity throws ActivityNotFoundException.
        String url = mHistoryEntry.getQrcode();

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.fragment_weblink_info_share)
    void shareUrl()
    {
        String url = mHistoryEntry.getQrcode();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, "Share with"));
    }



    @Override
    public void onAttach(Context context) 
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach() 
    {
        super.onDetach();
    }

    @Override
    public void onResume() 
    {
        super.onResume();
        // Passed on so the map resumes along with the fragment.
        mMapView.onResume();
    }

    @Override
    public void onPause() 
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView()
    {
        // The MapView goes away with the fragment's view, and the next onCreateView inflates a new
        // one.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        // Lets the map give up memory it can rebuild later.
        mMapView.onLowMemory();
    }
}
