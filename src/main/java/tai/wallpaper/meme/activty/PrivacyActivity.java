/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the int "type" extra. After each
 * page loads, it calls two JavaScript functions in the page to insert the company name and the app
 * name. startPrivacy builds the Intent so callers only supply the type. The top bar title follows
 * the same type, and its left button closes the screen.
 */
package tai.wallpaper.meme.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.base.BaseActivity;

/**
 * 隐私协议
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * The type is 0 for the privacy policy, 2 for the purchase notice, and any other value for the
     * user agreement.
     */
    public static void startPrivacy(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // With no extra the type defaults to 0, which opens the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be on, or the evaluateJavascript calls in onPageFinished would not
        // run.
        webView.getSettings().setJavaScriptEnabled(true); // 允许加载 JavaScript
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 调用页面中的 JavaScript 函数
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        // For example, type 1 matches neither 0 nor 2, so it falls through to the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // The left-hand button uses a back icon and just closes this screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
