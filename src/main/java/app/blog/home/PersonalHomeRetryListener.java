/*
 * Retries loading a given tab of the personal home page from its first page when clicked.
 */
package app.blog.home;

import android.view.View;

import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;

public final class PersonalHomeRetryListener implements View.OnClickListener {

    public final PersonalHomePageFragment fragment;
    public final int position;

    public PersonalHomeRetryListener(PersonalHomePageFragment personalHomePageFragment, int i) {
        this.fragment = personalHomePageFragment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PersonalHomePageFragment fragment = this.fragment;
        fragment.selectTab(position);
        // The page number is reset to 1 after the tab is selected and before loadData, so the
        // retry starts over instead of continuing the paging.
        fragment.pageNo = 1;
        fragment.loadData();
    }

}
