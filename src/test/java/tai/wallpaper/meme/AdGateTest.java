package tai.wallpaper.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.wallpaper.meme.activty.BzActivity;
import tai.wallpaper.meme.activty.ImgDetailActivity;
import tai.wallpaper.meme.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    @Before
    public void setUp() {
        AdConfig.setHuawei("c");
        AdConfig.launchCount = AdConfig.splashCount = 0;
        AdConfig.meizuValue = AdConfig.baiduValue = 2;
    }

    /** Ads off: no banner, no interstitial; grid taps and home buttons act at once. */
    @Test
    public void withAdsOffTheGatesGoStraightOn() {
        AdConfig.adDisabled = true;
        Activity bz = bz();
        assertEquals(0, ((ViewGroup) bz.findViewById(R.id.bannerview)).getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(ImgDetailActivity.class.getName(), gate(bz, item(bz), false));
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BzActivity.class.getName(), gate(main, main.findViewById(R.id.qib), false));
    }

    /** Ads on: a banner shows; the first action and every meizuValue-th after wait for the interstitial. */
    @Test
    public void withAdsOnTheInterstitialComesFirstByTheCounter() {
        AdConfig.adDisabled = false;
        Activity bz = bz();
        assertEquals(1, ((ViewGroup) bz.findViewById(R.id.bannerview)).getChildCount());
        boolean[] ads = {true, false, true, false};
        for (int i = 0; i < ads.length; i++) {
            assertEquals(ImgDetailActivity.class.getName(), gate(bz, item(bz), ads[i]));
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BzActivity.class.getName(), gate(main, main.findViewById(R.id.qib), true));
    }

    private static Activity bz() {
        Intent intent = new Intent().putExtra("type", "明星");
        Activity bz = Robolectric.buildActivity(BzActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return bz;
    }

    private static View item(Activity bz) {
        return ((RecyclerView) bz.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    /** Taps the view and returns the class the screen then starts, checking the interstitial. */
    private static String gate(Activity screen, View view, boolean ad) {
        int shown = ShadowDialog.getShownDialogs().size();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ad ? shown + 1 : shown, ShadowDialog.getShownDialogs().size());
        if (ad) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertFalse(dialog.isShowing());
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
