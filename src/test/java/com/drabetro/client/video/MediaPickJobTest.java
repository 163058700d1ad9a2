/*
 * Drives the image picker under Robolectric as the contribute screen opens it, then checks what it
 * returns and shows. Each test makes three images after deviceWithCamera() prepares the device,
 * builds the picker through the shared helper and taps rows by adapter position. The checks cover
 * the order of returned paths, the count in the next button's label, switching selection modes,
 * and the cap on pictures still pickable.
 */
package com.drabetro.client.video;

import static com.drabetro.client.video.VideoTestSupport.app;
import static com.drabetro.client.video.VideoTestSupport.deviceWithCamera;
import static com.drabetro.client.video.VideoTestSupport.image;
import static com.drabetro.client.video.VideoTestSupport.tapItem;
import static com.drabetro.client.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectMediaAdapter;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/**
 * E3: picking pictures from the device for a gallery, as the contribute screen opens the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickJobTest {
    private File first;
    private File second;
    private File third;

    @Before
    public void setUp() throws Exception {
        deviceWithCamera();
        // The images are made c, b, a, and the first test expects position 0 to hold a.png and
        // position 2 c.png, the reverse of creation order.
        third = image("c.png");
        second = image("b.png");
        first = image("a.png");
    }

    /**
     * The picker as the contribute screen opens it, with already chosen pictures.
     */
    private NvSelectVideoActivity picker(int alreadyChosen) throws InterruptedException {
        Intent intent = new Intent(app(), NvSelectVideoActivity.class);
        intent.putExtra("mediaType", "image");
        intent.putExtra("mSelectedNum", alreadyChosen);
        final NvSelectVideoActivity picker = Robolectric.buildActivity(NvSelectVideoActivity.class, intent).setup().get();
        // Rows are tapped by positions 0 to 2, so the helper returns only once the adapter exists
        // and lists all three images.
        waitFor(() -> picker.videoFragment.adapter != null && picker.videoFragment.adapter.getItemCount() == 3);
        return picker;
    }

    @Test
    public void pickedPicturesGoBackInTheOrderPicked() throws Exception {
        NvSelectVideoActivity picker = picker(0);
        assertEquals(3, picker.videoFragment.adapter.getItemCount());

        // Tapping position 2 before 0 makes pick order differ from list order, and the result must
        // follow pick order.
        tapItem(picker.videoFragment.recyclerView, 2);
        tapItem(picker.videoFragment.recyclerView, 0);
        assertEquals("下一步(2)", picker.nextButton.getText().toString());
        picker.nextButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result extra holds the picks as NvMediaInfo in tap order: c.png first, then a.png.
        ArrayList<NvMediaInfo> picked = (ArrayList<NvMediaInfo>) shadowOf(picker).getResultIntent().getSerializableExtra("mSelectedGallery");
        assertEquals(2, picked.size());
        assertEquals(third.getAbsolutePath(), picked.get(0).getPath());
        assertEquals(first.getAbsolutePath(), picked.get(1).getPath());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void multiSelectAfterSingleSelectTakesSeveralAgain() throws Exception {
        NvSelectVideoActivity picker = picker(0);
        // Switching to single select and back must restore multi select, so both taps below count.
        picker.videoFragment.singleSelectButton.performClick();
        picker.videoFragment.multiSelectButton.performClick();

        tapItem(picker.videoFragment.recyclerView, 0);
        tapItem(picker.videoFragment.recyclerView, 1);
        assertEquals(2, picker.videoFragment.adapter.selectedCount);
        assertEquals("下一步(2)", picker.nextButton.getText().toString());
    }

    @Test
    public void thePickerHoldsNineMinusThoseChosenAndRenumbersOnUnpick() throws Exception {
        // Seven already chosen leaves room for 9 − 7 = 2 more, so the third tap is refused.
        NvSelectVideoActivity picker = picker(7);
        NvSelectMediaAdapter adapter = picker.videoFragment.adapter;

        tapItem(picker.videoFragment.recyclerView, 0);
        tapItem(picker.videoFragment.recyclerView, 1);
        tapItem(picker.videoFragment.recyclerView, 2);
        // The count stays at 2, position 2 stays unchecked, and its row shows the disable overlay.
        assertEquals(2, adapter.selectedCount);
        assertEquals(false, adapter.items.get(2).isChecked());
        View third = picker.videoFragment.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, third.findViewById(com.lorsatec.www.R.id.item_disable_view).getVisibility());

        // Unpicking position 0 renumbers position 1 from 2 to 1, and the label drops to one.
        tapItem(picker.videoFragment.recyclerView, 0);
        assertEquals(1, adapter.items.get(1).getNum());
        assertEquals("下一步(1)", picker.nextButton.getText().toString());
    }
}
