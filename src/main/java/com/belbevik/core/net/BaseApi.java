/*
 * The single HTTP entry point. call resolves a path against the base_url resource, sends a POST
 * when a body is given and a GET otherwise, and delivers the result asynchronously by posting to
 * the caller's LiveData. Every request goes through one OkHttpClient whose cookie jar persists
 * cookies, so cookies set by one response are sent with later calls. Each failure posts null after
 * a toast, which is why the observers treat null as failure.
 */
package com.belbevik.core.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.sd.R;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseApi {
    public static final CookieJar COOKIE_JAR = new CookieJarImpl();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().cookieJar(COOKIE_JAR).build();

    public static <T> void call(String path, RequestBody body, Type type, MutableLiveData<T> result) {
        // Resolution follows URL rules: a base ending in a slash keeps its last segment, while
        // without the slash the path replaces that segment.
        HttpUrl url = HttpUrl.get(BaseApp.getInstance().getString(R.string.base_url)).resolve(path);
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) request.post(body);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ToastUtils.showShort("网络连接失败");
                // postValue is used because this callback runs on OkHttp's thread, not the main
                // thread.
                result.postValue(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body().string();
                if (response.isSuccessful()) {
                    // For String results only the msg field of the JSON body is delivered. Every
                    // other type is parsed from the whole body.
                    result.postValue(type == String.class
                            ? (T) GsonUtils.fromJson(text, JsonObject.class).get("msg").getAsString()
                            : GsonUtils.fromJson(text, type));
                } else {
                    // Error bodies are also parsed as JSON, and their msg field becomes the toast.
                    ToastUtils.showShort(GsonUtils.fromJson(text, JsonObject.class).get("msg").getAsString());
                    result.postValue(null);
                }
            }
        });
    }
}
