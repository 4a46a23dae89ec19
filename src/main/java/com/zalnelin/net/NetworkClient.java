/*
 * Retrofit service with one GET call returning the remote ConfigResponse.
 */
package com.zalnelin.net;

import retrofit2.Call;
import retrofit2.http.GET;

public interface NetworkClient 
{
    @GET("/config_qrcodereader2.json")
    Call<ConfigResponse> getConfig();
}
