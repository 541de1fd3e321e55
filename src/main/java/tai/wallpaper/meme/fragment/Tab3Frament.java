/*
 * Sticker DIY screen with a horizontal strip filled from BqbModel.getDatas and a two-column grid
 * showing part of BqbModel.getImageUrls, plus two buttons. Taps on the strip, the grid or qib1 set
 * pendingAction (1, 2 and 3) and call requestAction. qib2 first asks PermissionHelper for storage
 * permission and sets code 4 only once that is granted. onActionReady then opens
 * ImgDetailsActivity, BqbActivity or a single-image picker, and resets the code to -1. The picker
 * result arrives at the callback registered in onAttach, which opens PictureEditorActivity with
 * the picked file path.
 */
package tai.wallpaper.meme.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.ArrayList;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.activty.BqbActivity;
import tai.wallpaper.meme.activty.ImgDetailsActivity;
import tai.wallpaper.meme.activty.PictureEditorActivity;
import tai.wallpaper.meme.ad.AdFragment;
import tai.wallpaper.meme.adapter.BqbAdapter;
import tai.wallpaper.meme.adapter.ImageTabAdapter;
import tai.wallpaper.meme.util.PermissionHelper;
import tai.wallpaper.meme.entity.BqbModel;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.bttj)
    TextView bttj;
    @BindView(R.id.cl1)
    ConstraintLayout cl1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.dthj)
    TextView dthj;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.qib)
    QMUIAlphaImageButton qib;

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    /**
     * Created as fields, so both adapters exist before initViews fills them and sets their click
     * listeners.
     */
    BqbAdapter stickerStripAdapter = new BqbAdapter();
    ImageTabAdapter stickerGridAdapter = new ImageTabAdapter();
    /**
     * -1 means nothing is pending; pendingPosition is read only for codes 1 and 2.
     */
    private int pendingAction = -1;
    private int pendingPosition = -1;
    /**
     * Assigned in onAttach and used only by action 4.
     */
    private ActivityResultLauncher<PickMediaRequest> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("表情包DIY");
        // Horizontal and not reversed, so position 0 is at the start edge.
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        stickerStripAdapter.setNewInstance(BqbModel.getDatas());
        rv.setAdapter(stickerStripAdapter);
        rv1.setLayoutManager(new GridLayoutManager(activity, 2));
        rv1.setAdapter(stickerGridAdapter);
        // Shows getImageUrls items 5-15 (11 items), so getImageUrls needs at least 16 entries.
        // onActionReady adds the 5 back to the grid position.
        stickerGridAdapter.setNewInstance(BqbModel.getImageUrls().subList(5, 16));

        stickerGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the raw grid position, 0 to 10; the offset is added later in
                // onActionReady.
                pendingAction = 2;
                pendingPosition = position;
                requestAction();
            }
        });
        stickerStripAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pendingAction = 1;
                pendingPosition = position;
                requestAction();
            }
        });

        // qib1 and qib2 get plain listeners here, since the binding class attaches none for this
        // screen.
        qib1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 3;
                requestAction();
            }
        });

        qib2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onGranted is handled, so when permission is refused no code is set and the
                // picker does not open.
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        pendingAction = 4;
                        requestAction();
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });

    }

    @Override
    protected void onActionReady() {
        // Posted so the switch runs on the main thread after the current work finishes.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // -1 and any code not listed fall through and do nothing.
                switch (pendingAction) {
                    case 1: {
                        // The strip is filled from getDatas(), but its position indexes
                        // getImageUrls(), so both lists must stay in the same order. Both casts
                        // require getImageUrls() to return an ArrayList.
                        ImgDetailsActivity.start(activity, pendingPosition, (ArrayList<String>) BqbModel.getImageUrls());
                        break;
                    }
                    case 2: {
                        // Grid position 0 maps to getImageUrls index 5, and position 10 maps to
                        // index 15.
                        ImgDetailsActivity.start(activity, pendingPosition + 5, (ArrayList<String>) BqbModel.getImageUrls());
                        break;
                    }
                    case 3: {
                        startActivity(new Intent(activity, BqbActivity.class));
                        break;
                    }
                    case 4: {
                        // Limited to images and to one item, which is why the callback reads only
                        // item 0.
                        PickMediaRequest request = new PickMediaRequest();
                        request.setImageType();
                        request.setMaxCount(1);
                        pickerLauncher.launch(request);
                    }
                }

                // Cleared so a later onActionReady with no new tap does nothing.
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Registering here, during attach, puts the launcher in place before the fragment reaches
        // the created state, as registerForActivityResult requires.
        super.onAttach(context);
        // 注册媒体选择器回调
        pickerLauncher = registerForActivityResult(
                new PickMediaContract(),
                new ActivityResultCallback<PickMediaResult>() {
                    @Override
                    public void onActivityResult(PickMediaResult result) {
                        // A cancelled pick has no item; get(0) is read only when one was picked.
                        if (result.isSuccess()) {
                            // The qualified Tab3Frament.this.context reads the fragment's field
                            // when the result arrives, not the context parameter of onAttach,
                            // which shares the name.
                            PictureEditorActivity.launch(Tab3Frament.this.context, result.getItems().get(0).getPath());
                        }
                    }
                }
        );
    }
}
