/*
 * Reads the nickname and signature fields into the activity and sends them to the presenter as a
 * profile update with an empty string as the second argument; otherwise it shows the nickname
 * length hint.
 */
package app.mine;

import android.view.View;

import com.drabetro.client.databinding.ActivityEditUserInfoBinding;
import com.drabetro.client.ui.mine.EditUserInfoActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class EditUserInfoSaveClickListener implements View.OnClickListener {
    public final EditUserInfoActivity activity;

    public EditUserInfoSaveClickListener(EditUserInfoActivity editUserInfoActivity) {
        this.activity = editUserInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        EditUserInfoActivity editUserInfoActivity = this.activity;
        // Both texts are copied into the activity's fields even when the update is not sent.
        editUserInfoActivity.newAlias = ((ActivityEditUserInfoBinding) editUserInfoActivity.binding).etNicknameInput.getText().toString();
        editUserInfoActivity.newSign = ((ActivityEditUserInfoBinding) editUserInfoActivity.binding).etAutographInput.getText().toString();
        // The length test only applies when isNicknameEdit is set; when that flag is false the
        // update is always sent.
        if (!editUserInfoActivity.isNicknameEdit || editUserInfoActivity.newAlias.length() <= Integer.MAX_VALUE) {
            ((UserInfoPresenterApi) editUserInfoActivity.presenter).updateUserInfo(editUserInfoActivity.newAlias, "", editUserInfoActivity.newSign);
        } else {
            CustomToastUtils.show(editUserInfoActivity.activity, editUserInfoActivity.getString(R.string.nickname_length_hint));
        }
    }
}
