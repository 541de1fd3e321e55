/*
 * Shows animated images from BqRepository in a two-column grid, with a banner below. loadData
 * fills the items list with either the first 40 entries or all of them, depending on the "type"
 * extra, and gives that list to the adapter. A tap stores the position and calls showAd.
 * onPostStart posts a task that opens ImgDetailsActivity with the position and items, then resets
 * the position to -1.
 */
package tai.wallpaper.meme.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdBaseActivity;
import tai.wallpaper.meme.adapter.ImageGridAdapter;
import tai.wallpaper.meme.util.BqRepository;

public final class DtActivity extends AdBaseActivity {
    private HashMap<Integer, View> viewCache;
    /**
     * This placeholder is replaced in loadData, where a missing extra becomes 1.
     */
    private int type = -1;
    private ImageGridAdapter adapter = new ImageGridAdapter();
    private int selectedPosition = -1;
    /**
     * The same list feeds the adapter and the viewer, so a grid position indexes straight into
     * what ImgDetailsActivity receives.
     */
    private final ArrayList<String> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bz;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle("动图");
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DtActivity.this.finish();
            }
        });
        ((RecyclerView) findCachedViewById(R.id.recyclerview)).setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ImageGridAdapter();
        ((RecyclerView) findCachedViewById(R.id.recyclerview)).setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setSelectedPosition(position);
                showAd();
            }
        });
        loadData();
        showBanner((FrameLayout) findCachedViewById(R.id.bannerview));
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).post(new Runnable() {
            @Override
            public void run() {
                if (getSelectedPosition() != -1) {
                    // The viewer gets the full items list, so swiping there covers exactly the
                    // entries shown in this grid.
                    ImgDetailsActivity.start(activity, getSelectedPosition(), items);
                }
                // Cleared every time, so a later onPostStart with no new tap does nothing.
                setSelectedPosition(-1);
            }
        });
    }

    private void loadData() {
        // Without the extra, type is 1 and the grid takes the truncated branch below.
        type = getIntent().getIntExtra("type", 1);
        List<String> list = BqRepository.queryBqList();
        if (type == 1) {
            // Takes entries 0 to 39. The repository must return at least 40 entries here, or
            // subList throws IndexOutOfBoundsException. For example, 120 entries give a grid of
            // 40.
            items.addAll(list.subList(0, 40));
        } else {
            // Any other type value, such as 2, shows every entry the repository returns.
            items.addAll(list);
        }
        adapter.setNewInstance(items);
    }

    // Looks up a view by id and caches it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            // A missing id caches null, and because null reads back as a miss it is looked up
            // again next time.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
