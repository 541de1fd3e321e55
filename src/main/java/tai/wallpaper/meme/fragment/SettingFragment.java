/*
 * Settings screen with three tappable rows: one opens FeedbackActivity, and the other two open
 * PrivacyActivity, with 1 for the policy row and 0 for the privacy row. It holds no state, and
 * initViews does nothing.
 */
package tai.wallpaper.meme.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.activty.FeedbackActivity;
import tai.wallpaper.meme.activty.PrivacyActivity;
import tai.wallpaper.meme.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        // Only the three bound ids reach this switch; any other id is ignored.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(),FeedbackActivity.class));
                break;
            case R.id.policy:
                // The int chooses which page PrivacyActivity shows: 1 from the policy row, 0 from
                // the privacy row below.
                PrivacyActivity.startPrivacy(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.startPrivacy(getContext(), 0);
                break;
        }
    }

}
