/*
 * Full-screen bottom sheet that offers share options and can turn a poster, reporter card or honor
 * certificate view into a bitmap, either to save to storage or to hand to a share helper. Intent
 * extras supply ShareParams plus an optional homePageEntity and honorEntity. initView reads them
 * and builds the option list, and initData sizes the window and sets up the adapter and whichever
 * card views apply. The flags defaultPosterShown, reporterCardShown and honorPosterShown record
 * which view is on screen; saveImage and shareImage read them to pick the bitmap source, and
 * saveImage falls back to imageUrl. Storage writes go through EasyPermissions, whose grant
 * callback retries saving only for request codes other than 101.
 */
package com.drabetro.client.ui.share;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.HonorEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.ShareModuleEntity;
import com.drabetro.client.databinding.ActivityDialogBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.QRCodeUtil;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.api.TaskRewardCallback;
import app.api.TaskHolder;
import app.share.dialog.ShareCancelListener;
import app.share.dialog.ShareCloseListener;
import app.share.dialog.ShareDataEmitter;
import app.share.dialog.ShareItemClickListener;
import app.share.dialog.ShareResultCallback;
import app.share.dialog.ShareSettingsConsumer;
import app.share.dialog.ShowShareViewsTask;
import app.share.dialog.ShareView;
import app.share.dialog.SharePosterTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ShareDialogActivity extends BaseMvpActivity<IBasePresenter, ActivityDialogBinding> implements ShareView, EasyPermissions.PermissionCallbacks {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Remote image that saveImage downloads when no poster flag is set; it is filled by
     * showShareData or, in initData, by the invite QR code URL.
     */
    public String imageUrl;
    public ShareAdapter shareAdapter;

    /**
     * Created in initView, then cancelled by showDefaultPoster and showShareData if it is still
     * showing.
     */
    public Dialog progressDialog;
    /**
     * saveImage checks these flags in the order default, reporter card, honor, while shareImage
     * checks reporter card, default, honor, so the two orders differ only when more than one flag
     * is set.
     */
    public boolean defaultPosterShown;
    public boolean reporterCardShown;
    public boolean honorPosterShown;

    /**
     * loadShareOptions replaces this with a new list on each call, and initData hands it to the
     * adapter.
     */
    public List<ShareModuleEntity> shareModules = new ArrayList<>();
    public ShareParams shareParams;
    public MyHomePageEntity homePageEntity;
    public HonorEntity honorEntity;

    @Override
    public void initView() {
        super.initView();
        // Every later method reads shareParams, so the setup below runs only when that extra was
        // present; the two entity extras may stay null.
        if (getIntent() != null) {
            shareParams = (ShareParams) getIntent().getSerializableExtra("shareParams");
            homePageEntity = (MyHomePageEntity) getIntent().getSerializableExtra("homePageEntity");
            honorEntity = (HonorEntity) getIntent().getSerializableExtra("honorEntity");
        }
        if (shareParams == null) {
            return;
        }
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ShareResultCallback(this));
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(getString(R.string.generating));
        //生成分享海报需要padding
        int padding = getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        // The top padding adds the status bar height so the poster clears it: a status bar of 60
        // px and qb_px_30 of 45 px give 105 px on top and 45 px at the bottom.
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        binding.rlPoster.setPadding(padding, StatusBarHelper.getStatusBarHeight(activity) + bottomPadding, padding, bottomPadding);
        // Starts with the poster entry built with 9; showDefaultPoster later rebuilds the list
        // with 10 in its place.
        loadShareOptions(false);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SharePresenter(activity);
    }

    /**
     * Saves at once when storage permission is held. Otherwise it requests the permission with
     * code 100, and onPermissionsGranted calls saveImage once the permission is granted.
     */
    public final void checkStoragePermission() {
        if (EasyPermissions.hasPermissions(activity, WRITE_EXTERNAL_STORAGE)) {
            saveImage();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.read_write_permission), 100, WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Slides the poster and the option panel out, then finishes 100 ms later on the main looper so
     * the transitions can start before the activity goes.
     */
    public final void dismissWithTransition() {
        TransitionManager.beginDelayedTransition((ViewGroup) binding.rlPoster.getParent(), new Slide());
        binding.rlPoster.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition((ViewGroup) binding.llShare.getParent(), new Slide());
        binding.llShare.setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).postDelayed(ShareDialogActivity.this::finish, 100);
    }

    /**
     * Captures the view through its drawing cache, so the result reflects the view only after it
     * has been laid out and drawn; a null view gives null.
     */
    public final Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Used when showShareData receives an empty URL. Renders the local poster with a QR code of
     * shareUrl, the title and the current time as yyyy-MM-dd HH:mm, then rebuilds the options so
     * the poster entry uses 10.
     */
    public final void showDefaultPoster() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        //显示出默认的poster
        defaultPosterShown = true;
        binding.rlDefaultPoster.setVisibility(View.VISIBLE);
        int qrcodeSize = getResources().getDimensionPixelSize(R.dimen.qb_px_80);
        Bitmap qrcode = QRCodeUtil.createQRCodeBitmap(shareParams.shareUrl, qrcodeSize, qrcodeSize);
        binding.ivQrcode.setImageBitmap(qrcode);
        binding.tvTitle.setText(shareParams.title);
        binding.tvDate.setText(Common.dateTimeToStr(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        loadShareOptions(true);
    }

    @SuppressLint("SetTextI18n")
    public final void fillReporterCard() {
        // Covers both the reporter card and the garrivia card, but only when a homePageEntity was
        // passed. The card number line is hidden for garrivia.
        if ((shareParams.showReporterCard || shareParams.showGarriVia) && homePageEntity != null) {
            // initData calls this only when showReporterCard is set, so through that path
            // showGarriVia alone never shows the card. Setting reporterCardShown makes this card
            // the first choice in shareImage and the second in saveImage.
            reporterCardShown = true;
            binding.rlReporterCard.getRoot().setVisibility(View.VISIBLE);
            // The avatar loads asynchronously, so a capture taken before it arrives contains the
            // placeholder instead.
            Glide.with(this)
                    .load(homePageEntity.mpLogo)
                    .placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.rlReporterCard.ivAvatar);
            // 名字
            binding.rlReporterCard.tvName.setText(homePageEntity.mpName);
            // 证件号
            binding.rlReporterCard.tvNumber.setText(getString(R.string.reporter_card_num) + homePageEntity.reporterNumber);
            binding.rlReporterCard.tvNumber.setVisibility(shareParams.showGarriVia ? View.GONE:View.VISIBLE);
            // 粉丝
            binding.rlReporterCard.tvFans.setText(getString(R.string.fans_num) + homePageEntity.followerCount);
            // 投稿
            binding.rlReporterCard.tvContribute.setText(getString(R.string.contribute_num) + homePageEntity.contentCount);
            //二维码
            int qrcodeSize = getResources().getDimensionPixelSize(R.dimen.qb_px_80);
            // The QR code encodes shareUrl as a qb_px_80 square, the same size as on the default
            // poster.
            Bitmap qrcode = QRCodeUtil.createQRCodeBitmap(shareParams.shareUrl, qrcodeSize, qrcodeSize);
            binding.rlReporterCard.ivCode.setImageBitmap(qrcode);

        }
    }

    /**
     * The poster entry (10 for the default poster, 9 otherwise) is added only when the poster
     * button is not hidden and no invite QR code is set. showReporterCard and showHonor each add
     * their own entry built with 11.
     */
    public final void loadShareOptions(boolean isDefaultPoster) {
        shareModules = new ArrayList<>();
        if (!shareParams.hidePosterBtn && TextUtils.isEmpty(shareParams.inviteQrcode)) {
            if (isDefaultPoster) {
                shareModules.add(new ShareModuleEntity(10));
            } else {
                shareModules.add(new ShareModuleEntity(9));
            }
        }
        if (shareParams.showReporterCard) {
            shareModules.add(new ShareModuleEntity(11));
        }
        if (shareParams.showHonor) {
            shareModules.add(new ShareModuleEntity(11));
        }
        // ShareDataEmitter runs on the io scheduler and ShareSettingsConsumer receives its items
        // on the main thread, so view updates belong in the consumer.
        Observable.create(new ShareDataEmitter(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShareSettingsConsumer(this));
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and broadcasts a media scan so galleries index the
     * file, then shows a toast and dismisses. An IOException only shows the failure toast and
     * leaves the dialog open.
     */
    public final void saveBitmapToFile(File imageFile, Bitmap bitmap) {
        try {
            OutputStream outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            //notify system the image has change
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(imageFile);
            intent.setData(uri);
            activity.sendBroadcast(intent);
            CustomToastUtils.show(activity, getString(R.string.save_success));
            dismissWithTransition();
        } catch (IOException e) {
            e.printStackTrace();
            CustomToastUtils.show(activity, getString(R.string.save_fail));
        }
    }

    /**
     * The file is named after the current epoch milliseconds: directory d and millis 1234567 give
     * d/1234567.png. An empty directory string stops with a failure toast before any file is made.
     */
    public final void saveImage() {
        String dir = PathUtils.getImageDirectory();
        if (TextUtils.isEmpty(dir)) {
            CustomToastUtils.show(activity, getString(R.string.save_fail));
            return;
        }
        File imageFile = new File(new StringBuilder(dir)
                .append(File.separator)
                .append(System.currentTimeMillis())
                .append(".png")
                .toString());
        // Local views take priority over the remote image, checked as default poster, then
        // reporter card, then honor poster.
        if (defaultPosterShown) {
            saveBitmapToFile(imageFile, getViewBitmap(binding.rlDefaultPoster));
            return;
        }
        if (reporterCardShown) {
            saveBitmapToFile(imageFile, getViewBitmap(binding.rlReporterCard.getRoot()));
            return;
        }
        //荣誉证书海报
        if (honorPosterShown) {
            // Type 8 selects the reporter honor layout, matching initData; any other type saves
            // rlHonorPoster.
            if (8 == shareParams.type) {
                saveBitmapToFile(imageFile, getViewBitmap(binding.rlReporterHonorPoster.getRoot()));
            } else {
                saveBitmapToFile(imageFile, getViewBitmap(binding.rlHonorPoster.getRoot()));
            }
            return;
        }

        // With no local poster flagged, Glide downloads imageUrl as a bitmap and the file is
        // written when it is delivered. Only onResourceReady writes, so a failed load saves
        // nothing and shows no toast.
        RequestBuilder bitmapRequest = Glide.with(activity).asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        bitmapRequest.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        saveBitmapToFile(imageFile, resource);
                    }

                    // The bitmap is used only inside onResourceReady, so there is nothing to
                    // release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Writes the bitmap like saveBitmapToFile but without the toast or dismiss, and returns the
     * file path. If writing throws, it returns an empty string; unlike saveImage it does not check
     * for an empty directory.
     */
    public final String saveBitmapAndGetPath(Bitmap bitmap) {
        String path = "";
        File file = new File(PathUtils.getImageDirectory() + File.separator + System.currentTimeMillis() + ".png");
        try {
            OutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            //notify system the image has change
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            activity.sendBroadcast(intent);
            path = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Picks the bitmap from the flagged local view, checking reporter card, then default poster,
     * then honor poster. With no flag set the bitmap stays null, because imageUrl is not consulted
     * here.
     */
    public final void shareImage(int target) {
        String path;
        Bitmap bitmap = null;
        if (reporterCardShown) {
            bitmap = getViewBitmap(binding.rlReporterCard.getRoot());
        } else if (defaultPosterShown) {
            bitmap = getViewBitmap(binding.rlDefaultPoster);
        } else if (honorPosterShown) {
            if (8 == shareParams.type) {
                bitmap = getViewBitmap(binding.rlReporterHonorPoster.getRoot());
            } else {
                bitmap = getViewBitmap(binding.rlHonorPoster.getRoot());
            }
        }

        // Targets 1 and 2 pass a saved file path, so they need storage permission. Without it they
        // request code 101 and return; onPermissionsGranted takes no action for 101, so the share
        // runs only on a later tap.
        if (target == 1) {
            if (EasyPermissions.hasPermissions(activity, WRITE_EXTERNAL_STORAGE)) {
                path = saveBitmapAndGetPath(bitmap);
                ShareHelper.getInstance(activity).shareLocalPicQQ(path);
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, getString(R.string.read_write_permission), 101, WRITE_EXTERNAL_STORAGE);
            }
        } else if (target == 2) {
            if (EasyPermissions.hasPermissions(activity, WRITE_EXTERNAL_STORAGE)) {
                path = saveBitmapAndGetPath(bitmap);
                ShareHelper.getInstance(activity).shareLocalPicQZone(path);
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, getString(R.string.read_write_permission), 101, WRITE_EXTERNAL_STORAGE);
            }
        } else if (target == 3) {
            // Targets 3 to 5 pass the bitmap in memory and need no permission; any other target
            // does nothing.
            ShareHelper.getInstance(activity).shareLocalPicWeChat(bitmap);
        } else if (target == 4) {
            ShareHelper.getInstance(activity).shareLocalPicWeChatMoments(bitmap);
        } else if (target == 5) {
            ShareHelper.getInstance(activity).shareLocalPicWeiBo(bitmap);
        }
    }

    /**
     * Creates the shared TaskHolder on first use, then posts a JSON body with keys id, title, type
     * and share_type. For example, id "7", type 2 and targetFlag 3 send id=7, the title, type=2
     * and share_type=3. The response goes to TaskRewardCallback with the holder's context.
     */
    public final void reportShare(int targetFlag) {
        if (TaskHolder.instance == null) {
            TaskHolder.instance = new TaskHolder(activity);
        }
        TaskHolder taskHolder = TaskHolder.instance;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", shareParams.id);
        jsonObject.put("title", shareParams.title);
        jsonObject.put("type", shareParams.type);
        jsonObject.put("share_type", targetFlag);
        String body = jsonObject.toJSONString();
        // isMp picks which of the two share endpoints receives the body.
        CloudBlobRequest.getInstance().postJsonData(shareParams.isMp ? "/guzzle/v1/share" : "/peony/v1/share",
                body, String.class, new TaskRewardCallback(taskHolder, taskHolder.context));
    }
    
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 from checkStoragePermission leads to saveImage, while code 101 from shareImage
        // leads to no action.
        if (requestCode != 101) {
            saveImage();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back plays the exit transition instead of finishing at once, and returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissWithTransition();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial changes nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Context context = activity;
            String title = context.getString(R.string.file_read_write_permission);
            // rationale and both button labels start null, so their fallbacks below always apply,
            // while title keeps its resource text unless that text is empty.
            String rationale = null;
            String positiveButton = null;
            String negativeButton = null;

            if (TextUtils.isEmpty(rationale)) {
                rationale = context.getString(R.string.rationale_ask_again);
            }
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.title_settings_dialog);
            }
            if (TextUtils.isEmpty(positiveButton)) {
                positiveButton = context.getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(negativeButton)) {
                negativeButton = context.getString(android.R.string.cancel);
            }
            // The settings dialog reports its result under request code 16061.
            new AppSettingsDialog.Builder(
                    activity)
                    .setRationale(rationale)
                    .setTitle(title)
                    .setPositiveButton(positiveButton).setNegativeButton(negativeButton)
                    .setRequestCode(16061)
                    .build()
                    .show();
        }
    }

    @Override
    public void showShareData(String url) {
        // ShareView callback. An empty URL falls back to the default poster; otherwise the URL is
        // kept in imageUrl for saveImage and loaded into SharePosterTarget.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (TextUtils.isEmpty(url)) {
            //url 为空的情况下，使用默认生成的海报
            showDefaultPoster();
        } else {
            imageUrl = url;
            RequestBuilder posterRequest = Glide.with(ShareDialogActivity.this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            posterRequest.into(new SharePosterTarget(this));
        }
    }

    @Override
    public void initData() {
        Window window = getWindow();
        // The window is anchored at the bottom and sized to the whole screen, so the root view
        // fills it and its listener cancels on taps that reach it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DeviceUtils.getScreenWidth(activity);
        layoutParams.height = DeviceUtils.getScreenHeight(activity);
        window.setAttributes(layoutParams);
        binding.llShareRoot.setOnClickListener(new ShareCancelListener(this));
        // setOnClickListener marks a view clickable even when the listener is null, so taps on the
        // posters and cards are consumed by those views instead of passing on to a parent.
        binding.ivPoster.setOnClickListener(null);
        binding.rlDefaultPoster.setOnClickListener(null);
        binding.ivInviteQrcode.setOnClickListener(null);
        binding.rlReporterCard.getRoot().setOnClickListener(null);
        binding.rlReporterHonorPoster.getRoot().setOnClickListener(null);
        binding.rlHonorPoster.getRoot().setOnClickListener(null);
        int radius = activity.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(activity, binding.llShare, 0, R.color.primaryBackground, R.color.primaryBackground, radius, radius, 0, 0, 0);
        // Options fill a grid of five columns, so seven entries take one full row and two cells of
        // the next.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        shareAdapter = new ShareAdapter(R.layout.share_item);
        shareAdapter.setOnItemClickListener(new ShareItemClickListener(this));
        binding.tvCancel.setOnClickListener(new ShareCloseListener(this));
        binding.recyclerView.setAdapter(shareAdapter);

        // Hands the adapter the list currently held in shareModules.
        shareAdapter.setList(shareModules);
        // An invite QR code suppresses the poster option in loadShareOptions and becomes imageUrl,
        // so saveImage saves it when no local view is flagged.
        if (!TextUtils.isEmpty(shareParams.inviteQrcode)) {
            imageUrl = shareParams.inviteQrcode;
            binding.ivInviteQrcode.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(shareParams.inviteQrcode)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivInviteQrcode);
        }
        if (shareParams.showReporterCard) {
            fillReporterCard();
        }
        // honorPosterShown is set for any honorEntity, but only type 8 or 9 makes a honor layout
        // visible. saveImage and shareImage capture rlReporterHonorPoster for type 8 and
        // rlHonorPoster for any other type.
        if (honorEntity != null) {
            honorPosterShown = true;
            //荣誉
            if (8 == shareParams.type) {
                binding.rlReporterHonorPoster.getRoot().setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(honorEntity.cert_img)
                        .placeholder(ImageHelper.getDrawable(this, R.mipmap.icon_default_3_4))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.rlReporterHonorPoster.ivHonor);
                // 名称
                binding.rlReporterHonorPoster.tvHonorTitle.setText(honorEntity.honor_name);
                // 学校
                binding.rlReporterHonorPoster.tvSchool.setText(getString(R.string.school) + honorEntity.school);
                // 老师
                binding.rlReporterHonorPoster.tvTeacher.setText(getString(R.string.guide) + honorEntity.guide);
                binding.rlReporterHonorPoster.tvReporter.setText(getString(R.string.reporter_honor) + honorEntity.reporter);
                //二维码
                int qrcodeSize = getResources().getDimensionPixelSize(R.dimen.qb_px_53);
                // This QR code encodes honorEntity.qrcode rather than shareUrl.
                Bitmap qrcode = QRCodeUtil.createQRCodeBitmap(honorEntity.qrcode, qrcodeSize, qrcodeSize);
                binding.rlReporterHonorPoster.ivQrcode.setImageBitmap(qrcode);

                //证书
            } else if (9 == shareParams.type) {
                binding.rlHonorPoster.getRoot().setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(honorEntity.cert_img)
                        .placeholder(ImageHelper.getDrawable(this, R.mipmap.icon_default_3_4))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.rlHonorPoster.ivHonor);

                binding.rlHonorPoster.tvHonorTitle.setText(honorEntity.honor_name);
                //二维码
                int qrcodeSize = getResources().getDimensionPixelSize(R.dimen.qb_px_49);
                // The type 9 layout sizes its QR code from qb_px_49.
                Bitmap qrcode = QRCodeUtil.createQRCodeBitmap(honorEntity.qrcode, qrcodeSize, qrcodeSize);
                binding.rlHonorPoster.ivQrcode.setImageBitmap(qrcode);

            }

        }
        // ShowShareViewsTask runs 100 ms later on the main looper, after every view above has been
        // set.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowShareViewsTask(this), 100);
    }
}
