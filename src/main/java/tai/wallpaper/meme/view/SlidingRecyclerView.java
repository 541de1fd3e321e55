package tai.wallpaper.meme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import tai.wallpaper.meme.util.OnItemViewClickListener;

/**
 * A horizontal pager of full-width items. When a swipe settles, the shown item's position is
 * reported to the adapter's onItemClick (if it is an OnItemViewClickListener).
 */
public class SlidingRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public SlidingRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlidingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void scrollToItem(int position) {
        scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null) {
            return;
        }
        View view = snapHelper.findSnapView(getLayoutManager());
        if (view == null) {
            return;
        }
        int position = getChildAdapterPosition(view);
        if (position != NO_POSITION && getAdapter() instanceof OnItemViewClickListener) {
            ((OnItemViewClickListener) getAdapter()).onItemClick(position, view);
        }
    }
}
