/*
 * Wires the pager, the download button and the banner into the activity's fields. It also sends
 * clicks on back, download and setting to onViewClick. Every lookup is required, so a layout
 * missing any of these ids throws while binding.
 */
package tai.wallpaper.meme.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {
  public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
    // One required lookup serves both the field and the click binding. castView then checks that
    // the view really is a QMUIAlphaImageButton.
    View view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClick'");
    target.ivDownload = Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", QMUIAlphaImageButton.class);
    // Debouncing means a quick double tap on download triggers only one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    // Back and setting are bound for clicks only, so their views are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  public void unbind() {

  }
}
