// Stand-in for RxHttp (not served by Maven Central; the real class comes from its annotation
// processor): a form POST to the base URL (system property api.baseUrl, else ApiConfig.baseUrl)
// plus a path, sent with HttpURLConnection on RxJava's io scheduler, the JSON answer parsed with
// Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import tai.wallpaper.meme.entity.ApiConfig;

public class RxHttp {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    private RxHttp(String url) {
        this.url = url;
    }

    public static RxHttp postForm(String path) {
        // The base URL is always prefixed here, even to a full URL, whereas RxHttp prepends its
        // default domain only to paths not starting with http.
        return new RxHttp(System.getProperty("api.baseUrl", ApiConfig.baseUrl) + path);
    }

    public RxHttp add(String key, Object value) {
        try {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The answer parsed into type; an empty answer ends in onError, as RxJava allows no null. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(post(), type)).subscribeOn(Schedulers.io());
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
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            // RxHttp reports a bad status with HttpStatusCodeException, but here a plain
            // IOException reaches onError.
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
