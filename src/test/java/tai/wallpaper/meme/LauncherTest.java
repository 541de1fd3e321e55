/*
 * Runs LauncherActivity against local config servers and records how each config answer sets the
 * ad rules in AdConfig. launch resets the AdConfig fields and starts the launcher. It then waits
 * until the launcher either puts an ad into the splash container or starts the next screen, and
 * returns a summary string for the tests to compare; every path must end at MainActivity. Each
 * server is stopped in finally before the next case, so every launch sees only its own answer.
 */
package tai.wallpaper.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.wallpaper.meme.activty.LauncherActivity;
import tai.wallpaper.meme.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Each answer takes a different rule branch; the result is "ads|off vacation meizu baidu". */
    @Test
    public void configAnswersSetTheAdRulesAndLeadToTheMainScreen() throws Exception {
        // Each row holds the code id given to AdConfig.setHuawei (null for none), the config
        // answer and the expected summary from launch.
        String[][] cases = {
                {"c", "{'code':500,'closeAd':1}", "off -1 -1 -1"},
                {"c", "{'code':500,'closeAd':0}", "ads -1 -1 -1"},
                {"c", "{'code':200,'closeAd':1}", "off -1 -1 -1"},
                {"c", "{'code':200,'closeAd':0}", "ads -1 -1 -1"},
                {"c", "{'code':200,'closeAd':0,'vacation':2,'obj':{'status':'0','huawei':'1.1'}}", "off 0 10 8"},
                {"c", "{'code':200,'closeAd':-1,'vacation':1,'obj':{'status':'1','huawei':'1.1'}}", "off 1 3 3"},
                {"c", "{'code':200,'closeAd':1,'vacation':2,'obj':{'status':'1','huawei':'1.0'}}", "off 2 1 1"},
                {"c", "{'code':200,'closeAd':0,'vacation':0,'obj':{'huawei':'1.1','meizu':'7','baidu':'x'}}", "ads 0 7 8"},
                {"c", "{'code':200,'closeAd':0,'vacation':0,'obj':{'meizu':'7','wandoujia':'1'}}", "ads 1 3 3"},
                {"c", "{'code':200,'closeAd':0,'vacation':1,'obj':{'baidu':'9','wandoujia':'2'}}", "ads 2 1 1"},
                {null, "{'code':200,'closeAd':0,'vacation':0,'obj':{'status':'1'}}", "off 0 10 8"},
                {null, "{'code':200,'closeAd':0,'vacation':1,'obj':{'status':'1','huawei':'887'}}", "ads 1 4 3"},
        };
        for (String[] c : cases) {
            // The answer is filed under the huawei key when a code id is set and under the plain
            // key otherwise, so the launcher must read the key that matches.
            String key = c[0] == null ? "tai.wallpaper.meme" : "tai.wallpaper.meme.huawei";
            ConfigServer server = TestSupport.server("{'" + key + "':" + c[1] + "}");
            try {
                // The config text doubles as the failure message, so a broken row names itself.
                assertEquals(c[1], c[2], launch(c[0]));
            } finally {
                server.stop();
            }
        }
        // Only the last row carries huawei 887, and it ran with no code id, so the launcher took
        // its code id from the config answer.
        assertEquals("887", AdConfig.getCodeId());
    }

    /** A failing server gets three requests on either path, then the launcher moves on. */
    @Test
    public void errorsAreRetriedTwiceThenTheLauncherMovesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Listens on TestSupport.PORT so the launcher's config requests reach this handler, which
        // answers every request with status 500 and no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", TestSupport.PORT), 0);
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        server.start();
        try {
            assertEquals("off -1 -1 -1", launch(null));
            // One request plus two retries; the counter is zeroed so the second launch is counted
            // alone.
            assertEquals(3, requests.getAndSet(0));
            // With failing answers, ads stay off without a code id and stay on with one.
            assertEquals("ads -1 -1 -1", launch("c"));
            assertEquals(3, requests.get());
        } finally {
            server.stop(0);
        }
    }

    private static String launch(String codeId) {
        // Every AdConfig field the summary reads is reset first, so a value left by an earlier
        // case cannot pass for this one.
        AdConfig.setHuawei(codeId);
        AdConfig.adDisabled = false;
        AdConfig.vacation = AdConfig.meizuValue = AdConfig.baiduValue = -1;
        long start = SystemClock.uptimeMillis();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // Waits until an ad is placed in the splash container or a next screen is started,
        // whichever comes first.
        assertTrue(TestSupport.waitFor(() -> splash.getChildCount() > 0
                || shadowOf(launcher).peekNextStartedActivity() != null, 20000));
        // Either way the launcher must hold for at least a second.
        assertTrue(SystemClock.uptimeMillis() - start >= 1000);
        boolean ads = splash.getChildCount() > 0;
        // An ad appears exactly when ads are left enabled, and while it shows, no screen may have
        // been started yet.
        assertEquals(!AdConfig.adDisabled, ads);
        if (ads) {
            assertNull(shadowOf(launcher).peekNextStartedActivity());
        }
        // A one-slot array lets the lambda hand back the intent that getNextStartedActivity
        // removes from the queue.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null, 5000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // For example, an ad with vacation 1, meizu 4 and baidu 3 gives ads 1 4 3.
        return (ads ? "ads " : "off ") + AdConfig.vacation + " " + AdConfig.meizuValue + " " + AdConfig.baiduValue;
    }
}
