/*
 * Has no layout of its own; it runs one runtime permission request and then finishes. Callers
 * start it with startActivityForResult, passing the permissions as a string array extra, and read
 * the code in onActivityResult. onCreate makes the request, and onRequestPermissionsResult turns
 * the answer into the code.
 */
package com.drabetro.client.video.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks for the given runtime permissions and returns, as its result code, 0 when all are granted,
 * 1 when one is refused, 2 when one is refused for good ("don't ask again").
 */
public class PermissionsActivity extends AppCompatActivity {
    public static final String EXTRA_PERMISSIONS = "permissions";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With nothing to ask for, it reports 0 at once.
        if (permissions == null || permissions.length == 0) {
            setResult(0);
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = 0;
        // Only the first refused permission decides the code; an empty grantResults leaves it at
        // 0.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // After a refusal the platform still offers a rationale unless the user chose
                // "don't ask again", so false here means 2.
                result = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]) ? 1 : 2;
                break;
            }
        }
        setResult(result);
        finish();
    }
}
