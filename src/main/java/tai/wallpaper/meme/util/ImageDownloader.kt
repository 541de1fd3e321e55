package tai.wallpaper.meme.util

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import tai.wallpaper.meme.App

/**
 * Saves an image (http, file or android_asset URL) into the app's save folder.
 */
class ImageDownloader {
    companion object {
        fun downloadImage(context: Context, url: String, callback: DownloadCallback) {
            val appContext = context.applicationContext
            val handler = Handler(Looper.getMainLooper())
            Thread {
                try {
                    // DATA caching lets local sources (assets, files) come back as a File too.
                    val source = Glide.with(appContext).asFile().load(url.trim())
                        .diskCacheStrategy(DiskCacheStrategy.DATA).submit().get()
                    val name = Uri.parse(url.trim()).lastPathSegment?.takeIf { it.isNotEmpty() }
                        ?: System.currentTimeMillis().toString()
                    val target = File(App.getContext().getSavePath(), if (name.contains('.')) name else "$name.jpg")
                    source.copyTo(target, true)
                    handler.post { callback.onSuccess(target.absolutePath) }
                } catch (e: Exception) {
                    handler.post { callback.onFail() }
                }
            }.start()
        }
    }
}
