package tai.wallpaper.meme.ad;

import androidx.fragment.app.FragmentActivity;

import tai.wallpaper.meme.base.BaseFragment;

/**
 * Base of the tabs with ads: requestAction is the gate before an action, ending in onActionReady.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * With ads on, every baiduValue-th call (the first included) shows an interstitial first.
     */
    protected void requestAction() {
        FragmentActivity host = getActivity();
        if (!AdConfig.adDisabled && host != null
                && AdConfig.splashCount++ % Math.max(1, AdConfig.baiduValue) == 0) {
            AdSdkManager.showInterstitial(host, this::onActionReady);
        } else {
            onActionReady();
        }
    }

    protected abstract void onActionReady();
}
