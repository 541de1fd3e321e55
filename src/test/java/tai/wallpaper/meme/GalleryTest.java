/*
 * Drives the wallpaper and animated-image screens under Robolectric and checks what each one shows
 * and which screen it starts next. Every test builds activities through open, taps views, then
 * reads the queued start intent with next and compares its extras. dt holds the 50 image names
 * from BqRepository, and the grids and pagers are compared against it. A download counts as done
 * when the file appears under App's save path and the success toast shows, so setUp must first
 * give the shadow environment an external directory and grant all-files access.
 */
package tai.wallpaper.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.wallpaper.meme.activty.BzActivity;
import tai.wallpaper.meme.activty.DtActivity;
import tai.wallpaper.meme.activty.ImgDetailActivity;
import tai.wallpaper.meme.activty.ImgDetailsActivity;
import tai.wallpaper.meme.ad.AdConfig;
import tai.wallpaper.meme.entity.Bzmodel;
import tai.wallpaper.meme.fragment.Tab2Frament;
import tai.wallpaper.meme.util.BqRepository;

/** Wallpaper and animated-image screens: grids, detail pagers and downloads. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so this is read once per test; tests slice it by
     * index, so its order must match what the screens list.
     */
    private final List<String> dt = BqRepository.queryBqList();

    @Before
    public void setUp() {
        // Set before any activity is built so every screen in these tests starts with ads turned
        // off.
        AdConfig.adDisabled = true;
        ShadowEnvironment.addExternalDir("sdcard");
        // The search test turns this back off for itself; every other test relies on downloads
        // being allowed.
        TestSupport.allFilesAccess(true);
    }

    @Test
    public void bzShowsOneTypeAndOpensDetail() {
        // With type 绘画 the grid holds three wallpapers, and the third is checked to carry that
        // type too.
        BzActivity bz = open(BzActivity.class, new Intent().putExtra("type", "绘画"));
        RecyclerView rv = bz.findViewById(R.id.recyclerview);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(3, rows.size());
        assertEquals("绘画", ((Bzmodel) rows.get(2)).getType());
        // Tapping row 1 must pass its adapter position and the same type on to the detail screen.
        TestSupport.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(bz, ImgDetailActivity.class);
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals("绘画", detail.getStringExtra("type"));

        // A BzActivity started without a type extra gets an empty list and shows the adapter's
        // empty view instead.
        BaseQuickAdapter<?, ?> none = (BaseQuickAdapter<?, ?>) ((RecyclerView) open(BzActivity.class,
                new Intent()).findViewById(R.id.recyclerview)).getAdapter();
        assertTrue(none.getData().isEmpty() && none.hasEmptyView());
    }

    @Test
    public void detailPagesTypeFromPositionDownloadsAndCloses() {
        // Position 3 in type 明星 gives a pager of 12 images, scrolled so that item 3 is the first
        // visible one.
        ImgDetailActivity.start(app, 3, "明星", false);
        ImgDetailActivity d = open(ImgDetailActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rv = d.findViewById(R.id.rvImage);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(3, first(rv));
        // Item 3 is saved as mx04_d.png: the file number counts from one, so position 3 becomes
        // 04.
        download(d, "mx04_d.png");
        TestSupport.tap(d.findViewById(R.id.back));
        assertTrue(d.isFinishing());
    }

    @Test
    public void searchMatchesNamesAndWithoutAccessAsksForIt() {
        // Withdrawn before the screen opens, so the download tap must ask for access rather than
        // write a file.
        TestSupport.allFilesAccess(false);
        // With the search flag true, the name 明星 1 matches four images rather than the whole type.
        ImgDetailActivity.start(app, 0, "明星 1", true);
        ImgDetailActivity d = open(ImgDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(4, ((RecyclerView) d.findViewById(R.id.rvImage)).getAdapter().getItemCount());
        TestSupport.tap(d.findViewById(R.id.ivDownload));
        // The request is started for result with code 1025 and the system's all-files-access
        // settings action, and no file is written for item 0.
        ShadowActivity.IntentForResult asked = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(1025, asked.requestCode);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        assertFalse(new File(App.getContext().getSavePath(), "mx01_d.png").exists());
    }

    @Test
    public void dtTabShowsGridAndStripAndOpensScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the rb_dt tab shows Tab2Frament; the loop keeps the view of the last such
        // fragment, and tab stays null if none is found.
        TestSupport.tap(main.findViewById(R.id.rb_dt));
        View tab = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof Tab2Frament ? f.getView() : tab;
        }
        RecyclerView rv = tab.findViewById(R.id.rv);
        RecyclerView rv1 = tab.findViewById(R.id.rv1);
        // The upper grid shows the first 16 names and the strip shows the 9 names at indexes 40 to
        // 48, as the detail intents below confirm.
        assertEquals(16, rv.getAdapter().getItemCount());
        assertEquals(9, rv1.getAdapter().getItemCount());
        // The two buttons open DtActivity with type 1 and type 2.
        TestSupport.tap(tab.findViewById(R.id.qib));
        assertEquals(1, next(main, DtActivity.class).getIntExtra("type", -1));
        TestSupport.tap(tab.findViewById(R.id.qib1));
        assertEquals(2, next(main, DtActivity.class).getIntExtra("type", -1));
        // A tapped item sends its position within its own list together with that list, not the
        // whole of dt.
        TestSupport.tap(rv.findViewHolderForAdapterPosition(2).itemView);
        assertDetails(next(main, ImgDetailsActivity.class), 2, dt.subList(0, 16));
        TestSupport.tap(rv1.findViewHolderForAdapterPosition(1).itemView);
        assertDetails(next(main, ImgDetailsActivity.class), 1, dt.subList(40, 49));
    }

    @Test
    public void dtType1ShowsFirst40OtherTypesAllAndOpensDetails() {
        // Type 1 lists only the first 40 of the 50 names; any other type, here 2, lists all of
        // them in order.
        assertEquals(50, dt.size());
        assertEquals(dt.subList(0, 40), grid(open(DtActivity.class, new Intent().putExtra("type", 1))));
        DtActivity all = open(DtActivity.class, new Intent().putExtra("type", 2));
        assertEquals(dt, grid(all));
        // Position 3 in the full grid opens the pager with position 3 and the full list.
        TestSupport.tap(((RecyclerView) all.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(3).itemView);
        assertDetails(next(all, ImgDetailsActivity.class), 3, dt);
    }

    @Test
    public void detailsPagesListAndDownloadsTheSettledPage() {
        // The pager opens on position 5 of all 50 names, so the first download saves dt06.gif.
        ImgDetailsActivity.start(app, 5, new ArrayList<>(dt));
        ImgDetailsActivity d = open(ImgDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rv = d.findViewById(R.id.rvImage);
        assertEquals(50, rv.getAdapter().getItemCount());
        assertEquals(5, first(rv));
        download(d, "dt06.gif");
        // After a smooth scroll to 8 the test waits for the scroll to stop with item 8 first, so
        // the next download must take the page that settled, dt09.gif, not the one it started on.
        rv.smoothScrollToPosition(8);
        assertTrue(TestSupport.waitFor(() -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && first(rv) == 8, 5000));
        download(d, "dt09.gif");
    }

    private void download(Activity screen, String name) {
        File saved = new File(App.getContext().getSavePath(), name);
        // The toast history is cleared so a success toast from an earlier download cannot satisfy
        // the wait; the file must also have content, and the name serves as the failure message.
        ShadowToast.reset();
        TestSupport.tap(screen.findViewById(R.id.ivDownload));
        assertTrue(name, TestSupport.waitFor(() -> saved.length() > 0
                && "下载成功".equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    /**
     * Checks that the pager intent carries the tapped position and exactly the list the tapped
     * grid showed.
     */
    private static void assertDetails(Intent intent, int position, List<String> list) {
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(list, intent.getStringArrayListExtra("imgList"));
    }

    private static List<?> grid(Activity screen) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter()).getData();
    }

    /**
     * Index of the first visible row; the cast assumes a LinearLayoutManager and throws otherwise.
     */
    private static int first(RecyclerView rv) {
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible before it is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls see consecutive
     * starts; if nothing was started the component lookup throws.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
