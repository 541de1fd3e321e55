/*
 * Copies the splash_container view into LauncherActivity.mSplashContainer. findRequiredViewAsType
 * throws if the layout lacks it or it is not a FrameLayout.
 */
package tai.wallpaper.meme.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tai.wallpaper.meme.R;

/**
 * 广告页
 */
public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    public void unbind() {

    }
}
