/* Stand-in for the com.viterbi.common library: the network wrapper behind
 * BaseCommonPresenter.mApiWrapper. Real HTTP with OkHttp; a response body is parsed with Gson into
 * a plain Object (a LinkedTreeMap for a JSON object). Setting: when the system property
 * "vtb.api.base" holds a base URL such as "http://127.0.0.1:8080", its scheme, host and port
 * replace those of every request URL (path and query are kept). Nothing else changes the URLs. */
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiWrapper {
    /** System property naming the base URL that replaces scheme, host and port of each request. */
    public static final String BASE_PROPERTY = "vtb.api.base";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Gson gson = new Gson();

    /** GET url through the given interceptor (which may add headers); emits the parsed body. */
    public Observable<Object> commonRequest_get_object_onHeader(final String url, final Interceptor interceptor) {
        return request(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Request request = new Request.Builder().url(resolve(url)).get().build();
                return execute(client(interceptor), request);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** POST body as JSON (a String body is sent as it is); emits the parsed response body. */
    public Observable<Object> commonRequest_post_object(final String url, final Object body) {
        return request(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                String json = body instanceof String ? (String) body : gson.toJson(body);
                Request request = new Request.Builder().url(resolve(url))
                        .post(RequestBody.create(JSON, json)).build();
                return execute(client(null), request);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits call's result. A failure after the subscriber has gone (e.g. the second request of a
     * zip whose first one already failed) is dropped rather than sent to RxJava's global handler,
     * which would crash the app.
     */
    private static Observable<Object> request(final Callable<Object> call) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                try {
                    emitter.onNext(call.call());
                    emitter.onComplete();
                } catch (Throwable e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    private static OkHttpClient client(Interceptor interceptor) {
        if (interceptor == null) {
            return BASE_CLIENT;
        }
        return BASE_CLIENT.newBuilder().addInterceptor(interceptor).build();
    }

    /** Applies the "vtb.api.base" setting, if any, to the request URL. */
    static HttpUrl resolve(String url) throws APIException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new APIException(-1, "bad url: " + url);
        }
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return parsed;
        }
        HttpUrl baseUrl = HttpUrl.parse(base.trim());
        if (baseUrl == null) {
            throw new APIException(-1, "bad " + BASE_PROPERTY + ": " + base);
        }
        return parsed.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();
    }

    private Object execute(OkHttpClient client, Request request) throws APIException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            if (!response.isSuccessful()) {
                throw new APIException(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            Object result = text.trim().isEmpty() ? null : gson.fromJson(text, Object.class);
            if (result == null) {
                throw new APIException(response.code(), "empty response body");
            }
            return result;
        } catch (IOException e) {
            throw new APIException(-1, String.valueOf(e.getMessage()), e);
        } catch (RuntimeException e) {
            // Gson reports a body that is not JSON with an unchecked exception.
            throw new APIException(-1, "unreadable response: " + e.getMessage(), e);
        }
    }
}
