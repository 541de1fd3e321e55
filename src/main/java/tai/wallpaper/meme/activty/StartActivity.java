/*
 * Gates the app on privacy consent. PrivacyHelper reports whether it is showing the consent
 * prompt; if not, LauncherActivity starts at once. If it is, the agree or refuse callback decides
 * whether to start LauncherActivity or simply close.
 */
package tai.wallpaper.meme.activty;

import android.content.Intent;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.base.BaseActivity;
import tai.wallpaper.meme.view.PrivacyHelper;

/**
 * 欢迎页
 */
public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // 检查隐私政策，如果需要显示，回调处理
        boolean shouldShow = PrivacyHelper.showPrivacyIfNeeded(this, new PrivacyHelper.PrivacyCallback() {
            @Override
            public void onAgree() {
                // 用户同意，继续应用启动
                Intent intent = new Intent(activity, LauncherActivity.class);
                startActivity(intent);
                // Finishing keeps this screen out of the back stack, so Back from later screens
                // cannot return to it.
                finish();
            }

            @Override
            public void onRefuse() {
                // 用户不同意，退出应用
                finish();
            }
        });

        // 如果不需要显示隐私政策，直接跳转
        if (!shouldShow) {
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            // The return value covers the no-prompt case, while the callbacks cover the prompt
            // case, so exactly one of them moves on.
            finish();
        }
        // 如果需要显示隐私政策，等待用户操作后会通过回调处理
    }
}
