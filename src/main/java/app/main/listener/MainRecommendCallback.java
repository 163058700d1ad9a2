/*
 * Vote result listener for the main screen: the incoming message is ignored, and the view model's
 * message is refreshed from the recommend text in the cached login setting.
 */
package app.main.listener;

import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.data.viewmodel.MainViewModel;
import com.drabetro.client.ui.main.MainActivity;

import app.api.VoteService;
import app.config.AppConfigManager;

public final class MainRecommendCallback implements VoteService.VoteListener {

    public final MainActivity activity;

    @Override
    public final void onResult(String msg) {
        MainActivity mainActivity = this.activity;
        MainViewModel mainViewModel = mainActivity.mainViewModel;
        SettingEntity loginSetting = AppConfigManager.getInstance().getLoginSetting(mainActivity.activity);
        // When there is no login setting, the message is cleared to null.
        mainViewModel.message = loginSetting == null ? null : loginSetting.recommendText;
    }

    public MainRecommendCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
