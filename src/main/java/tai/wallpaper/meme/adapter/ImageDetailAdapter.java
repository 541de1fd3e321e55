/*
 * Feeds a RecyclerView with Bzmodel pictures, one per row, each loaded from its dpath through
 * Glide with a placeholder and full disk caching. The adapter owns the list and refills it in
 * place through setImages, which redraws every row. getItemCount reads the same list. Positions
 * passed to onItemClick go on to the optional OnItemClickListener.
 */
package tai.wallpaper.meme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import tai.wallpaper.meme.R;
import tai.wallpaper.meme.entity.Bzmodel;

public class ImageDetailAdapter extends BaseRecyclerAdapter<ImageDetailAdapter.ImageViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Created empty in the constructor, so getItemCount returns 0 before the first setImages call.
     */
    public List<Bzmodel> images;

    public ImageDetailAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        images = new ArrayList<>();
    }

    @Override
    public void onItemClick(int position, View v) {
        // A null listener is allowed, and clicks are then dropped.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // DiskCacheStrategy.ALL keeps both the fetched source and the resized result on disk, so a
        // rebound row can load without fetching again.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(images.get(position).getDpath()).placeholder(R.mipmap.img_default).apply(requestOptions).into(holder.image);
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // adds the row itself.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_image_details, parent, false);
        return new ImageViewHolder(v);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setImages(List<Bzmodel> images) {
        // The argument must be non-null. Its elements are copied into the held list, so later
        // changes to the caller's list do not show here.
        if (this.images != null && this.images.size() > 0) {
            this.images.clear();
        }
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
