/*
 * Retrofit endpoint that POSTs a raw request body to pakshidata and expects no response body.
 */
package com.dalreza.pakshiapp.birdjob;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BirdDataApi {
    @POST("pakshidata")
    Call<Void> postBirdData(@Body RequestBody birdJsonData);
}
