/*
 * Opens MainActivity with ads off and checks its bottom tab bar, the home tab, and the quotes and
 * settings tabs. Each test taps views, then either checks fragment visibility or reads the started
 * intent through next, which also checks the target class. tab finds a tab's view by fragment
 * class in the fragment manager.
 */
package tai.wallpaper.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.wallpaper.meme.activty.BzActivity;
import tai.wallpaper.meme.activty.FeedbackActivity;
import tai.wallpaper.meme.activty.ImgDetailActivity;
import tai.wallpaper.meme.activty.PrivacyActivity;
import tai.wallpaper.meme.ad.AdConfig;
import tai.wallpaper.meme.adapter.BzAdapter;
import tai.wallpaper.meme.entity.Bzmodel;
import tai.wallpaper.meme.fragment.HomeFrament;
import tai.wallpaper.meme.fragment.SettingFragment;
import tai.wallpaper.meme.fragment.Tab2Frament;
import tai.wallpaper.meme.fragment.Tab3Frament;
import tai.wallpaper.meme.fragment.Tab4Fragment;

/** The main screen: tab bar, home tab, 语录 tab and settings tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Built afresh in setUp for every test, so taps in one test do not carry over.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.adDisabled = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabBarShowsOnlyTheCheckedTab() {
        // tabs and ids line up by index: ids[t] is the radio button that should show tabs.get(t).
        List<Class<?>> tabs = Arrays.asList(HomeFrament.class, Tab2Frament.class, Tab3Frament.class,
                Tab4Fragment.class, SettingFragment.class);
        int[] ids = {R.id.rb_home, R.id.rb_dt, R.id.rb_diy, R.id.rb_quotes, R.id.rb_setting};
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        // The fragment manager may hold other fragments, so only the five tab fragments are kept,
        // and all five must be present.
        all.removeIf(f -> !tabs.contains(f.getClass()));
        assertEquals(5, all.size());
        // Visits every tab once in a mixed order and ends back on home, so a return to an earlier
        // tab is also checked; after each tap exactly the matching fragment is visible.
        for (int t : new int[] {0, 4, 1, 3, 2, 0}) {
            TestSupport.tap(main.findViewById(ids[t]));
            for (Fragment f : all) {
                assertEquals(f + " on tab " + t, f.getClass() == tabs.get(t), f.isVisible());
            }
        }
    }

    @Test
    public void homeListsTenStarsAndOpensTypesAndDetail() {
        View home = tab(HomeFrament.class);
        RecyclerView rv = home.findViewById(R.id.rv);
        // The home grid shows ten wallpapers, all of type 明星.
        List<Bzmodel> shown = ((BzAdapter) rv.getAdapter()).getData();
        assertEquals(10, shown.size());
        for (Bzmodel m : shown) {
            assertEquals("明星", m.getType());
        }
        // Each of the five buttons opens BzActivity with the type at the same index.
        int[] ids = {R.id.qib, R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4};
        String[] types = {"明星", "绘画", "动漫", "影视", "人物"};
        for (int i = 0; i < ids.length; i++) {
            TestSupport.tap(home.findViewById(ids[i]));
            assertEquals(types[i], next(BzActivity.class).getStringExtra("type"));
        }
        // Row 1 opens the detail screen at position 1 within type 明星.
        TestSupport.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(ImgDetailActivity.class);
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals("明星", detail.getStringExtra("type"));
    }

    @Test
    public void quotesTabAndSettingsOpenTheirScreens() {
        TestSupport.tap(main.findViewById(R.id.rb_quotes));
        View quotes = tab(Tab4Fragment.class);
        QMUITopBarLayout bar = quotes.findViewById(R.id.topbar);
        assertEquals("语录", String.valueOf(bar.getTitleView().getText()));
        // isShown also needs every parent to be visible, so this fails if the tab itself is
        // hidden.
        assertTrue(quotes.findViewById(R.id.list).isShown());

        TestSupport.tap(main.findViewById(R.id.rb_setting));
        View settings = tab(SettingFragment.class);
        // Feedback opens FeedbackActivity; next checks the class and the intent is not read
        // further.
        TestSupport.tap(settings.findViewById(R.id.feedback));
        next(FeedbackActivity.class);
        TestSupport.tap(settings.findViewById(R.id.policy));
        // policy passes type 1 and layoutPrivacy passes type 0 to PrivacyActivity, which PagesTest
        // maps to the user agreement and the privacy policy.
        assertEquals(1, next(PrivacyActivity.class).getIntExtra("type", -1));
        TestSupport.tap(settings.findViewById(R.id.layoutPrivacy));
        assertEquals(0, next(PrivacyActivity.class).getIntExtra("type", -1));
    }

    /**
     * Returns the view of the first fragment of the given class, and fails the test if the manager
     * has none.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " missing");
    }

    private Intent next(Class<?> screen) {
        // Removes the intent from the queue, so each call checks the next started screen in order.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
