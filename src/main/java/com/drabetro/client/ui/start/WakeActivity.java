/*
 * Opens a link target without showing its own screen: it turns the intent's data URI into
 * DetailParams through AppLinkData, opens the matching screen, and finishes right away.
 */
package com.drabetro.client.ui.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.data.model.AppLinkData;
import com.drabetro.client.data.model.DetailParams;

public class WakeActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailParams appLinkData = AppLinkData.createAppLinkData(getIntent().getData(), this);
        AppLinkData.openActivity(this, appLinkData);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An instance that is already running gets the new link here, so the new intent's data is
        // read rather than getIntent().
        super.onNewIntent(intent);
        DetailParams appLinkData = AppLinkData.createAppLinkData(intent.getData(), this);
        AppLinkData.openActivity(this, appLinkData);
        finish();
    }
}
