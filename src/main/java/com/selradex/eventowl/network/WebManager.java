package com.selradex.eventowl.network;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.google.gson.JsonElement;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the ApiService against the base URL set last. Gson's own JSON trees (JsonObject...) are read
 * by Gson, every model by Jackson, whose annotations the models carry.
 */
public class WebManager {

    private static String baseUrl;
    private static ApiService apiService;

    public static void setBaseUrl(String url) {
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            apiService = null;
        }
    }

    public static ApiService getApiServiceInstance() {
        if (apiService == null) {
            ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    // enqueue() callbacks on the main thread, as Retrofit does on a device
                    .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            boolean tree = type instanceof Class && JsonElement.class.isAssignableFrom((Class<?>) type);
                            return tree ? GsonConverterFactory.create().responseBodyConverter(type, annotations, retrofit) : null;
                        }
                    })
                    .addConverterFactory(JacksonConverterFactory.create(mapper))
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
