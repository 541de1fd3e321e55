// Stand-in for magicshow's MagicImageView (not served by Maven Central; the real one renders the
// picture with GL filters): shows the given bitmap; requestBitmap captures a copy of it.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.zero.magicshow.common.base.MagicBaseView;

public class MagicImageView extends MagicBaseView {
    private volatile Bitmap source;
    private volatile Bitmap captured;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        captured = null;
        super.setImageBitmap(bitmap);
    }

    public void setZOrderOnTop(boolean onTop) {
    }

    public void requestBitmap() {
        Bitmap b = source;
        captured = b == null ? null : b.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** The captured picture, or the shown one when none was captured. */
    public Bitmap getBitmap() {
        return captured != null ? captured : source;
    }
}
