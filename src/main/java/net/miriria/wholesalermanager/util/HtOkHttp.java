/*
 * Sends HTTP GET and POST requests through one shared OkHttp client, turns each JSON reply into an
 * object of the requested class with Gson, and reports the outcome to a Callback. Every public
 * method goes through getInstance to a private variant that builds the Request, and all variants
 * end in onConvert, which enqueues the call. Network errors and unparseable bodies both arrive as
 * onFailure with an IOException, and a parsed body arrives as onSuccess. Results are posted
 * through a main-looper Handler, so callbacks run on the main thread.
 */
package net.miriria.wholesalermanager.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HtOkHttp {

    private OkHttpClient okHttpClient;
    /**
     * The single instance, made lazily by getInstance.
     */
    private static HtOkHttp htOkHttp;
    private Gson gson;
    private Handler handler;


    private HtOkHttp() {
        okHttpClient = new OkHttpClient();
        gson = new Gson();
        handler = new Handler(Looper.getMainLooper());
    }


    public static HtOkHttp getInstance() {
        // Taking the class lock on every call means concurrent first calls still create just one
        // instance.
        synchronized (HtOkHttp.class) {
            if (htOkHttp == null) {
                htOkHttp = new HtOkHttp();
            }
            return htOkHttp;
        }
    }

    private <T> void _getAsync(String url, Callback<T> callback, Class<T> clz) {
        Request request = new Request.Builder().url(url).build();
        onConvert(request, callback, clz);
    }

    private <T> void _getAsync(String url, NameValueUtil param, Callback<T> callback, Class<T> clz) {
        // The query string is param's toString, placed after a '?'.
        url = String.format("%s?%s", url, param);
        Request request = new Request.Builder().url(url).build();
        onConvert(request, callback, clz);
    }

    private <T> void _postAsync(String url, Callback<T> callback, Class<T> clz) {
        // OkHttp needs a body for POST, so an empty one with no content type is sent.
        Request request = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
        onConvert(request, callback, clz);
    }

    /**
     * 不带头信息，body
     */
    private <T> void _postAsync(String url, byte[] param, Callback<T> callback, Class<T> clz) {
        RequestBody requestBody = RequestBody.create(null, param);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        onConvert(request, callback, clz);
    }

    /**
     * FormBody表单请求
     */
    private <T> void _postAsync(String url, Map<String, Object> param, Callback<T> callback, Class<T> clz) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            // Each value is sent as String.valueOf, so a null value goes as the text "null" and
            // numbers in their decimal form.
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        RequestBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();
        onConvert(request, callback, clz);
    }

    private <T> void onConvert(final Request request, final Callback<T> callback, final Class<T> clz) {
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                sendFaiString(call.request(), e, callback);
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                // Runs on OkHttp's background thread; reading the whole body as a string also
                // closes it.
                String string = response.body().string();
                T t;
                try {
                    // Gson returns null for an empty body, so onSuccess can receive null. A syntax
                    // or type mismatch throws JsonParseException, which reaches onFailure wrapped
                    // in an IOException.
                    t = gson.fromJson(string, clz);
                } catch (JsonParseException e) {
                    sendFaiString(call.request(), new IOException(e), callback);
                    return;
                }
                sendSucString(call.request(), t, callback);
            }
        });
    }

    private <T> void sendFaiString(final Request request, final IOException e, final Callback<T> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
            }
        });
    }

    private <T> void sendSucString(final Request request, final T t, final Callback<T> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(request, t);
            }
        });
    }

    public <T> void getAsync(String url, Callback<T> callback, Class<T> clz) {
        // The constructor is private, so this is always the instance getInstance made, and the
        // public wrappers just forward.
        getInstance()._getAsync(url, callback, clz);
    }

    public <T> void getAsync(String url, NameValueUtil param, Callback<T> callback, Class<T> clz) {
        getInstance()._getAsync(url, param, callback, clz);
    }

    public <T> void postAsync(String url, Callback<T> callback, Class<T> clz) {
        getInstance()._postAsync(url, callback, clz);
    }

    public <T> void postAsync(String url, Map<String, Object> param, Callback<T> callback, Class<T> clz) {
        getInstance()._postAsync(url, param, callback, clz);
    }

    public interface Callback<T> {

        void onFailure(Request request, IOException e);

        void onSuccess(Request request, T t);
    }
}
