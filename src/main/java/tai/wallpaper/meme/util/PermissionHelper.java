package tai.wallpaper.meme.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. The system screens answer with request code 1025.
 */
public class PermissionHelper {
    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        boolean needManage = false;
        for (String p : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    needManage |= !Environment.isExternalStorageManager();
                } else if (!granted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else if (!granted(activity, p)) {
                missing.add(p);
            }
        }
        if (!needManage && missing.isEmpty()) {
            callback.onGranted();
        } else if (needManage) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 1025);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1025);
        }
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
