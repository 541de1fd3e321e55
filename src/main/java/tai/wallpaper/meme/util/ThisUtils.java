package tai.wallpaper.meme.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ThisUtils {
    /**
     * The image file at path as a Drawable.
     */
    public static Drawable loadDrawable(String path, Context context) {
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(path));
    }
}
