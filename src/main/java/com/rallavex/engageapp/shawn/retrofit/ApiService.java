/*
 * Retrofit interface for the backend; each path is relative to the base URL set in BaseAct, and
 * the institution is sent as the institution_id query.
 */
package com.rallavex.engageapp.shawn.retrofit;

import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.VersionPkt;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's calls, relative to App.BASE_URL.
 */
public interface ApiService {

    @GET("appVersion")
    Call<VersionPkt> getPlaystoreAppVersion(@Query("institution_id") int institutionId);

    /** The institution's packages; the body is read as text. */
    @GET("packages")
    Call<ResponseBody> getPackages(@Query("institution_id") int institutionId);
}
