package net.miriria.wholesalermanager.util;

import android.os.Handler;
import android.os.Looper;

import net.miriria.wholesalermanager.base.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on the server root App.ip with the Gson converter (the beans are
 * Gson POJOs and every TMServerApi path is absolute). It is built again when App.ip has changed.
 * Callbacks run on the main thread, as the screens that handle them expect.
 */
public class RetrofitUtil {

    private static RetrofitUtil retrofitUtil;

    private Retrofit retrofit;

    private String baseUrl;

    private RetrofitUtil() {
    }

    public static RetrofitUtil newInstance() {
        if (retrofitUtil == null) {
            synchronized (RetrofitUtil.class) {
                if (retrofitUtil == null) {
                    retrofitUtil = new RetrofitUtil();
                }
            }
        }
        return retrofitUtil;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null || !App.ip.equals(baseUrl)) {
            baseUrl = App.ip;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
