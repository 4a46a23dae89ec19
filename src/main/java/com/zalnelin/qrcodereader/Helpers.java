package com.zalnelin.qrcodereader;

import android.support.v4.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Normalization helpers of imported info
 */
public class Helpers 
{
    /**
     * Add the http protocol to the url if it has none.
     */
    public static String normalizeUrl(String url)
    {
        if (!url.regionMatches(true, 0, "http", 0, 4))
        {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Retun array with 2 elements. should be lat and lng.
     * Returns null if the location doesn't have exactly 2 parts.
     */
    public static Double[] normalizeLocation(String location)
    {
        // "geo:12.5,-3.25?z=9" becomes ["12.5", "-3.25"]: parameters after ';' or '?' are dropped,
        // and a third part such as an altitude makes the length check return null.
        String[] latlon = location.replace("geo:", "").split("[;?]")[0].split(",");
        if (latlon.length != 2)
        {
            return null;
        }

        // Parts that are not numbers make parseDouble throw NumberFormatException rather than
        // return null.
        return new Double[]{Double.parseDouble(latlon[0]), Double.parseDouble(latlon[1])};
    }

    /**
     * Mecard format:
     * WIFI:T:WPA;S:mynetwork;P:mypass;;
     */
    public static Map<String, String> normalizeWifi(String qrcode)
    {
        qrcode = qrcode.replace("WIFI:", "");
        // "WIFI:T:WPA;S:net;P:pw;;" yields entries T:WPA, S:net and P:pw, because split drops the
        // trailing empty strings.
        String[] entries = qrcode.split(";");

        Map<String, String> map = new HashMap<String, String>();

        for (String entry : entries)
        {
            // Split at the first ':' only, so a value keeps its own ':'; an entry without ':' is skipped.
            String[] values = entry.split(":", 2);
            if (values.length == 2)
            {
                map.put(values[0], values[1]);
            }
        }

        return map;
    }

    /**
     * SMSTO:<phone number>:<sms text>
     */
    public static Pair<String, String> normalizeSms(String qrcode)
    {
        qrcode = qrcode.replace("SMSTO:", "");
        // Split at the first ':' only, so the text keeps its own ':'; with no text null is returned.
        String[] entries = qrcode.split(":", 2);

        Pair<String, String> pair = null;

        if (entries.length == 2)
        {
            pair = new Pair<String, String>(entries[0], entries[1]);
        }

        return pair;
    }
}
