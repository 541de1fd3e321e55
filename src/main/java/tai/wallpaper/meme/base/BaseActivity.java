/*
 * Base for the app's QMUI activities. onCreate sets up the status bar, the entry transition, the
 * layout and view binding in a fixed order, handing control to subclasses through preInit,
 * getLayoutId and initViews. It holds at most one loading dialog and one short-lived fail tip.
 * Results for request code 1025 go to onSystemPermissionBack. On destroy it unregisters from
 * EventBus and cancels any remaining dialogs.
 */
package tai.wallpaper.meme.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import tai.wallpaper.meme.R;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * Both this and activity point at this instance once onCreate has run, and both are still null
     * before that.
     */
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog dialog;
    private QMUITipDialog tipDialog;

    public BaseActivity() {
    }

    //是否实现沉浸式
    protected boolean isImmersiveEnabled() {
        return true;
    }

    /**
     * 布局前初始化
     */
    protected void preInit() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        if (isImmersiveEnabled()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        // Slide-in animation for entering. finish applies the matching back pair.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // preInit runs before the layout is set, so it can prepare state for getLayoutId, but no
        // bound views exist yet.
        preInit();
        //使用Butterknife
        setContentView(getLayoutId());
        // Binding must follow setContentView because the annotated views are looked up in the
        // layout just set. initViews then sees filled fields.
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the closing animation replaces the default one.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected void dismissDialog() {
        // Only dismisses. The reference is kept, so a repeated call does no harm.
        if (dialog != null)
            dialog.dismiss();
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showTipDialog(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(message);
        // An earlier tip still showing is closed first, and each delayed close acts only while its
        // own tip is the current one.
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        QMUITipDialog shown = tipDialog;
        view.postDelayed(() -> {
            if (shown == tipDialog) dismissTipDialog();
        }, 1000);
    }

    /**
     * Only the most recent dialog is held, so an earlier one is dismissed before the next is shown.
     */
    protected void showDialog(String message) {
        dismissDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        dialog = builder.create();
        dialog.show();
    }

    protected void showNonCancelableDialog(String message) {
        dismissDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        // create(false) builds the dialog as not cancelable, so back press and outside touches
        // leave it open. Only dismissDialog, a new dialog or onDestroy close it.
        dialog = builder.create(false);
        dialog.show();
    }

    /**
     * 系统权限回调
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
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
    protected void onDestroy() {
        // Checks registration first, so subclasses that never subscribed are skipped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Runs after super.onDestroy. Each dialog is cancelled and its reference dropped.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
