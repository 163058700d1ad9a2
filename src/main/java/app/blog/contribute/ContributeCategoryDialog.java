/*
 * A dialog anchored at the bottom of the screen that lets the user pick one channel from a wheel
 * of channel names. The channel list and the listener are fixed in the constructor. onCreate
 * inflates the layout, fills the wheel and wires three helpers that share the dialog's fields.
 * WheelSelectListener keeps selectedIndex current, DialogConfirmListener hands selectedIndex to
 * the listener and closes the dialog, and DialogCancelListener only closes it.
 */
package app.blog.contribute;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.databinding.ContributeCategoryDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.WheelView;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import java.util.ArrayList;
import java.util.List;

import app.common.mvp.GrayscaleDialog;

public class ContributeCategoryDialog extends GrayscaleDialog {
    public ContributeCategoryDialogBinding binding;
    public List<ChannelEntity> channels;
    public Context context;
    public WheelView.OnItemSelectedListener listener;
    /**
     * Defaults to 0, so confirming before any wheel selection event reports index 0.
     */
    public int selectedIndex;

    public ContributeCategoryDialog(Context context2, List<ChannelEntity> list, WheelView.OnItemSelectedListener onItemSelectedListener) {
        super(context2, R.style.CommonDialogStyle);
        this.context = context2;
        this.listener = onItemSelectedListener;
        this.channels = list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ContributeCategoryDialogBinding.inflate(LayoutInflater.from(this.context));
        setContentView(this.binding.getRoot());
        this.binding.tvCancel.setOnClickListener(new DialogCancelListener(this));
        this.binding.tvSure.setOnClickListener(new DialogConfirmListener(this));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The wheel items are the channel names in list order, so a reported index maps straight
        // back to an entry in channels.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.channels.size(); i++) {
            arrayList.add(this.channels.get(i).name);
        }
        this.binding.wheelView.setItems(arrayList, 0);
        this.binding.wheelView.setOnItemSelectedListener(new WheelSelectListener(this));
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(this.context, this.binding.llContributeCategory, 0, R.color.primaryBackground, R.color.primaryBackground, dimensionPixelSize, 0);
        Window window = getWindow();
        // 80 is Gravity.BOTTOM. Together with the full screen width set below, this makes the
        // dialog span the bottom edge.
        window.setGravity(80);
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DeviceUtils.getScreenWidth(this.context);
        window.setAttributes(attributes);
    }
}
