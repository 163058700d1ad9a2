/*
 * View callback that receives a loaded page of honors and the server's total count.
 */
package app.honor;

import com.drabetro.client.data.model.HonorEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface HonorView extends DialogCallback {
   void showHonors(List<HonorEntity> honors, int total);
}
