package tai.wallpaper.meme.util;

public interface DownloadCallback {
    void onSuccess(String path);

    void onFail();
}
