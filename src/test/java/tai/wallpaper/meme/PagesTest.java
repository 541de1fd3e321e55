/*
 * Builds the feedback, privacy, about and article screens with ads off and checks their titles,
 * what their web views are given, and how their buttons close them. start wraps the given extras
 * in an explicit intent for the screen, and title reads the QMUI top bar. The article test serves
 * PAGE from a local HttpServer and inspects the HTML the screen hands to its web view.
 */
package tai.wallpaper.meme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import tai.wallpaper.meme.activty.AboutActivity;
import tai.wallpaper.meme.activty.ArticleDetailActivity;
import tai.wallpaper.meme.activty.FeedbackActivity;
import tai.wallpaper.meme.activty.PrivacyActivity;
import tai.wallpaper.meme.ad.AdConfig;
import tai.wallpaper.meme.entity.ArticleModel;

/** Feedback, privacy pages, about and the article page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * The article body sits inside the single-content div. The kept HTML must hold Body, a 100%
     * image width and the link text, while the href, the inline style, the reply-read div and the
     * Outside div are all dropped.
     */
    private static final String PAGE = "<html><body><div class='single-content'><p>Body</p>"
            + "<img style='width:9px' src='a.png'><a href='http://x.org/'>link</a><div class='reply-read'>more</div>"
            + "</div><div>Outside</div></body></html>";

    @Before
    public void setUp() {
        AdConfig.adDisabled = true;
    }

    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        // Only the extras of the given intent are used; the target is always type itself.
        return Robolectric.buildActivity(type, new Intent(App.getContext(), type).putExtras(extras)).setup().get();
    }

    private static CharSequence title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle();
    }

    @Test
    public void feedbackSubmitToastsAndBackCloses() {
        // Submit shows the toast 提交成功 and closes the screen; a second instance checks the back
        // button on its own, since the first is already finishing.
        Activity a = start(FeedbackActivity.class, new Intent());
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        a = start(FeedbackActivity.class, new Intent());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyShowsThePageOfItsTypeThenFillsInNames() throws Exception {
        // Each row holds a type extra, the asset it loads and the title it shows.
        String[][] cases = {{"0", "privacy_policy.html", "隐私政策"}, {"2", "vip.html", "购买须知"},
                {"1", "user_agreement.html", "用户协议"}};
        for (String[] c : cases) {
            Intent type = new Intent().putExtra("type", Integer.parseInt(c[0]));
            Activity a = start(PrivacyActivity.class, type);
            assertEquals(c[2], title(a));
            WebView view = a.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(view);
            assertEquals("file:///android_asset/" + c[1], web.getLastLoadedUrl());
            // The shadow does not run page callbacks, so onPageFinished is called by hand, after
            // which the screen must evaluate textModify with the app name.
            web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
            assertEquals("textModify('" + a.getString(R.string.app_name) + "')", web.getLastEvaluatedJavascript());
            // Each asset must define the textModify function the screen calls, along with
            // setCompany.
            try (InputStream in = a.getAssets().open(c[1])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(c[1], html.contains("function setCompany(") && html.contains("function textModify("));
            }
        }
    }

    @Test
    public void aboutShowsTitleAndVersionAndItsButtonCloses() {
        Activity a = start(AboutActivity.class, new Intent());
        assertEquals("关于我们", title(a));
        assertEquals("V1.1", ((TextView) a.findViewById(R.id.version)).getText().toString());
        // The right button of the top bar finishes the screen.
        a.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void articleShowsItsCleanedContentOrAFailureTip() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context matches every path that starts with /a, so /a/none reaches this handler too
        // and gets the same body with status 404.
        server.createContext("/a", x -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/a") ? 200 : 404, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/a";
        try {
            Activity a = start(ArticleDetailActivity.class, new Intent().putExtra("model", new ArticleModel("t", "", base)));
            ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
            // Loading is awaited for up to five seconds; then the data passed to
            // loadDataWithBaseURL is checked.
            assertTrue(TestSupport.waitFor(() -> web.getLastLoadDataWithBaseURL() != null, 5000));
            String html = web.getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("Body") && html.contains("width=\"100%\"") && html.contains(">link</a>"));
            for (String gone : new String[]{"href", "style", "more", "Outside"}) {
                assertFalse(gone, html.contains(gone));
            }
            // A 404 for the same body must end in a dialog showing 加载失败，请重试！ instead of content.
            a = start(ArticleDetailActivity.class, new Intent().putExtra("model", new ArticleModel("t", "", base + "/none")));
            assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && EditorTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！"), 5000));
        } finally {
            // Stopped with no delay, even when an assertion fails.
            server.stop(0);
        }
    }
}
