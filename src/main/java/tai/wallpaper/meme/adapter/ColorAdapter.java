/*
 * Shows the fixed text colours from StickerUtils as swatches and marks the one chosen through
 * SingleSelectAdapter.
 */
package tai.wallpaper.meme.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.util.StickerUtils;

public class ColorAdapter extends SingleSelectAdapter<Integer, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_txt_color, StickerUtils.getTextColors());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item, item);
        // The row's position is looked up from its value and compared with selectedPosition to
        // show or hide the mark.
        helper.setVisible(R.id.iv_item, getItemPosition(item) == selectedPosition);
    }
}
