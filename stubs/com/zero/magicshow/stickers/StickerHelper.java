// Stand-in for magicshow's StickerHelper (not served by Maven Central): adds image, drawable and
// text stickers to a StickerView.
package com.zero.magicshow.stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Each sticker reaches the view as a Drawable. A missing one is skipped, and text is drawn once
 * into a bitmap at 28 sp.
 */
public class StickerHelper {

    public static void addImageSticker(StickerView view, int drawableResId) {
        addDrawableSticker(view, ContextCompat.getDrawable(view.getContext(), drawableResId));
    }

    public static void addDrawableSticker(StickerView view, Drawable drawable) {
        if (drawable != null) view.add(drawable);
    }

    public static void addTextSticker(StickerView view, String text, int color, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(28 * view.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int h = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
        view.add(new BitmapDrawable(view.getResources(), bitmap));
    }
}
