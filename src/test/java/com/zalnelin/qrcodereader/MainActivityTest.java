/*
 * Drives MainActivity under Robolectric through config loading, scanning, the history rows,
 * swipes, the clear menu item and an older store layout. Helpers set state before the activity
 * starts: entry saves to HistoryManager so onCreate's refreshHistory lists it, serve answers the
 * config request from a local HTTP server, and start, list and idleUntil run the main looper so
 * posted fragment commits and Retrofit callbacks happen before assertions. drag sends a synthetic
 * horizontal gesture to a history row.
 */
package com.zalnelin.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sun.net.httpserver.HttpServer;
import com.zalnelin.qrcodereader.fragments.GeoInfoFragment;
import com.zalnelin.qrcodereader.fragments.WeblinkInfoFragment;
import com.zalnelin.qrcodereader.models.HistoryEntry;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String CONFIG = "stubs/config_qrcodereader2.json";

    /** The config server stand-in: serves the given JSON on 127.0.0.1, where the app's setting points. */
    static HttpServer serve(final String json) throws Exception {
        // The port is fixed, so only one server can bind at a time; each test stops it in finally
        // so the next can start.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/config_qrcodereader2.json", exchange -> {
            exchange.sendResponseHeaders(200, json.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json.getBytes());
            }
        });
        server.start();
        return server;
    }

    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Polls up to 250 times 20 ms apart, about five seconds, idling the main looper each pass
        // so callbacks posted from the network thread run; the last assert fails the test on
        // timeout.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    static HistoryEntry entry(String code, String format, long timestamp) {
        HistoryEntry entry = new HistoryEntry(code);
        entry.setFormat(format);
        entry.setTimestamp(timestamp);
        // Because this saves, an entry must be created before start for onCreate to list it.
        HistoryManager.getInstance().addEntry(entry);
        return entry;
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setupActivity drives create, start and resume; idling then runs the scanner fragment's
        // commit and other posted work.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ListView list(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.findViewById(R.id.history_list);
    }

    @Test
    public void startFetchesConfigAndShowsBanner() throws Exception {
        HttpServer server = serve(new String(Files.readAllBytes(Paths.get(CONFIG))));
        try {
            final MainActivity activity = start();
            // mInterstitialAd is set only inside onResponse, so this wait shows the config
            // arrived, provided the served file enables both interstitial flags.
            idleUntil(() -> activity.mInterstitialAd != null);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
            assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void bannerStaysHiddenWhenDisabledOrServerDown() throws Exception {
        // Interstitials stay on only so the same wait detects the reply, while the banner flag is
        // off.
        HttpServer server = serve("{\"adenabled\": false, \"interstitialenabled\": true, \"admobinterstitialenabled\": true}");
        try {
            final MainActivity activity = start();
            idleUntil(() -> activity.mInterstitialAd != null);
            assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        } finally {
            server.stop(0);
        }

        // The server is stopped by now, so the request fails and the only sign is the failure line
        // under the Crashlytics tag.
        final MainActivity activity = start();
        idleUntil(() -> ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(l -> l.msg.startsWith("Config request failed")));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void scanSavesEntryAndOpensItsScreen() {
        MainActivity activity = start();
        DecoratedBarcodeView scanner = (DecoratedBarcodeView) activity.findViewById(R.id.barcode_scanner);
        // The barcode view's private callback is fetched by reflection and sent a decode-succeeded
        // message, so the result runs through decodeSingle's callback into handleScannerResult as
        // a camera decode would.
        Handler.Callback decoder = ReflectionHelpers.getField(scanner.getBarcodeView(), "resultCallback");
        decoder.handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result("http://example.com", null, null, BarcodeFormat.QR_CODE), null)));
        shadowOf(Looper.getMainLooper()).idle();

        // The scan leaves one saved entry with the zxing format name as its format, and the
        // container shows the web-link screen.
        HistoryEntry saved = HistoryManager.getInstance().getEntries().get(0);
        assertEquals("http://example.com", saved.getQrcode());
        assertEquals("QR_CODE", saved.getFormat());
        assertEquals(1, list(activity).getCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WeblinkInfoFragment);
    }

    @Test
    public void rowsShowLabelSummaryAndIconNewestFirst() {
        // Timestamps 1 to 5 fix the order; rows are expected newest first, so row 0 holds the
        // entry with timestamp 5.
        entry("BEGIN:VCARD\nVERSION:3.0\nFN:Ada Lovelace\nEND:VCARD", "QR_CODE", 1);
        entry("BEGIN:VCARD\nVERSION:3.0\nTEL:123\nEND:VCARD", "QR_CODE", 2);
        entry("geo:12.3456789,5.0", "QR_CODE", 3);
        entry("WIFI:T:WPA;S:home;P:secret;;", "QR_CODE", 4);
        entry("https://example.com", "QR_CODE", 5);
        ListView list = list(start());

        // A contact without FN shows Noname, and geo 12.3456789,5.0 shows as 12.3457 : 5, rounded
        // to four decimals with trailing zeros dropped.
        String[][] expected = {{"Url", "https://example.com"}, {"Wifi", "home"}, {"Location", "12.3457 : 5"},
                {"Contact", "Noname"}, {"Contact", "Ada Lovelace"}};
        int[] icons = {R.drawable.ic_insert_link_black_48dp, R.drawable.ic_network_wifi_black_48dp,
                R.drawable.ic_room_black_48dp, R.drawable.ic_person_black_48dp, R.drawable.ic_person_black_48dp};
        for (int i = 0; i < expected.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.history_item_type)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.history_item_text)).getText().toString());
            // Each icon is matched by the drawable resource it was created from.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.history_item_thumb)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingRowOpensItsScreen() {
        entry("geo:1,2", "QR_CODE", 1);
        MainActivity activity = start();
        // A drag from 10 to 10 moves nothing, so the row sees a tap rather than a swipe.
        drag(list(activity).getChildAt(0), 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GeoInfoFragment);
    }

    static void drag(View row, float fromX, float toX) {
        // Events are 10 ms apart at a fixed y, so only the horizontal distance decides the
        // outcome.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, toX, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void swipeLeftDeletesEntryShortOrRightSwipeKeepsIt() {
        entry("text", "QR_CODE", 1);
        MainActivity activity = start();
        ListView list = list(activity);
        int width = list.getChildAt(0).getWidth();

        // A leftward drag of 0.2 of the width is too short to open, and a rightward one of 0.8
        // opens the Left edge, which onSwipeDone ignores; both must keep the entry.
        drag(list.getChildAt(0), width * 0.9f, width * 0.7f);
        drag(list.getChildAt(0), width * 0.1f, width * 0.9f);
        assertEquals(1, list(activity).getCount());

        // A leftward drag of 0.8 of the width opens the Right edge, the only one that deletes.
        drag(list.getChildAt(0), width * 0.9f, width * 0.1f);
        assertEquals(0, list(activity).getCount());
        assertEquals(0, HistoryManager.getInstance().getEntries().size());
    }

    @Test
    public void clearHistoryEmptiesList() {
        entry("a", "QR_CODE", 1);
        entry("b", "QR_CODE", 2);
        MainActivity activity = start();
        // clickMenuItem goes through onOptionsItemSelected, which clears the store and refreshes
        // the list.
        shadowOf(activity).clickMenuItem(R.id.action_clear_history);
        assertEquals(0, list(activity).getCount());
        assertEquals(0, HistoryManager.getInstance().getEntries().size());
    }

    @Test
    public void storeOfVersionZeroOpensWithFormat() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Deletes any existing store, then writes a table with only timestamp and qrcode columns
        // and one row, to check that building HistoryManager again opens it and gives that row a
        // QR_CODE format.
        context.deleteDatabase("default.realm");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("default.realm"), null);
        db.execSQL("CREATE TABLE HistoryEntry (timestamp, qrcode)");
        db.execSQL("INSERT INTO HistoryEntry VALUES (?, ?)", new Object[]{7L, "old"});
        db.close();

        HistoryManager.build(context);
        HistoryEntry entry = HistoryManager.getInstance().getEntries().get(0);
        assertEquals("QR_CODE", entry.getFormat());
        assertEquals("old", entry.getQrcode());
        assertEquals(7L, (long) entry.getTimestamp());
    }

    @Test
    public void typeOfPlainCodeFollowsFormat() {
        // The same digits count as a product barcode only with the EAN_13 format; as CODE_128 they
        // are Unknown.
        assertEquals(HistoryEntry.Type.eBarcode, HistoryEntry.Type.get(entry("4006381333931", "EAN_13", 1)));
        assertEquals(HistoryEntry.Type.eUnknown, HistoryEntry.Type.get(entry("4006381333931", "CODE_128", 1)));
    }
}
