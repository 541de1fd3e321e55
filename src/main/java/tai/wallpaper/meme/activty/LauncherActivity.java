/*
 * Runs the splash stage: it fetches a remote config, writes ad flags and counters into the static
 * AdConfig, waits one second, and then either shows a splash ad in mSplashContainer or opens
 * MainActivity. initViews starts fetchAppConfig or fetchChannelConfig. Each fetch ends in
 * proceedToNextScreen, which posts initAdAndProceed on the handler. When ads are on,
 * initAdAndProceed starts analytics and the ad SDK and then calls loadSplashAd. Ad errors,
 * timeouts, skips, time-over, SDK init failure and disabled ads all end in openMainActivity, which
 * also finishes this activity.
 */
package tai.wallpaper.meme.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import tai.wallpaper.meme.MainActivity;
import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdConfig;
import tai.wallpaper.meme.ad.AdSdkManager;
import tai.wallpaper.meme.ad.AdSizeUtils;
import tai.wallpaper.meme.base.BaseActivity;
import tai.wallpaper.meme.entity.AdConfigModel;
import tai.wallpaper.meme.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    /**
     * Set by LauncherActivity_ViewBinding, and used to host the loaded splash ad view.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * A new instance is created on every loadSplashAd call.
     */
    private TTAdNative adNative;
    /**
     * Starts at 1 and is shared by both config fetches. With repeated errors it goes 1→2 (retry),
     * 2→3 (retry), then 3>2 ends the retries, so a fetch is sent at most three times.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd shrinks both accepted heights to four fifths.
     */
    private boolean useReducedAdSize = false;
    /** Holds the delayed start, so leaving the launcher during the delay cancels it. */
    private final Handler handler = new Handler();

    // 启动主页面
    private void openMainActivity() {
        // Every way out of the splash stage comes through here.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // Finishing means Back in MainActivity cannot return to the splash screen, and the
        // overridden finish also removes the transition animation.
        finish();
    }

    // 获取渠道配置信息
    private void fetchChannelConfig() {
        // Sends the key from AdConfig.getConfigKey() as a form post and parses the reply into
        // AdConfigModel. RxLife.toMain delivers the result on the main thread and ties the
        // subscription to this activity's lifecycle.
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", AdConfig.getConfigKey())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // On success with a non-null obj, the map drives every setting below.
                        // Otherwise only closeAd decides adDisabled.
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                String status = obj.get("status");
                                // If status is "0" and this channel's entry equals "1.1" (ignoring
                                // case), ads are disabled. Nothing else is checked for that flag.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisabled = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    // A closeAd of -1 falls back to the channel's own entry, just
                                    // like the final branch. Only the two named channels use
                                    // closeAd directly. For example, channel "vivo" with closeAd 0
                                    // and entry "1.1" leaves ads enabled.
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisabled = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisabled = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                    }
                                }
                                // Default counts: status "0" forces vacation to 0, giving
                                // meizuValue 10 and baiduValue 8. Otherwise vacation 0, 1 or 2
                                // gives 10/8, 3/3 or 1/1. Any other vacation value leaves the
                                // counts as they were.
                                AdConfig.vacation = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.vacation = 0;
                                    AdConfig.meizuValue = 10;
                                    AdConfig.baiduValue = 8;
                                } else {
                                    if (AdConfig.vacation == 0) {
                                        AdConfig.meizuValue = 10;
                                        AdConfig.baiduValue = 8;
                                    } else if (AdConfig.vacation == 1) {
                                        AdConfig.meizuValue = 3;
                                        AdConfig.baiduValue = 3;
                                    } else if (AdConfig.vacation == 2) {
                                        AdConfig.meizuValue = 1;
                                        AdConfig.baiduValue = 1;
                                    }
                                }
                                // Explicit numbers under the meizu and baidu keys override those
                                // defaults. A non-numeric value is printed and the default is
                                // kept.
                                String meizuValue = obj.get("meizu");
                                if (!TextUtils.isEmpty(meizuValue)) {
                                    try {
                                        AdConfig.meizuValue = Integer.parseInt(meizuValue);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baiduValue = obj.get("baidu");
                                if (!TextUtils.isEmpty(baiduValue)) {
                                    try {
                                        AdConfig.baiduValue = Integer.parseInt(baiduValue);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A wandoujia value of "1" or "2" is applied last and overrides
                                // everything above. For example, meizu "5" with wandoujia "2" ends
                                // with meizuValue 1 and vacation 2.
                                String wandoujia = obj.get("wandoujia");
                                if ("1".equals(wandoujia)) {
                                    AdConfig.vacation = 1;
                                    AdConfig.meizuValue = 3;
                                    AdConfig.baiduValue = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.vacation = 2;
                                    AdConfig.meizuValue = 1;
                                    AdConfig.baiduValue = 1;
                                }
                            } else {
                                // Both the missing-map case and the failed-code case reduce to:
                                // ads are off exactly when closeAd is 1.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisabled = true;
                                } else {
                                    AdConfig.adDisabled = false;
                                }
                            }
                        } else {
                            if (adConfigModel.getCloseAd() == 1) {
                                AdConfig.adDisabled = true;
                            } else {
                                AdConfig.adDisabled = false;
                            }
                        }
                        // Called once per delivered response, whatever it contained.
                        proceedToNextScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are retried by re-subscribing until retryCount passes 2. After
                        // that the app moves on with whatever AdConfig already holds.
                        if (retryCount > 2) {
                            proceedToNextScreen();
                        } else {
                            retryCount++;
                            // Calls this method again, which builds a brand-new request and
                            // subscription; the failed one has already ended.
                            fetchChannelConfig();
                        }
                    }

                    // Nothing happens here; moving on is done only in onNext and onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 初始化友盟统计
    private void initAnalytics() {
        // Starts analytics with this build's channel string, so events are grouped by channel.
        UMConfigure.init(this, AdConfig.umengAppKey,
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // 初始化广告SDK并加载开屏广告
    private void initAdAndProceed() {
        // Analytics is started only on the ads-enabled path. With ads off, the app goes straight
        // to the main screen.
        if (!AdConfig.adDisabled) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            // If the ad SDK already reports success, the ad loads at once and AdSdkManager.init is
            // skipped.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // 初始化失败时禁用广告
                        AdConfig.adDisabled = true;
                        openMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            openMainActivity();
        }
    }

    // 加载开屏广告
    private void loadSplashAd() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        float expressViewWidth = AdSizeUtils.getExpressWidth(this);
        int imageWidth = AdSizeUtils.getImageWidth(this);
        int imageHeight = AdSizeUtils.getImageHeight(this);
        float expressViewHeight = AdSizeUtils.getExpressHeight(this, imageHeight);
        // For example, an expressViewHeight of 800 becomes 640, and an imageHeight of 1920 becomes
        // (int)(7680 / 5.0f) = 1536.
        if (useReducedAdSize) {
            expressViewHeight = (expressViewHeight * 4) / 5;
            imageHeight = (int) ((imageHeight * 4) / 5.0f);
        }
        adNative = AdSdkManager.getInstance().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setDownloadType(AdConfig.vacation == 0 ? 1 : 0)
                .build();
        // The last argument is a 3000 ms load timeout. If it elapses, onTimeout sends the user to
        // the main screen.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                openMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                // 设置开屏窗口
                View v = ad.getSplashView();
                // Checking isFinishing and the container stops a late ad from being attached to a
                // screen that is already closing.
                if (v == null || mSplashContainer == null || isFinishing()) {
                    // 开屏组件没有拉到广告直接跳转主窗口
                    openMainActivity();
                } else {
                    // Clearing the container first stops an earlier ad view from stacking under
                    // the new one.
                    mSplashContainer.removeAllViews();
                    // 把广告视图添加到布局中
                    mSplashContainer.addView(v);
                    // 设置为可见
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // 广告关闭时禁用点击
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        // 禁用子View的点击事件
                        v.setClickable(false);
                        v.setEnabled(false);
                    }
                }
                // 开屏组件设置交互事件
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        openMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        openMainActivity();
                    }
                });
                // 下载类广告设置下载监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                openMainActivity();
            }
        }, 3000);

    }

    /**
     * Follows the same flow as fetchChannelConfig but differs in four ways. It queries the fixed
     * key "tai.wallpaper.meme". It first stores the app name and per-channel strings in AdConfig.
     * It has no status-"0" shortcut for adDisabled. For vacation 1 it sets meizuValue to 4 instead
     * of 3.
     */
    private void fetchAppConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", "tai.wallpaper.meme")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // 更新AdConfig中的应用配置
                                AdConfig.setAppName(obj.get("appName"));
                                AdConfig.setHuawei(obj.get("huawei"));
                                AdConfig.setVivo(obj.get("vivo"));
                                AdConfig.setXiaomi(obj.get("xiaomi"));
                                AdConfig.setOppo(obj.get("oppo"));
                                AdConfig.setThree(obj.get("three"));

                                // 根据渠道设置广告开关
                                String channel = getString(R.string.channel);
                                // With no status check here, adDisabled comes only from closeAd
                                // and the channel's entry in obj.
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisabled = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AdConfig.adDisabled = adConfigModel.getCloseAd() == 1;
                                } else {
                                    AdConfig.adDisabled = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                }

                                AdConfig.vacation = adConfigModel.getVacation();
                                // Status is read after adDisabled is set, so here it only affects
                                // vacation and the counts.
                                String status = obj.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.vacation = 0;
                                    AdConfig.meizuValue = 10;
                                    AdConfig.baiduValue = 8;
                                } else {
                                    if (AdConfig.vacation == 0) {
                                        AdConfig.meizuValue = 10;
                                        AdConfig.baiduValue = 8;
                                    } else if (AdConfig.vacation == 1) {
                                        AdConfig.meizuValue = 4;
                                        AdConfig.baiduValue = 3;
                                    } else if (AdConfig.vacation == 2) {
                                        AdConfig.meizuValue = 1;
                                        AdConfig.baiduValue = 1;
                                    }
                                }

                                String meizuValue = obj.get("meizu");
                                if (!TextUtils.isEmpty(meizuValue)) {
                                    try {
                                        AdConfig.meizuValue = Integer.parseInt(meizuValue);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baiduValue = obj.get("baidu");
                                if (!TextUtils.isEmpty(baiduValue)) {
                                    try {
                                        AdConfig.baiduValue = Integer.parseInt(baiduValue);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Applied last, so it overrides both the vacation defaults and any
                                // explicit meizu or baidu numbers.
                                String wandoujia = obj.get("wandoujia");
                                if ("1".equals(wandoujia)) {
                                    AdConfig.vacation = 1;
                                    AdConfig.meizuValue = 3;
                                    AdConfig.baiduValue = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.vacation = 2;
                                    AdConfig.meizuValue = 1;
                                    AdConfig.baiduValue = 1;
                                }

                            } else {
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisabled = true;
                                } else {
                                    AdConfig.adDisabled = false;
                                }
                            }
                        } else {
                            if (adConfigModel.getCloseAd() == 1) {
                                AdConfig.adDisabled = true;
                            } else {
                                AdConfig.adDisabled = false;
                            }
                        }
                        proceedToNextScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same counter as fetchChannelConfig, allowing at most three
                        // attempts in total before moving on.
                        if (retryCount > 2) {
                            proceedToNextScreen();
                            return;
                        }
                        retryCount++;
                        fetchAppConfig();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * An empty code id forces ads off, so initAdAndProceed goes straight to MainActivity. The
     * one-second delay runs on the handler, so onDestroy can cancel it.
     */
    private void proceedToNextScreen() {
        // 检查是否有广告ID
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adDisabled = true;
        }
        // 延迟1秒后再初始化广告
        handler.postDelayed(this::initAdAndProceed, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {

        // 判断 Activity 是否是从已有实例唤起的，是则直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // 重置计数器
        AdConfig.launchCount = 0;
        AdConfig.splashCount = 0;
        // A config key of "1" always uses fetchAppConfig. Any other key uses fetchChannelConfig
        // only if a code id exists, otherwise fetchAppConfig.
        if ("1".equals(AdConfig.getConfigKey())) {
            fetchAppConfig();
        } else {
            // 判断codeId是否存在
            if (!TextUtils.isEmpty(AdConfig.getCodeId())) {
                // codeId存在，获取渠道配置
                fetchChannelConfig();
            } else {
                // codeId不存在，获取应用配置
                fetchAppConfig();
            }
        }
    }

    /**
     * Every finish, including the one in openMainActivity, runs without a transition animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are set before super.onCreate, because
        // requestWindowFeature fails once content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops a delayed start that has not run yet, and detaches the splash ad view so the
        // container no longer holds it once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
