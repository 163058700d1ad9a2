/*
 * Opens the share dialog for a tapped honor item, building share parameters from the item's
 * certificate image, name and QR code link. The adapter data at the clicked position must be a
 * HonorEntity, or the cast fails.
 */
package app.honor;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.HonorEntity;
import com.drabetro.client.ui.honor.HonorFragment;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ShareHelper;

public final class HonorShareClickListener implements OnItemClickListener {
   public final HonorFragment fragment;

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      BaseFragment host = this.fragment;
      HonorEntity entity = (HonorEntity)adapter.getData().get(position);
      ShareParams.Builder builder = (new ShareParams.Builder()).thumb(entity.cert_img).title(entity.honor_name).contentType("mp").isMp(true);
      // Items flagged is_reporter get type 8 and all others get 9; the builder takes this value as
      // its share type.
      byte type;
      if (entity.is_reporter) {
         type = 8;
      } else {
         type = 9;
      }

      // The poster button and link are hidden and the honor option is shown; the entity itself is
      // passed to the dialog along with the parameters.
      ShareParams params = builder.type(type).shareUrl(entity.qrcode).showHonor(true).hidePosterBtn(true).hideLink(true).build();
      ShareHelper.getInstance(host.hostActivity).showShareDialog(host.hostActivity, params, entity);
   }

   public HonorShareClickListener(HonorFragment fragment) {
      this.fragment = fragment;
   }
}
