/*
 * Fills the eight view fields of Tab2Frament from the inflated layout and sends clicks on qib and
 * qib1 to its onClick through debounced listeners. A missing id, or a view of another type, makes
 * the lookup fail with the quoted description. The order of the lookups has no effect, since each
 * one only reads from source.
 */
package tai.wallpaper.meme.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.wallpaper.meme.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.bttj = Utils.findRequiredViewAsType(source, R.id.bttj, "field 'bttj'", TextView.class);
        // qib is fetched as a plain View first so the listener goes on the same view that castView
        // stores in the field.
        view = Utils.findRequiredView(source, R.id.qib, "field 'qib' and method 'onClick'");
        target.qib = Utils.castView(view, R.id.qib, "field 'qib'", QMUIAlphaImageButton.class);
        // Rapid repeat taps are filtered out, and the clicked view is passed on so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rv and rv1 carry no listeners here; their item taps are set on the adapters in
        // initViews.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.dthj = Utils.findRequiredViewAsType(source, R.id.dthj, "field 'dthj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    }

    public void unbind() {

    }
}
