/*
 * Retries the personal home works list when the reload control of the loading view is tapped.
 */
package app.blog.home;

import com.drabetro.client.databinding.PersonalHomePageFragmentBinding;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;
import com.drabetro.client.view.LoadingView2;

public final class PersonalHomeLoadListener implements LoadingView2.OnLoadClickListener {

    public final PersonalHomePageFragment fragment;

    public PersonalHomeLoadListener(PersonalHomePageFragment personalHomePageFragment) {
        this.fragment = personalHomePageFragment;
    }

    @Override
    public final void onLoadClick() {
        PersonalHomePageFragment fragment = this.fragment;
        ((PersonalHomePageFragmentBinding) fragment.binding).loadingView.setLoadingLayout();
        // The loading layout is shown before loadWorksPage runs, so progress replaces the error
        // state while the request is under way.
        fragment.loadWorksPage();
    }

}
