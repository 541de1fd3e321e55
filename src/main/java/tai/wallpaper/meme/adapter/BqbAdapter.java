/*
 * Binds each BqbModel to an item_tab31 row: Glide loads the model's path into two image views, and
 * its type is shown as the row's text.
 */
package tai.wallpaper.meme.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.entity.BqbModel;

public class BqbAdapter extends BaseQuickAdapter<BqbModel, BaseViewHolder> {
    public BqbAdapter() {
        super(R.layout.item_tab31);
    }

    @Override
    protected void convert(BaseViewHolder helper, BqbModel item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.iv));
        // The same path goes into both iv and iv1, so both image views show the same picture.
        Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.iv1));
        helper.setText(R.id.tv, item.getType());
    }
}
