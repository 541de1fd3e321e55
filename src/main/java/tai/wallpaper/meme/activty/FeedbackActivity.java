/*
 * Feedback form screen with a banner. Its back icon finishes the activity. The submit button,
 * bound through onViewClick, shows a success toast and then finishes.
 */
package tai.wallpaper.meme.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdBaseActivity;

public class FeedbackActivity extends AdBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // The back icon is wired here by hand, while submit is wired by the generated binding
        // through @OnClick.
        back.setOnClickListener(v -> onBackClick(v));
        showBanner(bannerView);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        // The id check keeps this handler correct if more ids are added to the @OnClick list.
        if (view.getId() == R.id.btnSubmit) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
