package tai.wallpaper.meme.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.wallpaper.meme.R;

/**
 * The sticker images and text colours of the picture editor.
 */
public class StickerUtils {
    public static List<Integer> getStickers() {
        return new ArrayList<>(Arrays.asList(R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3,
                R.mipmap.sticker4, R.mipmap.sticker5, R.mipmap.sticker6, R.mipmap.sticker7, R.mipmap.sticker8));
    }

    public static List<Integer> getTextColors() {
        return new ArrayList<>(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW,
                Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.GRAY));
    }
}
