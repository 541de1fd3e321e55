// Stand-in for magicshow's MagicBaseView (not served by Maven Central). The real one is a GL
// renderer; this is a plain ImageView that maps the GL scale type onto the ImageView one.
package com.zero.magicshow.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagicBaseView extends ImageView {

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP, FIT_XY }

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGLScaleType(ScaleType type) {
        setScaleType(ImageView.ScaleType.valueOf(type.name()));
    }
}
