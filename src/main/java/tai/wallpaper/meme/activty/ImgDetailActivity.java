/*
 * Full-screen pager over wallpapers from the local LitePal table, opened through start with a
 * position, a type string and a search flag. initView builds the adapter, loads rows by exact type
 * or by name substring, and scrolls to the position. Download and setting clicks request storage
 * permission and call showAd once it is granted. onPostStart then downloads the current image if
 * the last click was download. The current index changes when the adapter reports an item click.
 */
package tai.wallpaper.meme.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;

import org.litepal.LitePal;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdBaseActivity;
import tai.wallpaper.meme.adapter.ImageDetailAdapter;
import tai.wallpaper.meme.entity.Bzmodel;
import tai.wallpaper.meme.util.DownloadCallback;
import tai.wallpaper.meme.util.ImageDownloader;
import tai.wallpaper.meme.util.PermissionHelper;
import tai.wallpaper.meme.view.SlidingRecyclerView;

public class ImgDetailActivity extends AdBaseActivity implements ImageDetailAdapter.OnItemClickListener {
    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;
    @BindView(R.id.ivDownload)
    QMUIAlphaImageButton ivDownload;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private ImageDetailAdapter adapter;
    /**
     * The index of the current row in images. It starts from the "position" extra and is replaced
     * by each item click.
     */
    private int position;
    private ArrayList<Bzmodel> images = new ArrayList<>();
    /**
     * The id of the last clicked button; onPostStart compares it with ivDownload to decide whether
     * to download.
     */
    private int clickedId;
    private String type;
    private boolean isSearch;

    /**
     * Each extra written here is read back in initView and loadImages; the search flag travels
     * under the key "issearch".
     */
    public static void start(Context context, int position, String type, boolean issearch) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtra("issearch", issearch);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", 0);

        adapter = new ImageDetailAdapter(this, this);
        rvImage.setAdapter(adapter);
        loadImages();
        // This runs after loadImages, so the adapter already holds the rows the position refers
        // to.
        rvImage.scrollToItem(position);
        showBanner(bannerView);
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();
        if (clickedId == R.id.ivDownload) {
            downloadImage();
        }
    }

    private void loadImages() {
        isSearch = getIntent().getBooleanExtra("issearch",false);
        type = getIntent().getStringExtra("type");
        // In search mode, type is used as a search term: "cat" becomes "%cat%" and matches any
        // name that contains it. Otherwise only rows whose type equals it exactly are returned.
        images = (ArrayList<Bzmodel>) (isSearch ? LitePal.where("name like ?", "%"+type+"%"):LitePal.where("type = ?", type)).find(Bzmodel.class);
        adapter.setImages(images);
    }

    @OnClick({R.id.back, R.id.ivDownload, R.id.ivSetting})
    public void onViewClick(View v) {
        // The id is stored before the switch, so every click, including back, replaces the
        // previous value.
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivDownload:
            case R.id.ivSetting:
                // showAd is reached only from onGranted, so if permission is not granted no ad is
                // shown and no download follows.
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showAd();
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        this.position = position;
        Log.i("ImgDetailActivity", "currImgUrl = " + images.get(this.position));
    }

    private void downloadImage() {
        showDialog("");
        // Downloads the dpath of the current row, which is either the starting index or the last
        // item clicked.
        ImageDownloader.Companion.downloadImage(this, images.get(position).getDpath(), new DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();
                dismissDialog();
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }
}
