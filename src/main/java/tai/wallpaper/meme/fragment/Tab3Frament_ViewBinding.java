/*
 * Sets Tab3Frament's ten view fields from the inflated layout and attaches no click listeners, so
 * every click on this screen is wired inside Tab3Frament.initViews. Each lookup fails with its
 * quoted description when the id is absent or the view has another type, so the layout must
 * contain all ten ids.
 */
package tai.wallpaper.meme.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.wallpaper.meme.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    /**
     * target is not final because no listener here captures it.
     */
    public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.bttj = Utils.findRequiredViewAsType(source, R.id.bttj, "field 'bttj'", TextView.class);
        target.qib = Utils.findRequiredViewAsType(source, R.id.qib, "field 'qib'", QMUIAlphaImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // qib1 and qib2 get only their fields set here; their listeners are attached in initViews.
        target.qib2 = Utils.findRequiredViewAsType(source, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
        target.dthj = Utils.findRequiredViewAsType(source, R.id.dthj, "field 'dthj'", TextView.class);
        target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    }

    public void unbind() {

    }
}
