package tai.wallpaper.meme.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.wallpaper.meme.R;

public class TypefaceAdapter extends SingleSelectAdapter<String, BaseViewHolder> {
    public TypefaceAdapter(List<String> data) {
        super(R.layout.item_typeface, data);
    }

    /**
     * item is an asset path. Reading the file happens on the calling thread, and the typeface is
     * then applied on the main looper, the only thread allowed to touch views, unless the view has
     * been rebound to another item meanwhile.
     */
    private void loadTypeface(String item, TextView textView) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), item);
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (item.equals(textView.getTag())) textView.setTypeface(typeface);
            }
        }.sendEmptyMessage(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_item);
        int position = getItemPosition(item);
        textView.setTag(item);
        // Row 0 always shows the system font and never loads its item as an asset.
        if (position == 0) {
            textView.setText("系统字体");
            textView.setTypeface(Typeface.DEFAULT);
        } else {
            textView.setText("示例文字");
            // Each bind of a non-zero row starts its own thread to read the font file.
            new Thread(() -> loadTypeface(item, textView)).start();
        }
        if (position == selectedPosition) {
            textView.setBackgroundResource(R.mipmap.ic_txt_style_c);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.mipmap.ic_txt_style);
            textView.setTextColor(Color.BLACK);
        }
    }
}
