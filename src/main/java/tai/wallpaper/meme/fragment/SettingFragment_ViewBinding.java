/*
 * Attaches debounced click listeners for three ids, each calling SettingFragment.viewClick; no
 * fields are set, because the fragment declares no bound views. Each id must exist in the layout,
 * or the lookup fails with the "method viewClick" description.
 */
package tai.wallpaper.meme.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tai.wallpaper.meme.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        View view;
        // The local view is reused for each id and kept only long enough to attach its listener.
        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        // The clicked view is passed through so viewClick can tell the rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    public void unbind() {

    }
}
