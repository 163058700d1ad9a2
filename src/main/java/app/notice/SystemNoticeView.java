/*
 * View side of the system notice screen; it receives the parsed notice entity, or null when the
 * reply could not be used.
 */
package app.notice;

import com.drabetro.client.data.model.SystemNoticeEntity;

import app.common.mvp.DialogCallback;

public interface SystemNoticeView extends DialogCallback {
    void showSystemNotices(SystemNoticeEntity entity);
}
