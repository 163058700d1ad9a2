/*
 * Lists the entries passed in the "interests" argument vertically through IntroducesAdapter and
 * routes taps to IntroducesItemClickListener. That listener gets this fragment and thus its
 * adapter, list, selectedPosition and viewModel. Setting up the presenter also clears the
 * activity-scoped userInterests value.
 */
package com.drabetro.client.ui.start;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.data.viewmodel.StartViewModel;
import com.drabetro.client.databinding.FragmentIntroducesBinding;
import com.lorsatec.www.R;

import java.util.List;

import start.listener.IntroducesItemClickListener;

public class IntroducesFragment extends BaseFragment<FragmentIntroducesBinding> {

    public List<InterestEntity> interests;

    public IntroducesAdapter adapter;
    public StartViewModel viewModel;
    /**
     * Starts at -1, which matches no adapter position.
     */
    public int selectedPosition = -1;

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new IntroducesAdapter(R.layout.introduces_item_view);
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(interests);
        adapter.setOnItemClickListener(new IntroducesItemClickListener(this));
    }

    @Override
    public void initPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            interests = (List<InterestEntity>) arguments.getSerializable("interests");
        }
        viewModel = new ViewModelProvider(hostActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(StartViewModel.class);
        // postValue hands the null to the main thread to be delivered later, so observers of
        // userInterests see it after this method returns, not during it.
        viewModel.userInterests.postValue(null);
    }

}
