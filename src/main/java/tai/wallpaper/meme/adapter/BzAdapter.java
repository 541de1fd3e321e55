/*
 * Binds each Bzmodel to an item_bz row: Glide loads the model's xpath into the image view, and its
 * name fills the text view.
 */
package tai.wallpaper.meme.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.entity.Bzmodel;

public class BzAdapter extends BaseQuickAdapter<Bzmodel, BaseViewHolder> {
    public BzAdapter() {
        super(R.layout.item_bz);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bzmodel item) {
        // xpath is used for this list, while ImageDetailAdapter loads dpath from the same model.
        Glide.with(getContext()).load(item.getXpath()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv, item.getName());
    }
}
