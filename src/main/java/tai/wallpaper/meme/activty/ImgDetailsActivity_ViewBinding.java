/*
 * Wires views from ImgDetailsActivity's layout into its fields, and sends clicks on the back,
 * ivSetting and ivDownload buttons to the target's onViewClick. The ButterKnife Utils lookups
 * throw if a required id is missing from the layout or if the view has a different type. So the
 * layout and the field types must agree before the activity can bind.
 */
package tai.wallpaper.meme.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.view.SlidingRecyclerView;


/**
 * 详情
 */
public class ImgDetailsActivity_ViewBinding implements Unbinder {
    public ImgDetailsActivity_ViewBinding(final ImgDetailsActivity target, View source) {
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
        // One View variable is reused for each clickable button. Each view is found, cast into its
        // field, and given a listener, so the field and the listener always refer to the same
        // instance.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
        // DebouncingOnClickListener filters out rapid repeated taps before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons share onViewClick, so that method has to tell them apart by
                // the id of v.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClick'");
        target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClick'");
        target.ivDownload = Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    public void unbind() {

    }
}
