/*
 * Shows two image grids cut from the one list that BqRepository.queryBqList returns: items 0 to 15
 * in a four-column grid and items 40 to 48 in a three-column grid, plus two buttons. Taps set
 * pendingAction (1 or 2 for the buttons, 3 or 4 for the grids), store pendingPosition and call
 * requestAction. onActionReady later opens DtActivity with an int type, or ImgDetailsActivity with
 * the tapped grid's own list, then resets the code to -1.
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

import java.util.ArrayList;
import java.util.List;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.activty.DtActivity;
import tai.wallpaper.meme.activty.ImgDetailsActivity;
import tai.wallpaper.meme.ad.AdFragment;
import tai.wallpaper.meme.adapter.ImageGridAdapter;
import tai.wallpaper.meme.adapter.ImageGridSecondAdapter;
import tai.wallpaper.meme.util.BqRepository;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib)
    QMUIAlphaImageButton qib;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.bttj)
    TextView bttj;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dthj)
    TextView dthj;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    ImageGridAdapter gridAdapter; // 前16张 四列
    ImageGridSecondAdapter stripAdapter; // 后9张 三列
    private int pendingAction = -1;
    private int pendingPosition = -1;
    /**
     * Each grid's list is handed both to its adapter and to ImgDetailsActivity, so a grid position
     * is also an index into the list that is sent.
     */
    private ArrayList<String> topImages = new ArrayList<>();
    private ArrayList<String> bottomImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("动图吧");

        gridAdapter = new ImageGridAdapter();
        rv.setAdapter(gridAdapter);
        stripAdapter = new ImageGridSecondAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity, 4));

        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        rv1.setAdapter(stripAdapter);

        // queryBqList must return at least 49 items, or one of the subList calls below throws
        // IndexOutOfBoundsException; items 16 to 39 are not shown on this screen.
        List<String> images = BqRepository.queryBqList();
        // 前16张
        topImages.addAll(images.subList(0,16));
        // The end index is exclusive, so this copies nine items, indices 40 to 48.
        bottomImages.addAll(images.subList(40, 49));

        gridAdapter.setNewInstance(topImages);
        stripAdapter.setNewInstance(bottomImages);

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 前16张图点击逻辑
                pendingPosition = position;
                // The position indexes topImages, so tapping the fifth cell stores 4, which is
                // item 4 of the full list.
                pendingAction = 3;
                requestAction();
            }
        });

        stripAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 后9张图点击逻辑
                pendingPosition = position;
                // Tapping the fifth cell here stores 4, which is bottomImages index 4, or item 44
                // of the full list.
                pendingAction = 4;
                requestAction();
            }
        });
    }

    @Override
    protected void onActionReady() {
        // Posted so the switch runs on the main thread after the current work finishes.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // -1 and any code not listed fall through and open nothing.
                switch (pendingAction) {
                    case 1:
                        intent.setClass(activity, DtActivity.class);
                        // qib sends type 1 and qib1 sends type 2, through the mapping in onClick.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(activity, DtActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                    case 3:
                        ImgDetailsActivity.start(activity, pendingPosition, topImages);
                        break;
                    case 4:
                        ImgDetailsActivity.start(activity, pendingPosition, bottomImages);
                        break;
                }
                // Cleared so a later onActionReady with no new tap opens nothing.
                pendingAction = -1;
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib})
    public void onClick(View view) {
        // Stays -1 for an id that is not listed, so no request is made.
        int action = -1;
        switch (view.getId()) {
            case R.id.qib:
                action = 1;
                break;
            case R.id.qib1:
                action = 2;
                break;
        }
        if (action != -1) {
            pendingAction = action;
            requestAction();
        }

    }
}
