/*
 * Shows a fixed set of meme images from BqbModel in a two-column grid, with a banner below. A tap
 * stores the item's position and calls showAd. Later, onPostStart posts a task that opens
 * ImgDetailsActivity at that position with the same URL list, then clears the position back to -1.
 * Views are found through a per-activity cache keyed by id.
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

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdBaseActivity;
import tai.wallpaper.meme.adapter.ImageTabAdapter;
import tai.wallpaper.meme.entity.BqbModel;

public final class BqbActivity extends AdBaseActivity {
    /**
     * Created lazily on the first findCachedViewById call; it maps view ids to the views found.
     */
    private HashMap<Integer, View> viewCache;
    private ImageTabAdapter adapter = new ImageTabAdapter();
    /**
     * A value of -1 means no open is pending; any other value is a grid index waiting for
     * onPostStart.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bqb;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle("表情包");
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BqbActivity.this.finish();
            }
        });
        ((RecyclerView) findCachedViewById(R.id.recyclerview)).setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ImageTabAdapter();
        ((RecyclerView) findCachedViewById(R.id.recyclerview)).setAdapter(adapter);
        // A tap only records the position and calls showAd; the viewer is opened from
        // onPostStart, not here.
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
        // The base behaviour runs first; the posted task then runs later on the UI thread through
        // the top bar's message queue.
        super.onPostStart();
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).post(new Runnable() {
            @Override
            public void run() {
                if (getSelectedPosition() != -1) {
                    // The position indexes BqbModel.getImageUrls(), the same list given to the
                    // adapter in loadData.
                    ImgDetailsActivity.start(activity, getSelectedPosition(), (ArrayList<String>) BqbModel.getImageUrls());
                }
                // The reset happens whether or not a viewer was opened, so a later onPostStart
                // with no new tap opens nothing.
                setSelectedPosition(-1);
            }
        });
    }

    private void loadData() {
        // The adapter's indices come straight from this list, which is why the stored position can
        // index BqbModel.getImageUrls() again in onPostStart.
        adapter.setNewInstance(BqbModel.getImageUrls());
        adapter.setEmptyView(R.layout.empty);
        // The empty layout set above is shown only while the list has no items.
        adapter.setUseEmpty(true);
    }

    // Looks up a view by id and caches it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is cached too, but get returns null for it again, so the lookup simply
        // repeats on the next call for that id.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Read by the task posted in onPostStart; it returns -1 when no tap is pending.
     */
    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
