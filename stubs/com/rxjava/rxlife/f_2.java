// Stand-in for the HTTP client's typed call (not served by Maven Central): a form POST with
// HttpURLConnection off the main thread, the JSON answer parsed with Gson, the result delivered on
// the main thread.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class f_2<T> {
    private final String url;
    private final String form;
    private final Class<T> type;
    private h_2 scope;

    public f_2(String url, String form, Class<T> type) {
        this.url = url;
        this.form = form;
        this.type = type;
    }

    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(h.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = new Gson().fromJson(post(), type);
                if (value == null) throw new IOException("empty answer from " + url);
                main.post(() -> {
                    if (scope == null || scope.isAlive()) {
                        observer.d(value);
                        observer.onComplete();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (scope == null || scope.isAlive()) observer.onError(e);
                });
            }
        }, "http-call").start();
    }

    private String post() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            if (code < 200 || code > 299) throw new IOException("HTTP " + code + " from " + url);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }
}
