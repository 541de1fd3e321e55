// PLAIN STAND-IN for the Pangle ad SDK (an ad service, not served by Maven Central): no network, no
// real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }
}
