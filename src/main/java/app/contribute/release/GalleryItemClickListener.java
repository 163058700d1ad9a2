/*
 * Routes a tap on a gallery tile. The add tile, of type 1, opens CameraAlbumDialog with the
 * activity as callback. Any other tile opens PicPreviewActivity for that picture.
 */
package app.contribute.release;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.GalleryEntity;
import com.drabetro.client.ui.atlas.PicPreviewActivity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

import app.ui.dialog.CameraAlbumDialog;

public final class GalleryItemClickListener implements OnItemClickListener {

    private final ContributeReleaseActivity activity;

    public GalleryItemClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContributeReleaseActivity a = activity;
        GalleryEntity item = (GalleryEntity) adapter.getData().get(position);
        if (item.getType() == 1) {
            // pickType 1 marks a pick started from the gallery, whereas ReleaseMenuClickListener
            // sets 3.
            a.pickType = 1;
            CameraAlbumDialog dialog = new CameraAlbumDialog(a.activity);
            a.cameraAlbumDialog = dialog;
            dialog.callback = a;
            dialog.show();
        } else {
            Intent intent = new Intent(a, PicPreviewActivity.class);
            // A local URI takes precedence over a remote URL. An empty result starts the preview
            // with no picPath extra.
            String path = item.getUri() == null ? item.getUrl() : item.getUri().toString();
            if (!TextUtils.isEmpty(path)) {
                intent.putExtra("picPath", path);
            }
            a.startActivity(intent);
        }
    }
}
