package tai.wallpaper.meme.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import tai.wallpaper.meme.R;

/**
 * Binds no fields. It only routes feedback, policy and layoutPrivacy clicks to viewClick, which
 * must handle each of these ids or the tap does nothing.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        View view;
        view = c.b(source, R.id.feedback, "method 'viewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        view = c.b(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        view = c.b(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
    }
}
