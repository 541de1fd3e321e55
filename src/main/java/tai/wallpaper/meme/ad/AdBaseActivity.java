package tai.wallpaper.meme.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import tai.wallpaper.meme.base.BaseActivity;

/**
 * Base of the screens with ads: a banner, and showAd as the gate before an action, which ends
 * in onPostStart.
 */
public abstract class AdBaseActivity extends BaseActivity {
    private TTNativeExpressAd bannerAd;

    @Override
    protected final void initViews() {
        initView();
    }

    protected abstract void initView();

    protected void showBanner(ViewGroup container) {
        if (AdConfig.adDisabled || container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(this), 60)
                .setImageAcceptedSize(640, 100)
                .build();
        AdSdkManager.getInstance().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                bannerAd = ads.get(0);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdDismiss() {
                        container.removeAllViews();
                    }
                });
                bannerAd.render();
                View view = bannerAd.getExpressAdView();
                if (view != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
            }
        });
    }

    /**
     * With ads on, every meizuValue-th call (the first included) shows an interstitial before
     * onPostStart.
     */
    protected void showAd() {
        if (!AdConfig.adDisabled && AdConfig.launchCount++ % Math.max(1, AdConfig.meizuValue) == 0) {
            AdSdkManager.showInterstitial(this, this::onPostStart);
        } else {
            onPostStart();
        }
    }

    protected void onPostStart() {
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
