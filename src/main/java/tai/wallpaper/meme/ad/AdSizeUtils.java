package tai.wallpaper.meme.ad;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Splash ad sizes taken from the screen.
 */
public class AdSizeUtils {
    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static float getExpressWidth(Activity activity) {
        DisplayMetrics dm = metrics(activity);
        return dm.widthPixels / dm.density;
    }

    public static float getExpressHeight(Activity activity, int imageHeight) {
        return imageHeight / metrics(activity).density;
    }

    public static int getImageWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getImageHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }
}
