// PLAIN STAND-IN for the Pangle ad SDK (an ad service, not served by Maven Central): no network, no
// real ads. Each ad is a blank view that shows, then ends itself after 1000 ms.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

/**
 * Each load ignores its AdSlot, never calls onError or onTimeout, and answers by a post to the
 * main looper, so listeners run only once a test idles that looper. Splash and express ads call
 * onAdShow, then end after SHOW_MS: the splash with onAdTimeOver, the express ad by closing its
 * dialog and calling onAdDismiss. Destroy cancels only the express ad's pending posts.
 */
class StandInAdNative implements TTAdNative {
    /** Interaction type 2: opens in a browser (4 would be a download ad). */
    private static final int TYPE = 2;
    private static final long SHOW_MS = 1000;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMs) {
        main.post(() -> listener.onSplashAdLoad(new Splash(new View(context))));
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (60 * context.getResources().getDisplayMetrics().density)));
        main.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new Express(view))));
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadBannerExpressAd(adSlot, listener);
    }

    private class Splash implements TTSplashAd {
        private final View view;

        Splash(View view) {
            this.view = view;
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return TYPE;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            main.post(() -> listener.onAdShow(view, TYPE));
            main.postDelayed(listener::onAdTimeOver, SHOW_MS);
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    private class Express implements TTNativeExpressAd {
        private final View view;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private AdInteractionListener listener;
        private Dialog dialog;

        Express(View view) {
            this.view = view;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void render() {
            handler.post(() -> {
                if (listener != null) listener.onAdShow(view, TYPE);
            });
            handler.postDelayed(this::dismiss, SHOW_MS);
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.show();
            render();
        }

        private void dismiss() {
            closeDialog();
            if (listener != null) listener.onAdDismiss();
        }

        private void closeDialog() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }

        @Override
        public void destroy() {
            handler.removeCallbacksAndMessages(null);
            listener = null;
            closeDialog();
        }
    }
}
