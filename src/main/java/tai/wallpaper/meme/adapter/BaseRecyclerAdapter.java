/*
 * Common base for hand-written RecyclerView adapters that also receive item-view click callbacks.
 */
package tai.wallpaper.meme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import tai.wallpaper.meme.util.OnItemViewClickListener;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements OnItemViewClickListener {
}
