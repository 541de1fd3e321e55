/*
 * Looks up the list and topbar views by id and stores them in Tab4Fragment's fields, failing with
 * the quoted description if either is missing or of another type. No listeners are set.
 */
package tai.wallpaper.meme.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.wallpaper.meme.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // topbar must be set before Tab4Fragment.initViews calls setTitle on it.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    public void unbind() {

    }
}
