/*
 * Opens the bank card page as an in-app web page. The tap builds a LinkActivity intent whose URL
 * is the H5 domain from SwitchServerUtils plus a fixed path, adds a localized title and the
 * hideTitle flag, and starts it through AnimationUtil.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.SwitchServerUtils;
import com.lorsatec.www.R;

import java.util.Objects;

public final class BankCardClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public BankCardClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity userInfoActivity = this.activity;
        Objects.requireNonNull(userInfoActivity);
        Intent intent = new Intent(userInfoActivity.activity, LinkActivity.class);
        // The domain is fetched on every tap rather than cached in this listener.
        intent.putExtra("linkUrl", SwitchServerUtils.getH5Domain(userInfoActivity.activity) + "/davmu/bank");
        intent.putExtra("title", userInfoActivity.getString(R.string.my_bank_card));
        intent.putExtra("hideTitle", true);
        AnimationUtil.setActivityAnimation(userInfoActivity.activity, intent, 0);
    }
}
