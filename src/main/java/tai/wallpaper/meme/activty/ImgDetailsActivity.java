/*
 * Full-screen pager over a list of image URLs passed in the intent, with a banner. It starts at
 * the given position and tracks the current index through item clicks. Download and setting clicks
 * request storage permission and call showAd once it is granted. onPostStart then downloads the
 * current URL if the last click was download. The data comes from the "imgList" string extra
 * rather than from a database query.
 */
package tai.wallpaper.meme.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.ad.AdBaseActivity;
import tai.wallpaper.meme.adapter.StringImageAdapter;
import tai.wallpaper.meme.util.DownloadCallback;
import tai.wallpaper.meme.util.ImageDownloader;
import tai.wallpaper.meme.util.PermissionHelper;
import tai.wallpaper.meme.view.SlidingRecyclerView;

public class ImgDetailsActivity extends AdBaseActivity implements StringImageAdapter.OnItemClickListener {
    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;
    @BindView(R.id.ivDownload)
    QMUIAlphaImageButton ivDownload;

    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.ivSetting)
    QMUIAlphaImageButton ivSetting;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private StringImageAdapter adapter;
    /**
     * The index into imgList. It starts from the "position" extra and is updated by item clicks.
     */
    private int position = 0;
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * The last clicked button's id; only ivDownload makes onPostStart start a download.
     */
    private int clickedId;

    /**
     * The list must be an ArrayList because putStringArrayListExtra accepts only that type.
     */
    public static void start(Context context, int position, ArrayList<String> imgList) {
        Intent intent = new Intent(context, ImgDetailsActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", imgList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", 0);

        adapter = new StringImageAdapter(this, this);
        rvImage.setAdapter(adapter);
        // The "imgList" extra must be present, because addAll throws a NullPointerException when
        // it receives null.
        imgList.addAll(getIntent().getStringArrayListExtra("imgList"));
        adapter.setPaths(imgList);
        // Scrolling comes after setPaths, so the index refers to paths the adapter already holds.
        rvImage.scrollToItem(position);
        showBanner(bannerView);
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();
        // A setting click also reaches showAd, but leaves clickedId as ivSetting, so no download
        // starts here.
        if (clickedId == R.id.ivDownload) {
            downloadImage();
        }
    }


    @OnClick({R.id.back, R.id.ivDownload, R.id.ivSetting})
    public void onViewClick(View v) {
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivDownload:
            case R.id.ivSetting:
                // Only a granted permission leads to showAd; otherwise the click has no further
                // effect.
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
        Log.i("ImgDetailActivity", "currImgUrl = " + imgList.get(this.position));
    }

    private void downloadImage() {
        showDialog("");
        // The URL string itself is passed as the download source, with no lookup step in between.
        ImageDownloader.Companion.downloadImage(this,imgList.get(position), new DownloadCallback() {
            @Override
            public void onSuccess(String localPath) {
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
