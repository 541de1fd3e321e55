package tai.wallpaper.meme;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tai.wallpaper.meme.base.BaseActivity;
import tai.wallpaper.meme.fragment.HomeFrament;
import tai.wallpaper.meme.fragment.SettingFragment;
import tai.wallpaper.meme.fragment.Tab2Frament;
import tai.wallpaper.meme.fragment.Tab3Frament;
import tai.wallpaper.meme.fragment.Tab4Fragment;

/**
 * Main screen: five tab fragments in fl_container, switched by the rg_tabs bar.
 */
public class MainActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_dt, R.id.rb_diy, R.id.rb_quotes, R.id.rb_setting};
    private final Fragment[] fragments = new Fragment[5];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment[] created = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(),
                new Tab4Fragment(), new SettingFragment()};
        for (int i = 0; i < created.length; i++) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (f == null) {
                f = created[i];
                ft.add(R.id.fl_container, f, "tab" + i);
            }
            fragments[i] = f;
            if (i > 0) {
                ft.hide(f);
            }
        }
        ft.commitNow();
        RadioGroup tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        tabs.check(R.id.rb_home);
    }

    private void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }
}
