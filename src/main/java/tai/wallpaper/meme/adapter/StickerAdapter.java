/*
 * Shows the fixed sticker list from StickerUtils. Each Integer is a drawable resource id, set
 * straight on the item's image view without Glide.
 */
package tai.wallpaper.meme.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.util.StickerUtils;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker, StickerUtils.getStickers());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
