/*
 * A clickable span that opens the user agreement for highlight type 1 and the privacy policy for
 * any other type. It builds an Intent for PrivacyActivity with linkUrl and title extras. It draws
 * its text in the theme color with no underline and no shadow.
 */
package app.ui.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.lorsatec.www.R;

import app.config.WebUrls;

/**
 * 协议链接类
 */
public class PrivacyLinkSpan extends ClickableSpan {
    public final AgreementEntity.Highlight highlight;
    public final AgreementDialog dialog;

    public PrivacyLinkSpan(AgreementDialog dialog,
                           AgreementEntity.Highlight highlight){
        this.dialog = dialog;
        this.highlight = highlight;
    }

    @Override
    public void onClick(@NonNull View view) {
        Intent intent = new Intent();
        // Every type other than 1, including 0 and unknown values, goes to the privacy policy
        // branch.
        if(highlight.type==1){
            intent.putExtra("linkUrl", WebUrls.getUserAgreementUrl(dialog.context));
            intent.putExtra("title", dialog.context.getString(R.string.agreement_label));
        }else{
            intent.putExtra("linkUrl", WebUrls.getPrivacyPolicyUrl(dialog.context));
            intent.putExtra("title", dialog.context.getString(R.string.privacy_label));
        }
        intent.setClass(dialog.context, PrivacyActivity.class);
        // The intent is handed to AnimationUtil with 0 rather than started directly here.
        AnimationUtil.setActivityAnimation(dialog.context, intent, 0);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        ds.setColor(ContextCompat.getColor(dialog.context, R.color.themeColor));
    }
}
