/*
 * Base activity that checks runtime permissions for an Activity and reports the outcome to a
 * CheckPermissionsListener. requestPermissions stores the listener and collects denied permissions
 * through findDeniedPermissions. It then either calls onGranted at once or asks the system. The
 * system's answer arrives in onRequestPermissionsResult, which sorts the results and calls the
 * same stored listener, so requestPermissions must run before any result comes back. setStatusBar
 * is a separate helper that tints the status bar.
 */
package com.elderix.tutuyue.city;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class CheckPermissionsActivity extends AppCompatActivity {

    /**
     * 权限检测返回值
     */
    private static final int REQUEST_CODE = 2333;
    /**
     * 回调
     */
    private CheckPermissionsListener mListener;

    /**
     * 出示权限检测的权限结合
     */
    protected final String[] neededPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Request the permissions at run time.
     *
     * @param activity     The activity to get permissions.
     * @param permissions  The permissions need to get.
     * @param mPermissions request permissions callback
     */
    public void requestPermissions(Activity activity, String[] permissions, CheckPermissionsListener mPermissions) {
        // With no activity, nothing is checked, and the listener is neither stored nor called.
        if (activity == null) {
            return;
        }
        this.mListener = mPermissions;
        List<String> deniedPermissions = findDeniedPermissions(activity, permissions);
        if (!deniedPermissions.isEmpty()) {
            // The request goes through this activity and carries the whole array. For example, if
            // only READ_PHONE_STATE of five is denied, all five are still requested.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }else{
            mListener.onGranted();
        }
    }

    /**
     * Get permissions that have been denied.
     *
     * @param activity    The activity to get permissions.
     * @param permissions The permissions need to check.
     * @return The permissions has been denied.
     */
    private List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permissions) {
            int result = ActivityCompat.checkSelfPermission(activity, value);
            if (result != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE) {
            List<String> deniedPermissions = new ArrayList<>();
            // Walks grantResults by index, relying on permissions having the same order and
            // length. An empty grantResults array yields no denials and so reports onGranted.
            for (int i = 0, len = grantResults.length; i < len; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.size() > 0) {
                mListener.onDenied(deniedPermissions);
            } else {
                mListener.onGranted();
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值
     */
    protected void setStatusBar(@ColorInt int color) {
        // setStatusBarColor exists only from Lollipop onward, so older devices skip the call and
        // keep their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
             window.setStatusBarColor(color);
        }
    }

}
