/*
 * Reloads the works page when run, by calling loadWorksPage on the fragment the runnable was
 * created with; it holds no other state.
 */
package app.blog.home;

import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;

public final class PersonalHomeReloadRunnable implements Runnable {

    public final PersonalHomePageFragment fragment;

    public PersonalHomeReloadRunnable(PersonalHomePageFragment personalHomePageFragment) {
        this.fragment = personalHomePageFragment;
    }

    @Override
    public final void run() {
        PersonalHomePageFragment fragment = this.fragment;
        int i = PersonalHomePageFragment.DEFAULT_TAB_INDEX;
        fragment.loadWorksPage();
    }

}
