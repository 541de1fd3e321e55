/*
 * Base for lists where one row is marked as chosen. Subclasses read selectedPosition in convert to
 * draw the mark.
 */
package tai.wallpaper.meme.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SingleSelectAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Starts at 0, so the first row counts as chosen before any call.
     */
    protected int selectedPosition=0;
    public SingleSelectAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public boolean setSelectedPosition(int position) {
        if (selectedPosition==position){
            return false;
        }
        int lastSelectedIndex=selectedPosition;
        selectedPosition=position;
        // Both rows are refreshed so the old mark clears and the new one appears. For example,
        // moving from 0 to 3 rebinds rows 0 and 3.
        notifyItemChanged(lastSelectedIndex);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
