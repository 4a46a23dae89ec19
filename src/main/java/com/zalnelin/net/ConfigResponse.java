package com.zalnelin.net;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the remote feature flags read from the config JSON; Gson fills the fields by their
 * serialized names, and a key absent from the response leaves its flag false.
 */
public class ConfigResponse 
{
    //Field name: adenabled
    //Type: Boolean
    @SerializedName("adenabled")
    private boolean isAdEnabled;

    //Field name: interstitialenabled
    //Type: Boolean
    @SerializedName("interstitialenabled")
    private boolean isInterstitialEnabled;

    //Field name: admobinterstitialenabled
    //Type: Boolean
    @SerializedName("admobinterstitialenabled")
    private boolean isAdmobInterstitialEnabled;

    public boolean isAdEnabled() {
        return isAdEnabled;
    }

    public boolean isInterstitialEnabled() {
        return isInterstitialEnabled;
    }

    public boolean isAdmobInterstitialEnabled() {
        return isAdmobInterstitialEnabled;
    }
}
