package tai.wallpaper.meme.util;

import android.view.View;

public interface OnItemViewClickListener {
    void onItemClick(int position, View view);
}
