/*
 * View callback for the grade screen; it receives null when loading or parsing fails.
 */
package app.level;

import com.drabetro.client.data.model.GradeDetailEntity;

import app.common.mvp.DialogCallback;

public interface GradeView extends DialogCallback {
   void showGradeDetail(GradeDetailEntity entity);
}
