/*
 * Renders theme FilterItems as selectable round thumbnails that show install or download state,
 * and starts theme downloads through the shared NvAssetManager. The constructor registers this
 * adapter as that manager's listener, so progress, success and failure callbacks come back here.
 * Each callback updates the matching item's downloadStatus and rebinds only that row. A click
 * either starts a download or, for an installed theme, notifies the ThemeClickListener and moves
 * the selection highlight. Row 0 is special throughout: it never gets the selected border or check
 * mark, and the download callbacks never search it.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.edit.data.FilterItem;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.lorsatec.www.R;

import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NvAssetManager.NvAssetManagerListener {
    public Context context;
    /**
     * Callers fill this list, and its order is the adapter order; index 0 is the special first
     * entry that the download callbacks skip.
     */
    public ArrayList<FilterItem> items = new ArrayList<>();

    public ThemeClickListener listener;
    public NvAssetManager assetManager;
    public RequestOptions imageOptions;
    /**
     * Holds the highlighted row; it starts at 0, so the first row counts as selected until an
     * installed theme is clicked.
     */
    public int selectedPosition = 0;

    /**
     * The Glide options center-crop remote thumbnails and show theme_icon until loading ends;
     * registering as the listener here is what routes the shared manager's download events into
     * this adapter.
     */
    public ThemeAdapter(Context context) {
        imageOptions = new RequestOptions();
        this.context = context;
        imageOptions.centerCrop();
        imageOptions.skipMemoryCache(false);
        imageOptions.placeholder(R.mipmap.theme_icon);
        assetManager = NvAssetManager.sharedInstance();
        assetManager.setManagerlistener(this);
    }

    public ThemeViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CircleImageView imageView;
        public CircleImageView maskView;
        public ImageView selectedView;
        public ImageView downloadView;
        public TextView progressView;
        public View borderView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            RelativeLayout layout = itemView.findViewById(R.id.layoutAsset);
            nameView = itemView.findViewById(R.id.nameAsset);
            imageView = itemView.findViewById(R.id.imageAsset);
            maskView = itemView.findViewById(R.id.imageAssetMask);
            selectedView = itemView.findViewById(R.id.selected);
            downloadView = itemView.findViewById(R.id.download);
            progressView = itemView.findViewById(R.id.downloading_progress);
            borderView = itemView.findViewById(R.id.border);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ThemeViewHolder) holder, position);
    }

    /**
     * Builtin filters use a local file path when one is set and otherwise fall back to a resource
     * id; every other filter loads getImageUrl through Glide.
     */
    public void onBindViewHolder(ThemeViewHolder themeViewHolder, int position) {
        FilterItem filterItem = items.get(position);
        themeViewHolder.nameView.setText(filterItem.getFilterName());
        if (filterItem.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
            String imgPath = filterItem.getImageUrl();
            if (imgPath != null && !imgPath.isEmpty()) {
                themeViewHolder.imageView.setImageURI(
                        Uri.fromFile(new File(imgPath))
                );
            } else {
                int imgId = filterItem.getImageId();
                if (imgId != 0) {
                    themeViewHolder.imageView.setImageResource(imgId);
                }
            }
        } else {
            String imgUrl = filterItem.getImageUrl();
            if (imgUrl != null) {

                com.bumptech.glide.Glide.with(context).asBitmap().load(imgUrl).apply(imageOptions).into(themeViewHolder.imageView);
            }
        }
        // status 4: installed, 2: downloading, 0: downloadable
        if (filterItem.downloadStatus == 4) {
            // The dark mask stays over every theme that is not yet installed.
            themeViewHolder.maskView.setVisibility(View.GONE);
        } else {
            themeViewHolder.maskView.setVisibility(View.VISIBLE);
        }
        // The download icon shows only when the status is neither installed nor downloading, for
        // example status 0.
        if (filterItem.downloadStatus == 4 ||
            filterItem.downloadStatus == 2) {
            themeViewHolder.downloadView.setVisibility(View.GONE);
        } else {
            themeViewHolder.downloadView.setVisibility(View.VISIBLE);
        }
        // While a theme is downloading, the label shows the percentage, so a progress of 37 reads
        // "37%".
        if (filterItem.downloadStatus == 2) {
            themeViewHolder.progressView.setText(filterItem.downloadProgress + "%");
            themeViewHolder.progressView.setVisibility(View.VISIBLE);
        } else {
            themeViewHolder.progressView.setVisibility(View.GONE);
        }
        // The selected row gets a red name, and rows other than 0 also get the selected border and
        // check mark. Every other row is reset to the unselected look, which is needed because
        // holders are recycled.
        if (selectedPosition == position) {
            if (position != 0) {
                themeViewHolder.borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_select));
                themeViewHolder.selectedView.setVisibility(View.VISIBLE);
            }
            themeViewHolder.nameView.setTextColor(Color.parseColor("#ffF04635"));
        } else {
            themeViewHolder.borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_unselect));
            themeViewHolder.selectedView.setVisibility(View.GONE);
            themeViewHolder.nameView.setTextColor(Color.parseColor("#ffffffff"));

        }
        // Row 0 is forced back to an unmasked, unbordered look after the status and selection
        // steps, overriding whatever those steps set.
        if (position == 0) {
            themeViewHolder.maskView.setVisibility(View.GONE);
            themeViewHolder.selectedView.setVisibility(View.GONE);
            themeViewHolder.borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_unselect));
        }
        // The handler captures the position and filterItem from this bind.
        themeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 starts a download; clicks on a row with status 2 do nothing.
                if (filterItem.downloadStatus == 0) {
                    assetManager.downloadAsset(1, filterItem.getPackageId());
                } else if (filterItem.downloadStatus == 4) {
                    // For an installed theme the listener is told first, even when that row is
                    // already selected.
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                    if (selectedPosition == position) return;
                    // Both the old and the new row rebind so the highlight moves; going from 3 to
                    // 5 redraws rows 3 and 5.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                }
            }
        });
    }

    /**
     * With no payload this does a full bind. Otherwise only the keys of the first payload Bundle
     * are read, and "finish" just hides the download icon without redrawing the rest of the row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            Set<String> payload = ((Bundle) payloads.get(0)).keySet();
            for (String type : payload) {
                switch (type) {
                    case "finish":
                        viewHolder.downloadView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onGetRemoteAssetsFailed() {

    }

    @Override
    public void onRemoteAssetsChanged(boolean b) {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public void onDownloadAssetProgress(String identfier, int progress) {
        for (int i = 1; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getPackageId().equals(identfier)) {
                item.downloadStatus = 2;
                item.downloadProgress = progress;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDonwloadAssetSuccess(String identfier) {
        for (int i = 1; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getPackageId().equals(identfier)) {
                item.downloadStatus = 4;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDonwloadAssetFailed(String identfier) {
        for (int i = 1; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getPackageId().equals(identfier)) {
                item.downloadStatus = 0;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFinishAssetPackageInstallation(String identfier) {
    }

    @Override
    public void onFinishAssetPackageUpgrading(String identfier) {
    }

    /**
     * Callbacks to the adapter's owner, used for clicks on installed themes and for changes to the
     * remote asset list.
     */
    public interface ThemeClickListener {
        void onItemClick(View view, int position);

        void onDataChanged();
    }
}
