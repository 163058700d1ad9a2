/*
 * Click handler that starts playback by calling start on the owning prepare view's controlWrapper.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.PrepareView;

public class PrepareViewClickListener implements View.OnClickListener {

  public final PrepareView playerView;

  public PrepareViewClickListener(PrepareView owner) {
    this.playerView = owner;
  }

  @Override public void onClick(android.view.View view) {
    playerView.controlWrapper.start();
  }
}
