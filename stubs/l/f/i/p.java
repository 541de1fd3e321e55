// Stand-in for the HTTP client the launcher calls under obfuscated names (not served by Maven
// Central): a form POST to the base URL (system property api.baseUrl, else ApiConfig.baseUrl) plus
// a path.
package l.f.i;

import com.rxjava.rxlife.f_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tai.wallpaper.meme.entity.ApiConfig;

public class p implements r {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    private p(String url) {
        this.url = url;
    }

    public static p n(String path) {
        return new p(System.getProperty("api.baseUrl", ApiConfig.baseUrl) + path);
    }

    public p d(String key, Object value) {
        try {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(url, form.toString(), type);
    }
}
