package tai.wallpaper.meme.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.wallpaper.meme.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous listeners capture it.
     */
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        View view;
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.iv = c.c(source, R.id.iv, "field 'iv'", ImageView.class);
        target.bttj = c.c(source, R.id.bttj, "field 'bttj'", TextView.class);
        view = c.b(source, R.id.qib, "field 'qib' and method 'onClick'");
        target.qib = c.a(view, R.id.qib, "field 'qib'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.dthj = c.c(source, R.id.dthj, "field 'dthj'", TextView.class);
        view = c.b(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = c.a(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.rv1 = c.c(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    }
}
