/*
 * Answers calls arriving on a Flutter MethodChannel by switching on the method name. It starts
 * login and page pushes through LoginHelper, opens the video player, builds a share dialog from
 * the call's map, and turns horizontal drag reports into SwipeEvent posts on the EventBus. Each
 * call overwrites the stored result. Drag state in dragStart and dragDelta carries over between
 * calls, so a drag only works when start, update and end arrive in that order.
 */
package app.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.player.PlayerActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ShareHelper;

import d.b.a.LoginHelper;
import app.event.SwipeEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FlutterBridge implements MethodChannel.MethodCallHandler {

    public MethodChannel.Result result;
    public Context context;
    public String route;
    public MethodChannel channel;
    /**
     * A value of 0 lets pushPage open the route as a new Flutter page. Any other value declines
     * every push and only counts it in pushCount.
     */
    public int pushMode;
    public int pushCount = 0;

    public FlutterBridge(Context context, int pushMode, String route) {
        this.context = context;
        this.route = route;
        this.pushMode = pushMode;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Stored on every call, so code holding this bridge, such as the one given to
        // LoginHelper.initFlutter, sees only the most recent call's result.
        this.result = result;
        switch (call.method) {
            case "init":
                LoginHelper.initFlutter(context, this, "0", "");
                break;
            case "closeFlutter":
                // Only an Activity context can be finished; with any other context the call has no
                // effect.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case "pushPage":
                if (pushMode == 0) {
                    // Replies true before the push is attempted. Flutter therefore gets true even
                    // when the argument is not a String and the catch skips the push.
                    result.success(true);
                    try {
                        String params = (String) call.arguments;
                        LoginHelper.pushFlutterPage(context, route, params, "2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    pushCount++;
                    result.success(false);
                }

                break;
            case "pushVideoPlayerPage":
                String url = (String) call.arguments;
                // The URL goes into the videoUrl extra and the intent is handed to AnimationUtil;
                // this branch itself does not call startActivity.
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("videoUrl", url);
                AnimationUtil.setActivityAnimation(context, intent, 0);
                break;
            case "pushLogin":
                LoginHelper.startLogin(context);
                break;
            case "popPage":
                // popPage is always declined with false.
                result.success(false);

                break;
            case "share":
                try {
                    // Fields are chosen in layers: first the direct keys with their fallbacks,
                    // then an override from the type-specific data JSON, then docDetail, which
                    // wins over both. Later layers assign even null values, so a missing key there
                    // clears an earlier fallback.
                    Map<String, Object> params = (HashMap<String, Object>) call.arguments;
                    String title = (String) params.get("alias");
                    String shareUrl = (String) params.get("url");
                    String desc = (String) params.get("desc");
                    String id = (String) params.get("post_id");
                    String bitmap = "";
                    // Fallbacks apply to null or empty values: alias falls back to user_alias, url
                    // to share_link, and desc to detail.
                    if (TextUtils.isEmpty(title)) {
                        title = (String) params.get("user_alias");
                    }
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareUrl = (String) params.get("share_link");
                    }
                    if (TextUtils.isEmpty(desc)) {
                        desc = (String) params.get("detail");
                    }
                    // bitmap starts empty, so this block always runs. image_list keeps only its
                    // first comma-separated entry ("a.jpg,b.jpg" becomes "a.jpg"), then
                    // video_thumb and then avatar fill in while the value is still empty.
                    if (TextUtils.isEmpty(bitmap)) {
                        bitmap = (String) params.get("image_list");
                        if (!TextUtils.isEmpty(bitmap) && bitmap.contains(",")) {
                            bitmap = bitmap.split(",")[0];
                        }
                        if (TextUtils.isEmpty(bitmap)) {
                            bitmap = (String) params.get("video_thumb");
                        }
                    }
                    if (TextUtils.isEmpty(bitmap)) {
                        bitmap = (String) params.get("avatar");
                    }

                    // For circle, data is a JSON string whose circleInfo object supplies alias,
                    // avatar, share_link and desc. If data or circleInfo is missing, the earlier
                    // values stay.
                    if ("circle".equals(params.get("type"))) {
                        String data = (String) params.get("data");
                        if (!TextUtils.isEmpty(data)) {
                            Map<String, Object> map = JSON.parseObject(data, HashMap.class);
                            if (map != null) {
                                JSONObject circleInfo = (JSONObject) map.get("circleInfo");
                                if (circleInfo != null) {
                                    title = (String) circleInfo.get("alias");
                                    bitmap = (String) circleInfo.get("avatar");
                                    shareUrl = (String) circleInfo.get("share_link");
                                    desc = (String) circleInfo.get("desc");
                                }
                            }
                        }
                    } else if ("dynamic".equals(params.get("type"))) {
                        // For dynamic, content serves as both title and description, and post_id
                        // replaces the id. The thumbnail is video_thumb, or images when that is
                        // empty.
                        String data = (String) params.get("data");
                        if (!TextUtils.isEmpty(data)) {
                            Map<String, Object> map = JSON.parseObject(data, HashMap.class);
                            if (map != null) {
                                title = (String) map.get("content");
                                desc = (String) map.get("content");
                                id = (String) map.get("post_id");
                                shareUrl = (String) map.get("share_link");
                                bitmap = (String) map.get("video_thumb");
                                if (TextUtils.isEmpty(bitmap)) {
                                    bitmap = (String) map.get("images");
                                }
                            }
                        }
                    } else if ("topic".equals(params.get("type"))) {
                        // For topic, the same circleInfo keys as circle are read, except that the
                        // image comes from background_icon.
                        String data = (String) params.get("data");
                        if (!TextUtils.isEmpty(data)) {
                            Map<String, Object> map = JSON.parseObject(data, HashMap.class);
                            if (map != null) {
                                JSONObject circleInfo = (JSONObject) map.get("circleInfo");
                                if (circleInfo != null) {
                                    title = (String) circleInfo.get("alias");
                                    bitmap = (String) circleInfo.get("background_icon");
                                    shareUrl = (String) circleInfo.get("share_link");
                                    desc = (String) circleInfo.get("desc");
                                }
                            }
                        }
                    }
                    // docDetail is a JSON string that gives title, share_link and summary. The
                    // image comes from shareImg in the outer map, not from docDetail.
                    if (params.containsKey("docDetail")) {
                        String docDetail = (String) params.get("docDetail");
                        Map<String, Object> map = JSON.parseObject(docDetail, HashMap.class);
                        if (map != null) {
                            title = (String) map.get("title");
                            shareUrl = (String) map.get("share_link");

                            desc = (String) map.get("summary");
                            bitmap = (String) params.get("shareImg");
                            String type = (String) params.get("posterType");
                        }

                    }
                    // The poster button is always hidden. An exception thrown above, such as a bad
                    // cast or malformed JSON, is printed and no dialog is shown.
                    ShareParams shareParams = new ShareParams.Builder()
                            .shareUrl(shareUrl)
                            .title(title)
                            .thumb(bitmap)
                            .desc(desc)
                            .id(id)
                            .hidePosterBtn(true)
                            .build();
                    ShareHelper.getInstance(context).showShareDialog(context, shareParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "onHorizontalDragStart":
            case "onHorizontalDragUpdate":
            case "onHorizontalDragEnd":
                try {
                    // offsetX and velocityX must both be present as Double values. A missing key
                    // or another number type throws, and the catch drops the whole call.
                    Map<String, Object> params = (HashMap<String, Object>) call.arguments;
                    double localPosition = (double) params.get("offsetX");
                    double dx = (double) params.get("velocityX");
                    if ("onHorizontalDragStart".equals(call.method)) {
                        dragStart = localPosition;
                    }
                    if ("onHorizontalDragUpdate".equals(call.method)) {
                        dragDelta = localPosition - dragStart;
                    }
                    if ("onHorizontalDragEnd".equals(call.method)) {
                        // Only a net movement of more than 30 counts. Example: a start at 200 and
                        // an update at 150 give dragDelta -50 and SwipeEvent(true), while an
                        // update at 220 gives 20 and no event. A movement of exactly 30 is
                        // ignored.
                        if (Math.abs(dragDelta) > 30) {
                            EventBus.getDefault().post(new SwipeEvent(dragDelta > 0 ? false : true));
                        }
                        //还原
                        dragDelta = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                result.success(null);
                break;
        }
    }

    /**
     * Offset change since the last drag start. Each onHorizontalDragUpdate sets it and each drag
     * end resets it to 0, so an end with no updates in between posts nothing.
     */
    public double dragDelta;
    /**
     * offsetX recorded at the latest onHorizontalDragStart; updates measure their change from it.
     */
    public double dragStart = 0;
}
