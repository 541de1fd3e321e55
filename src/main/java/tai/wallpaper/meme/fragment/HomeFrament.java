/*
 * Shows a two-column grid of up to ten Bzmodel rows of one type, read from the LitePal database,
 * plus five category buttons. A tap on a button or a grid cell only records an action code in
 * pendingAction, and for cells also the position in pendingPosition, then calls requestAction from
 * AdFragment. The screen is opened later, in onActionReady, which switches on that code and then
 * clears it to -1. Codes 1 to 5 open BzActivity with a category string, and code 6 opens
 * ImgDetailActivity at the tapped position.
 */
package tai.wallpaper.meme.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.activty.BzActivity;
import tai.wallpaper.meme.activty.ImgDetailActivity;
import tai.wallpaper.meme.ad.AdFragment;
import tai.wallpaper.meme.adapter.BzAdapter;
import tai.wallpaper.meme.entity.Bzmodel;

public class HomeFrament extends AdFragment {
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib)
    QMUIAlphaImageButton qib;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bttj)
    TextView bttj;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Created in initViews before loadStars runs, because loadStars pushes its query result into
     * this adapter.
     */
    BzAdapter adapter;
    /**
     * -1 means nothing is pending, and 1 to 6 pick a destination in onActionReady; a second tap
     * before onActionReady runs overwrites the first.
     */
    private int pendingAction = -1;
    /**
     * Read only for action 6, and not reset, so it keeps the last tapped cell index.
     */
    private int pendingPosition = -1;

    /**
     * Replaces the grid contents with at most ten rows whose type column equals the given string;
     * the query sets no order, so row order is whatever the database returns.
     */
    private void loadStars() {
        List<Bzmodel> list = LitePal.where("type = ?", "明星")
                .limit(10)
                .find(Bzmodel.class);
        adapter.setNewInstance(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
        // Two columns, so ten rows fill five grid rows.
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new BzAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position is passed on with the same type string that loadStars
                // queried, so tapping the third cell stores 2 and ImgDetailActivity is asked for
                // item 2 of that type.
                pendingPosition = position;
                pendingAction = 6;
                requestAction();
            }
        });

        loadStars();
    }

    @Override
    protected void onActionReady() {
        // Posting to the button's message queue runs the switch on the main thread after the
        // current work finishes, which is where startActivity is called from.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // -1 and any code not listed fall through and open nothing.
                switch (pendingAction) {
                    case 1:
                        intent.setClass(activity, BzActivity.class);
                        intent.putExtra("type", "绘画");
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(activity, BzActivity.class);
                        intent.putExtra("type", "动漫");
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(activity, BzActivity.class);
                        intent.putExtra("type", "影视");
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(activity, BzActivity.class);
                        intent.putExtra("type", "人物");
                        startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(activity, BzActivity.class);
                        intent.putExtra("type", "明星");
                        startActivity(intent);
                        break;
                    case 6:
                        ImgDetailActivity.start(activity, pendingPosition, "明星", false);
                        break;
                }
                // Cleared so a later onActionReady with no new tap opens nothing.
                pendingAction = -1;
            }
        });
    }

    @OnClick({R.id.qib, R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4})
    public void onClick(View view) {
        // Stays -1 for an id that is not listed, so no request is made.
        int action = -1;
        switch (view.getId()) {
            // qib maps to 5 while qib1 to qib4 map to 1 to 4, and onActionReady turns each code
            // into a category string.
            case R.id.qib:
                action = 5;
                break;
            case R.id.qib1:
                action = 1;
                break;
            case R.id.qib2:
                action = 2;
                break;
            case R.id.qib3:
                action = 3;
                break;
            case R.id.qib4:
                action = 4;
                break;
        }
        if (action != -1) {
            pendingAction = action;
            requestAction();
        }

    }
}
