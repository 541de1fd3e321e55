/*
 * Lists wallpapers of one category in a two-column grid. loadData reads the "type" extra and uses
 * LitePal to query the Bzmodel rows whose type column matches. A tap stores the position and calls
 * showAd. onPostStart then posts a task that opens ImgDetailActivity with that position and type,
 * and resets the position to -1.
 */
package tai.wallpaper.meme.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdBaseActivity;
import tai.wallpaper.meme.adapter.BzAdapter;
import tai.wallpaper.meme.entity.Bzmodel;

public final class BzActivity extends AdBaseActivity {
    private HashMap<Integer, View> viewCache;
    /**
     * Filled in by loadData and passed on to the detail screen, which runs its own query with it.
     */
    private String type = "";
    private BzAdapter adapter = new BzAdapter();
    /**
     * A value of -1 means no tap is pending; otherwise it holds the grid index that onPostStart
     * will open.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bz;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle("壁纸");
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BzActivity.this.finish();
            }
        });
        ((RecyclerView) findCachedViewById(R.id.recyclerview)).setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new BzAdapter();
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
                    // The detail screen receives the type, not the list, and re-runs the same
                    // "type = ?" query. The position lands on the tapped wallpaper only if both
                    // queries return rows in the same order. Passing false selects exact type
                    // matching there rather than a name search.
                    ImgDetailActivity.start(activity, getSelectedPosition(), type, false);
                }
                // The reset always runs, so each tap opens the viewer at most once.
                setSelectedPosition(-1);
            }
        });
    }

    private void loadData() {
        // String.valueOf turns a missing extra into the text "null". The query then looks for rows
        // whose type is literally "null" instead of throwing.
        type = String.valueOf(getIntent().getStringExtra("type"));
        // The type is bound as a parameter of the where clause rather than spliced into the SQL
        // text.
        List<Bzmodel> list = LitePal.where("type = ?", type).find(Bzmodel.class);
        adapter.setNewInstance(list);
        adapter.setEmptyView(R.layout.empty);
        adapter.setUseEmpty(true);
    }

    // Looks up a view by id and caches it for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored but still reads back as null, so the view is searched again on
        // the next call.
        if (view == null) {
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
