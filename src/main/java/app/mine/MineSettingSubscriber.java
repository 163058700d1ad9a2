/*
 * Applies a loaded login setting to the mine fragment: it shows each enabled third-party login
 * icon, records whether one-click login is on, sets the login label's font and text, and wires the
 * QQ, WeChat and Weibo click handlers.
 */
package app.mine;

import android.view.View;

import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.databinding.FragmentMineBinding;
import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.utils.TypefaceUtils;
import com.lorsatec.www.R;

import java.util.Objects;

import rx.functions.Action1;

public final class MineSettingSubscriber implements Action1 {
    public final MineFragment fragment;

    public MineSettingSubscriber(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void call(Object obj) {
        MineFragment mineFragment = this.fragment;
        // The stream item is cast straight to SettingEntity, so the observable must emit that
        // type.
        SettingEntity settingEntity = (SettingEntity) obj;
        int defaultIndex = MineFragment.DEFAULT_INDEX;
        Objects.requireNonNull(mineFragment);
        // A null setting leaves the view untouched, including the click handlers.
        if (settingEntity != null) {
            // Icons are only ever set visible here; a false flag leaves the icon's existing
            // visibility as it is.
            if (settingEntity.isQQ) {
                ((FragmentMineBinding) mineFragment.binding).ivQQ.setVisibility(View.VISIBLE);
            }
            if (settingEntity.isWechat) {
                ((FragmentMineBinding) mineFragment.binding).ivWeChat.setVisibility(View.VISIBLE);
            }
            if (settingEntity.isWeibo) {
                ((FragmentMineBinding) mineFragment.binding).ivWeiBo.setVisibility(View.VISIBLE);
            }
            // Kept on the fragment as oneClickLoginEnabled; the same flag picks the label text
            // below.
            mineFragment.oneClickLoginEnabled = settingEntity.isLogin;
            ((FragmentMineBinding) mineFragment.binding).tvLogin.setTypeface(TypefaceUtils.getMediumTypeface(mineFragment.hostActivity));
            if (settingEntity.isLogin) {
                ((FragmentMineBinding) mineFragment.binding).tvLogin.setText(R.string.one_click_login);
            } else {
                ((FragmentMineBinding) mineFragment.binding).tvLogin.setText(R.string.code_login);
            }
            ((FragmentMineBinding) mineFragment.binding).ivQQ.setOnClickListener(new QqLoginClickListener(mineFragment));
            ((FragmentMineBinding) mineFragment.binding).ivWeChat.setOnClickListener(new WechatLoginClickListener(mineFragment));
            ((FragmentMineBinding) mineFragment.binding).ivWeiBo.setOnClickListener(new WeiboLoginClickListener(mineFragment));
        }
    }
}
