/*
 * Supplies one shared OkHttp interceptor that rebuilds each outgoing request with the app id and
 * version headers, then passes the new request on down the chain and returns whatever response
 * comes back.
 */
package com.jalderel.audio.common;

import com.jalderel.audio.BuildConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's identifying headers to every catalogue request.
 */
public class VtbInterceptor {

    public static Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any value already set under the same name, so each of the three
            // headers appears once; the version code is sent as a decimal string.
            Request request = chain.request().newBuilder()
                    .header("User-Agent", BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME)
                    .header("X-App-Id", BuildConfig.APPLICATION_ID)
                    .header("X-App-Version", String.valueOf(BuildConfig.VERSION_CODE))
                    .build();
            return chain.proceed(request);
        }
    };
}
