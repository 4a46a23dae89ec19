/*
 * Opens each info screen directly for a hand-made history entry and checks what it shows and which
 * activity its buttons start. open starts MainActivity, pushes the fragment that
 * HistoryEntry.Type.getFragment picks and idles the main looper so the commit runs; assertLines
 * reads the header's type label, its date line and the info lines in order, and click returns the
 * intent Robolectric recorded, or null if none started.
 */
package com.zalnelin.qrcodereader;

import static com.zalnelin.qrcodereader.MainActivityTest.entry;
import static com.zalnelin.qrcodereader.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnelin.qrcodereader.models.HistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    MainActivity activity;

    View open(String code, String format) {
        activity = start();
        // The fixed timestamp gives every screen the same date line, which assertLines compares
        // with one constant.
        activity.pushFragment(HistoryEntry.Type.getFragment(entry(code, format, 43200000)));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fragment_container);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    void assertLines(View screen, String type, String... lines) {
        assertEquals(type, text(screen, R.id.history_item_type));
        assertEquals("01/01/1970", text(screen, R.id.history_item_text));
        int[] ids = {R.id.fragment_info_first, R.id.fragment_info_second, R.id.fragment_info_third};
        // Only as many lines as given are compared, so later lines go unchecked; more than three
        // would run past ids.
        for (int i = 0; i < lines.length; i++) {
            assertEquals(lines[i], text(screen, ids[i]));
        }
    }

    Intent click(View screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void weblinkShowsUrlOpensAndShares() {
        View screen = open("http://example.com/page", "QR_CODE");
        assertLines(screen, "Url", "http://example.com/page");
        Intent view = click(screen, R.id.fragment_weblink_info_open_url);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.com/page", view.getDataString());
        // The share button opens a chooser, so the send intent is read from its EXTRA_INTENT
        // extra.
        Intent share = click(screen, R.id.fragment_weblink_info_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://example.com/page", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void geoShowsMarkerAndOpensGeoUri() {
        View screen = open("geo:12.5,-3.25", "QR_CODE");
        assertEquals("Location", text(screen, R.id.history_item_type));
        // The marker is checked through a log line under the GoogleMap tag, with both coordinates
        // as written in the code.
        assertTrue(ShadowLog.getLogsForTag("GoogleMap").stream().anyMatch(l -> l.msg.equals("marker at 12.5,-3.25")));
        assertEquals("geo:12.5,-3.25", click(screen, R.id.fragment_weblink_info_open_url).getDataString());
    }

    @Test
    public void geoWithQueryKeepsItsEntryWhenRecreated() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().pushFragment(HistoryEntry.Type.getFragment(entry("geo:1.5,2?z=9", "QR_CODE", 0)));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text shows the longitude 2 as 2.0 and leaves out the query.
        assertTrue(ShadowLog.getLogsForTag("GoogleMap").stream().anyMatch(l -> l.msg.equals("marker at 1.5,2.0")));
        // recreate destroys and rebuilds the activity; the restored screen's open button must
        // still carry the full code, query included.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("geo:1.5,2?z=9", click(activity.findViewById(R.id.fragment_container), R.id.fragment_weblink_info_open_url).getDataString());
    }

    @Test
    public void vcardShowsNamePhonesAndEmails() {
        View screen = open("BEGIN:VCARD\nVERSION:3.0\nFN:Ada Lovelace\nTEL:123\nTEL:456\nEMAIL:ada@example.com\nEND:VCARD", "QR_CODE");
        assertLines(screen, "Contact", "Ada Lovelace", "123\n456", "ada@example.com");
    }

    @Test
    public void wifiWithoutPasswordShowsNameAndType() {
        // Fields may come in any order, and an absent or empty password must leave the third line
        // empty.
        assertLines(open("WIFI:T:nopass;S:cafe;;", "QR_CODE"), "Wifi", "cafe", "nopass", "");
        assertLines(open("WIFI:S:cafe;;T:WPA;P:;;", "QR_CODE"), "Wifi", "cafe", "WPA", "");
    }

    @Test
    public void smsShowsNumberAndMessageOrRawText() {
        // Only the colon after the number splits, so the message keeps its own colons; with no
        // message the raw text fills the first line and the second stays empty.
        assertLines(open("SMSTO:555:at 10:30", "QR_CODE"), "SMS", "555", "at 10:30");
        assertLines(open("SMSTO:555", "QR_CODE"), "SMS", "SMSTO:555", "");
    }

    @Test
    public void barcodeAndUnknownShowText() {
        // Digits scanned as EAN_13 get the Product label, while other text falls back to Unknown.
        assertLines(open("4006381333931", "EAN_13"), "Product", "4006381333931");
        assertLines(open("plain words", "QR_CODE"), "Unknown", "plain words");
    }
}
