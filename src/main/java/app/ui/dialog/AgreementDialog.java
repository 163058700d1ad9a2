/*
 * Shows a centered agreement dialog whose text comes from an AgreementEntity, where each highlight
 * phrase found in the text becomes a PrivacyLinkSpan that opens the agreement or privacy page. The
 * constructor stores the context, the entity and one click listener. onCreate runs when Dialog is
 * first shown: it builds the view, sizes the window and wires both the agree and disagree buttons
 * to that same listener, which must tell them apart by the view it receives.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.databinding.AgreementDialogBinding;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import java.util.List;

import app.common.mvp.GrayscaleDialog;

public class AgreementDialog extends GrayscaleDialog {
    public Context context;
    public AgreementDialogBinding binding;
    public AgreementEntity agreement;
    public View.OnClickListener clickListener;

    public AgreementDialog(@NonNull Context context,AgreementEntity agreement,View.OnClickListener clickListener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.agreement=agreement;
        this.clickListener=clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AgreementDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Neither back press nor an outside touch closes the dialog, so closing is left to the
        // caller's listener on the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is the screen width minus the qb_px_50 margin on each side; e.g. a 1080 px screen
        // with the dimension at 60 px gives 960 px.
        params.width = DeviceUtils.getScreenWidth(context)- 2 * context.getResources().getDimensionPixelSize(R.dimen.qb_px_50);

        dialogWindow.setAttributes(params);
        // With a null agreement no text is set and neither button gets a listener.
        if(agreement!=null){
            String targetString = agreement.content;
            SpannableStringBuilder spannableString=new SpannableStringBuilder(targetString);

            List<AgreementEntity.Highlight> highlights=agreement.highlight;
            for(int i=0;i<highlights.size();i++){
                // Only the first occurrence is linked; e.g. content "Read the Terms" with
                // highlight "Terms" gives s = 9 and a span over 9..14. The first highlight that is
                // not found ends the loop, so later highlights get no span even if their text is
                // present.
                int s=targetString.indexOf(highlights.get(i).content);
                if(s<0){
                    break;
                }
                int start =s;
                AgreementEntity.Highlight highlight=highlights.get(i);
                spannableString.setSpan(new PrivacyLinkSpan(this,highlight), start, start + highlight.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvContent.setText(spannableString);
            binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // LinkMovementMethod is set last, so it is the one in effect; it passes taps on to the
            // onClick of each PrivacyLinkSpan.
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());



            binding.tvAgree.setOnClickListener(clickListener);
            binding.tvNotAgree.setOnClickListener(clickListener);

            binding.tvContent.setHighlightColor(Color.TRANSPARENT); //设置点击后背景色


        }

    }

}
