// Stand-in for pickmedialib (not served by Maven Central): merges a sticker layer onto a picture
// and saves bitmaps as PNG files.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** A copy of the picture with the sticker layer drawn over it, scaled to the picture's size. */
    public static Bitmap mergeBitmap(Bitmap picture, Bitmap stickers) {
        if (picture == null) return stickers;
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        if (stickers != null) {
            new Canvas(result).drawBitmap(stickers, null,
                    new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return result;
    }

    /** Writes the bitmap as a uniquely named PNG into dir (made if missing); null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        if (bitmap == null || dir == null) return null;
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) return null;
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, "IMG_" + System.currentTimeMillis() + "_" + i + ".png");
        }
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ok = false;
        }
        if (!ok) {
            file.delete();
            return null;
        }
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        }
        return file.getPath();
    }
}
