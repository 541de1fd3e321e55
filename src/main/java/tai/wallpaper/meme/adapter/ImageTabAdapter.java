/*
 * Loads each string, taken as an image path or URL, into the iv image view of an item_tab32 cell
 * through Glide. No text is bound.
 */
package tai.wallpaper.meme.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.wallpaper.meme.R;

public class ImageTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageTabAdapter() {
        super(R.layout.item_tab32);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv));
    }
}
