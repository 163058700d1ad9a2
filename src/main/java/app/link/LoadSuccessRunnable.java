/*
 * When run, switches the link fragment's loading view to its success layout, reaching the view
 * through the fragment's binding cast to FragmentLinkBinding.
 */
package app.link;

import com.drabetro.client.databinding.FragmentLinkBinding;
import com.drabetro.client.ui.link.LinkFragment;

public final class LoadSuccessRunnable implements Runnable {
   public final LinkFragment fragment;

   @Override
   public final void run() {
      ((FragmentLinkBinding)this.fragment.binding).loadingView.setLoadSuccessLayout();
   }

   public LoadSuccessRunnable(LinkFragment fragment) {
      this.fragment = fragment;
   }
}
