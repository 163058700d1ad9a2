/*
 * Routes a tap on a task center entry to the screen for that task's action string. A fresh context
 * holder is built from the view's context and published as the holder's shared instance before the
 * switch, and every branch reads its context from that holder. Several branches post a value event
 * on the default EventBus and finish the hosting activity. Others start a new screen through the
 * animation helper, or go to login when no user is signed in. Unknown actions just finish the
 * activity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.data.model.TaskInfoDetail;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.view.TaskCenterView;
import com.lorsatec.www.R;

import app.config.ContextHolder;
import app.event.ValueEvent;
import d.b.a.LoginHelper;

public final class TaskCenterClickListener implements View.OnClickListener {
    public final TaskCenterView view;

    public final TaskInfoDetail task;

    @Override
    public final void onClick(View it) {
        LinearLayout layout = this.view;
        TaskInfoDetail task = this.task;
        Context context = layout.getContext();
        ContextHolder holder = new ContextHolder(context);
        // This is a static field, so other code that reads the shared instance sees the context of
        // the last tapped task.
        ContextHolder.instance = holder;
        String action = task.action;
        // Switching on a null String throws NullPointerException, so a null or empty action
        // becomes the empty string and falls to the default branch.
        if (TextUtils.isEmpty(action)) {
            action = "";
        }
        // Open the screen that belongs to the task's action.
        switch (action) {
            case "view_live":
            case "video_selected":
                {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ValueEvent(0));
                    Context holderContext = holder.context;
                    // Finishing applies only when the holder's context is an Activity; any other
                    // context leaves the screen open.
                    if (holderContext instanceof Activity) {
                        ((Activity) holderContext).finish();
                    }
                    break;
                }
            case "invite_register":
                {
                    Intent intent = new Intent(holder.context, LinkActivity.class);
                    // The link URL joins the current H5 domain with a fixed path, and the page
                    // title comes from a string resource.
                    intent.putExtra("linkUrl", SwitchServerUtils.getH5Domain(holder.context) + "/davmu/invite");
                    intent.putExtra("title", holder.context.getString(R.string.my_invitation_code));
                    AnimationUtil.setActivityAnimation(holder.context, intent, 0);
                    break;
                }
            case "praise":
            case "share":
            case "collect":
            case "comment":
                {
                    // Signed-in users get the value event and everyone else is sent to login;
                    // either way, the hosting activity is then finished.
                    if (AccountUtils.isLogin(holder.context)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ValueEvent(0));
                    } else {
                        LoginHelper.startLogin(holder.context);
                    }
                    Context holderContext = holder.context;
                    if (holderContext instanceof Activity) {
                        ((Activity) holderContext).finish();
                    }
                    break;
                }
            case "pub_svideo":
            case "content_count_cumulative":
            case "first_pub_svideo":
            case "star_count_cumulative":
            case "view_count_cumulative":
            case "fans_count_cumulative":
                {
                    // Stops here when the mp state check fails; that same check is the whole of
                    // the mp_auth branch.
                    if (!ActivityUtils.checkUserMpState(holder.context)) {
                        break;
                    }
                    Context holderContext = holder.context;
                    // The release screen opens only from an AppCompatActivity context; any other
                    // context ends the branch silently.
                    if ((holderContext != null && holderContext instanceof AppCompatActivity ? (AppCompatActivity) holderContext : null) == null) {
                        break;
                    }
                    ActivityUtils.startContributeReleaseActivity(holderContext, 3, null);
                    break;
                }
            case "bind_wechat":
            case "complete_info":
                // Signed-in users open the user info screen and everyone else is sent to login;
                // the current activity stays open in both cases.
                if (AccountUtils.isLogin(holder.context)) {
                    Intent intent = new Intent(holder.context, UserInfoActivity.class);
                    AnimationUtil.setActivityAnimation(holder.context, intent, 0);
                    break;
                }
                LoginHelper.startLogin(holder.context);
                break;
            case "focus":
                {
                    Intent intent = new Intent();
                    intent.putExtra("isShowReporter", true);
                    ActivityUtils.startCommonActivity(holder.context, intent, 16);
                    Context holderContext = holder.context;
                    if (holderContext instanceof Activity) {
                        ((Activity) holderContext).finish();
                    }
                    break;
                }
            case "mp_auth":
                {
                    ActivityUtils.checkUserMpState(holder.context);
                    break;
                }
            case "open_push":
                {
                    // Opens settings without closing the current activity, like the invite and
                    // user info branches.
                    Intent intent = new Intent(holder.context, SettingActivity.class);
                    AnimationUtil.setActivityAnimation(holder.context, intent, 0);
                    break;
                }
            default:
                {
                    Context holderContext = holder.context;
                    if (holderContext instanceof Activity) {
                        ((Activity) holderContext).finish();
                    }
                    break;
                }
        }
    }

    public TaskCenterClickListener(TaskCenterView view, TaskInfoDetail task) {
        this.view = view;
        this.task = task;
    }
}
