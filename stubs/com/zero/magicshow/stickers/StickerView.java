// Stand-in for magicshow's StickerView (not served by Maven Central): draws its stickers
// (drawables with bounds in view coordinates); when unlocked a drag moves the top sticker under the
// finger.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StickerView extends View {
    private final List<Drawable> stickers = new CopyOnWriteArrayList<>();
    private boolean locked;
    private Drawable dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Adds a sticker centred in the view, at most half the view's smaller side. */
    void add(Drawable d) {
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 200;
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 200;
        int max = Math.min(getWidth(), getHeight()) / 2;
        if (max > 0 && Math.max(w, h) > max) {
            float s = (float) max / Math.max(w, h);
            w = Math.max(1, (int) (w * s));
            h = Math.max(1, (int) (h * s));
        }
        int left = Math.max(0, (getWidth() - w) / 2);
        int top = Math.max(0, (getHeight() - h) / 2);
        d.setBounds(left, top, left + w, top + h);
        stickers.add(d);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Drawable d : stickers) d.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Drawable d : stickers) {
                    if (d.getBounds().contains((int) e.getX(), (int) e.getY())) dragged = d;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    Rect r = dragged.copyBounds();
                    r.offset((int) (e.getX() - lastX), (int) (e.getY() - lastY));
                    dragged.setBounds(r);
                    invalidate();
                }
                break;
            default:
                dragged = null;
        }
        lastX = e.getX();
        lastY = e.getY();
        return dragged != null;
    }

    /** All stickers on a transparent bitmap of the view's size (or of the stickers' extent). */
    public Bitmap createStickerBitmap() {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) {
            w = 1;
            h = 1;
            for (Drawable d : stickers) {
                w = Math.max(w, d.getBounds().right);
                h = Math.max(h, d.getBounds().bottom);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Drawable d : stickers) d.draw(canvas);
        return bitmap;
    }
}
