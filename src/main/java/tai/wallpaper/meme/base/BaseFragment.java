/*
 * Base for QMUI fragments. onCreateView inflates getLayoutId, binds views with ButterKnife and
 * calls initViews, and the first onViewCreated call triggers lazyLoad once. It shows brief info
 * tips that close after a second and forwards request code 1025 results to onSystemPermissionBack.
 * On destroy it unregisters from EventBus and cancels any dialogs it still holds.
 */
package tai.wallpaper.meme.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity activity;
    protected Context context;

    /**
     * Makes lazyLoad run only on the first onViewCreated call for this instance. Later calls skip
     * it.
     */
    private boolean firstLoad = true;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected View onCreateView() {
        // Refreshed on each view creation, so both are null until onCreateView first runs.
        this.activity = this.getActivity();
        this.context = this.getContext();
        // Inflated with no parent, and the view is returned unattached for QMUIFragment to place.
        View frgView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Bound against frgView, so fields are filled from this fragment's layout before initViews
        // uses them.
        ButterKnife.bind(this, frgView);
        initViews();
        return frgView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (firstLoad) {
            lazyLoad();
            // Cleared only after lazyLoad returns, so if lazyLoad throws, the flag stays true and
            // the next view creation tries again.
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showTipDialog(final View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        // An earlier tip still showing is closed first, and each delayed close acts only while its
        // own tip is the current one.
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        QMUITipDialog shown = tipDialog;
        // The one-second delay counts from when the tip is shown.
        view.postDelayed(() -> {
            if (shown == tipDialog) dismissTipDialog();
        }, 1000);
    }

    /**
     * 系统权限回调
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the system permission screen
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Checks registration first, so subclasses that never subscribed are skipped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Runs after super.onDestroy. Each dialog is cancelled and its reference dropped.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
