package com.selradex.eventowl.network;

import com.selradex.eventowl.models.LoginContainer;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface of the event backend. Every call is a form POST to the path of its name.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("login")
    Observable<Response<LoginContainer>> login(@Field("email") String email, @Field("password") String password,
                                               @Field("parent_id") String pid, @Field("device_token") String deviceToken);
}
