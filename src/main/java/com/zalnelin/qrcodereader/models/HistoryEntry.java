/*
 * Stores one scanned code as a Realm record: the decoded text, the barcode format name and the
 * creation time in milliseconds. The nested Type enum sorts an entry into a kind by checking the
 * prefix of its text, and uses the format only when no prefix matches. Each kind maps to a display
 * label, a drawable and a detail fragment. getFragment calls get, so the order of checks in get
 * decides which fragment shows an entry.
 */
package com.zalnelin.qrcodereader.models;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.zalnelin.qrcodereader.R;
import com.zalnelin.qrcodereader.fragments.BarcodeInfoFragment;
import com.zalnelin.qrcodereader.fragments.GeoInfoFragment;
import com.zalnelin.qrcodereader.fragments.SmsInfoFragment;
import com.zalnelin.qrcodereader.fragments.UnknownInfoFragment;
import com.zalnelin.qrcodereader.fragments.VCardInfoFragment;
import com.zalnelin.qrcodereader.fragments.WeblinkInfoFragment;
import com.zalnelin.qrcodereader.fragments.WifiInfoFragment;
import com.google.zxing.BarcodeFormat;

import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.io.Serializable;
import java.util.Date;

public class HistoryEntry extends RealmObject implements Serializable {

    @Required
    private String format;
    @Required
    private Long timestamp;
    @Required
    private String qrcode;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Realm needs a public no-argument constructor. This one fills only the timestamp, so format
     * and qrcode stay null until their setters run.
     */
    public HistoryEntry() {
        // Milliseconds since the Unix epoch, taken when the object is built, not when it is saved.
        timestamp = new Date().getTime();
    }

    /**
     * Sets the text but not the format; get reads the format only when no text prefix matches.
     */
    public HistoryEntry(String code) {
        qrcode = code;
        timestamp = new Date().getTime();
    }

    public enum Type {
        eUnknown /* str */, eUrl /* url */, eVcard /* vcard */, eGeo /* coordinates */, eWifi /* wifi */, eBarcode /* product */, eSMS, ;

        @Override
        public String toString() {
            String st;
            switch (this) {
                case eUnknown:
                    st = "Unknown";
                    break;
                case eUrl:
                    st = "Url";
                    break;
                case eVcard:
                    st = "Contact";
                    break;
                case eGeo:
                    st = "Location";
                    break;
                case eWifi:
                    st = "Wifi";
                    break;
                case eBarcode:
                    st = "Product";
                    break;
                case eSMS:
                    st = "SMS";
                    break;
                default:
                    st = "Unknown";
            }
            return st;
        }

        public int getImageId() {
            // Starts from the unknown icon, so any constant without a case below still returns a
            // valid drawable.
            int id = R.drawable.ic_help_outline_black_48dp;
            switch (this) {
                case eUnknown:
                    id = R.drawable.ic_help_outline_black_48dp;
                    break;
                case eUrl:
                    id = R.drawable.ic_insert_link_black_48dp;
                    break;
                case eVcard:
                    id = R.drawable.ic_person_black_48dp;
                    break;
                case eGeo:
                    id = R.drawable.ic_room_black_48dp;
                    break;
                case eWifi:
                    id = R.drawable.ic_network_wifi_black_48dp;
                    break;
                case eBarcode:
                    id = R.drawable.barcode;
                    break;
                case eSMS:
                    id = R.drawable.ic_sms_black_48dp;
                    break;
            }
            return id;
        }

        public static Type get(HistoryEntry entry) {
            // TextUtils.isEmpty is true for both null and "". Returning here keeps the startsWith
            // calls below from running on null text.
            if (TextUtils.isEmpty(entry.getQrcode())) {
                return eUnknown;
            }
            if (entry.getQrcode().startsWith("http")) {
                return eUrl;
            }
            if (entry.getQrcode().startsWith("geo")) {
                return eGeo;
            }
            if (entry.getQrcode().startsWith("BEGIN:VCARD")) {
                return eVcard;
            }
            if (entry.getQrcode().startsWith("WIFI")) {
                return eWifi;
            }
            if (entry.getQrcode().startsWith("SMSTO")) {
                return eSMS;
            }
            // BarcodeFormat.EAN_13.toString() is the enum constant's name, so the stored format
            // must hold exactly that name to match.
            if (entry.getFormat().equals(BarcodeFormat.EAN_13.toString()))
                return eBarcode;
            return eUnknown;
        }

        /**
         * Builds the detail fragment for the kind that get reports. Every constant has a case, so
         * the initial null is replaced by whatever the matching newInstance returns.
         */
        public static Fragment getFragment(HistoryEntry entry) {
            Fragment fragment = null;
            switch (get(entry)) {
                case eUnknown:
                    fragment = UnknownInfoFragment.newInstance(entry);
                    break;
                case eUrl:
                    fragment = WeblinkInfoFragment.newInstance(entry);
                    break;
                case eVcard:
                    fragment = VCardInfoFragment.newInstance(entry);
                    break;
                case eGeo:
                    fragment = GeoInfoFragment.newInstance(entry);
                    break;
                case eWifi:
                    fragment = WifiInfoFragment.newInstance(entry);
                    break;
                case eBarcode:
                    fragment = BarcodeInfoFragment.newInstance(entry);
                    break;
                case eSMS:
                    fragment = SmsInfoFragment.newInstance(entry);
                    break;
            }
            return fragment;
        }
    }

}
