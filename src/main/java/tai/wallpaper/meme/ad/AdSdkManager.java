package tai.wallpaper.meme.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import tai.wallpaper.meme.App;

/**
 * Starts the ad SDK and shows the interstitial used by the ad gates.
 */
public class AdSdkManager {
    private static final String APP_ID = "5000000";
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), APP_ID, callback);
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * Shows an interstitial, then runs next once it closes or fails to load.
     */
    static void showInterstitial(Activity activity, Runnable next) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(300, 300)
                .setImageAcceptedSize(600, 600)
                .build();
        getInstance().createAdNative(activity).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                next.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    next.run();
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdDismiss() {
                        ad.destroy();
                        next.run();
                    }
                });
                ad.render();
                ad.showInteractionExpressAd(activity);
            }
        });
    }
}
