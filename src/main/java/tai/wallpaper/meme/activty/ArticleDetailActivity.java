/*
 * Shows one article in a web view. The serialized model in the intent supplies a URL, and a
 * background thread fetches that page with Jsoup and trims it. The resulting HTML fragment goes
 * back to the UI thread for display. A loading dialog covers the fetch and is dismissed on both
 * the success path and the IOException path, and a retry tip is shown on failure. A banner fills
 * the bannerView container.
 */
package tai.wallpaper.meme.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdBaseActivity;
import tai.wallpaper.meme.entity.ArticleModel;
import tai.wallpaper.meme.view.ProgressWebView;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.this.finish();
            }
        });
        // Callers must put an ArticleModel under the key "model"; its url is the page fetched
        // below.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
        showBanner(bannerView);
    }

    private void loadArticle(String url) {
        showDialog("加载中...");
        // Jsoup's get() blocks on the network, and Android does not allow network I/O on the main
        // thread, so the fetch runs on a plain worker thread.
        new Thread() {
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.connect(url).get();
                    // Only the inner HTML of elements with class single-content is displayed. The
                    // image and link edits below walk the whole document, but they still reach
                    // this subset because it is part of the same tree.
                    Elements content = document.getElementsByClass("single-content");
                    Elements imgs = document.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        // Inline styles are dropped and the width is forced to 100%, so images
                        // scale to the web view's width and keep their aspect ratio.
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements alist = document.getElementsByTag("a");
                    for (Element a : alist) {
                        // Without href the link text stays visible but tapping it no longer
                        // navigates anywhere.
                        a.removeAttr("href");
                    }
                    Elements elements = document.getElementsByClass("reply-read");
                    if (elements != null)
                        elements.remove();
                    // If several elements carry the class, their inner HTML is joined into one
                    // string.
                    String html = content.html();
                    // View.post hands the result to the UI thread, where the dialog and the
                    // WebView have to be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // With a null base URL, relative image or link paths in the fragment
                            // are not resolved against the article's site.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            showTipDialog(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
