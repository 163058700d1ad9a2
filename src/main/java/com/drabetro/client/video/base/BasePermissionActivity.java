/*
 * Activity base that checks runtime permissions through PermissionsChecker and, when the check
 * returns any, asks for them through PermissionsActivity. onActivityResult then turns the result
 * code into one of three callbacks. getPermissions is read before BaseActivity.onCreate, so the
 * list is ready when the init hooks run.
 */
package com.drabetro.client.video.base;

import android.content.Intent;
import android.os.Bundle;

import com.drabetro.client.video.utils.permission.PermissionsActivity;
import com.drabetro.client.video.utils.permission.PermissionsChecker;

import java.util.List;

/**
 * 基础权限Activity
 */
public abstract class BasePermissionActivity extends BaseActivity {



    public PermissionsChecker permissionsChecker;
    public List<String> permissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because the init hooks called from there may call
        // requestPermissions, which reads this list.
        permissions = getPermissions();

        super.onCreate(savedInstanceState);

    }

    public abstract List<String> getPermissions();

    public void requestPermissions() {
        if (permissionsChecker == null) {
            permissionsChecker = new PermissionsChecker(this);
        }
        // The field is overwritten with the list that checkPermission returns, and only a
        // non-empty result opens PermissionsActivity with request code 110. An empty list starts
        // nothing and fires no callback.
        permissions = permissionsChecker.checkPermission(permissions);
        String[] runtimePermissionArray = new String[permissions.size()];
        permissions.toArray(runtimePermissionArray);
        if (!permissions.isEmpty()) {
            /**
             * 有运行时权限，申请运行时权限
             */
            PermissionsActivity.startActivityForResult(BasePermissionActivity.this, 110,
                    runtimePermissionArray);
        }


    }

    @Override
    public void onActivityResult(int requestCode,   int resultCode,   Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not on requestCode: 0 means granted, 1 means denied and 2 means
        // still asking, and any other code calls none of the callbacks.
        switch (resultCode) {
            case 0:
            /*表示动态权限全部已经被允许*/
                onPermissionsGranted();
                break;
            case 1:
            // 表示动态权限获取被拒绝
                onPermissionsDenied();
                break;
            case 2:
            /*表示动态权限处于询问状态*/
                onPermissionsException();
                break;
        }
    }

    public abstract void onPermissionsException();

    public abstract void onPermissionsDenied();

    public abstract void onPermissionsGranted();

}
