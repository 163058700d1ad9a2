/*
 * Receives the pictures chosen in the media picker and adds them to the release gallery. Each pick
 * becomes a GalleryEntity holding a FileProvider URI and is inserted just before the trailing add
 * tile. The list is then capped at nine entries, the adapter is refreshed and pendingGalleryItems
 * is copied again.
 */
package app.contribute.release;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.data.model.GalleryEntity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.common.FileUtils;

import java.io.File;
import java.util.ArrayList;

public final class GalleryPickResultCallback implements ActivityResultCallback {

    private final ContributeReleaseActivity activity;

    public GalleryPickResultCallback(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ContributeReleaseActivity a = activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the gallery unchanged.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                ArrayList<NvMediaInfo> imageList =
                        (ArrayList<NvMediaInfo>) data.getSerializableExtra("mSelectedGallery");
                if (imageList != null) {
                    for (int i = 0; i < imageList.size(); i++) {
                        GalleryEntity entity = new GalleryEntity();
                        File file = new File(imageList.get(i).getPath());
                        entity.setUri(FileUtils.getSupportFileUri(a.activity,
                                "com.lorsatec.www.fileprovider", file));
                        // insert before the trailing "add" placeholder
                        ArrayList<GalleryEntity> imageListAll = a.galleryItems;
                        // galleryItems must not be empty here, because the insert index is its
                        // size minus one.
                        imageListAll.add(imageListAll.size() - 1, entity);
                    }
                    // Only index 9 is removed. For example, eight pictures plus the add tile, plus
                    // one new pick, gives ten entries; dropping the tenth, which is the add tile,
                    // leaves nine pictures.
                    if (a.galleryItems.size() >= 10) {
                        a.galleryItems.remove(9);
                    }
                    a.galleryAdapter.setList(a.galleryItems);
                    a.pendingGalleryItems = a.copyGalleryItems(a.galleryItems);
                }
            }
        }
    }
}
