/*
 * Shows the list passed in the "interests" argument as a three-column grid through
 * InterestAdapter. Item taps go to InterestItemClickListener, which receives this fragment and so
 * can reach its public adapter, list and viewModel.
 */
package com.drabetro.client.ui.start;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.data.viewmodel.StartViewModel;
import com.drabetro.client.databinding.FragmentInterestBinding;
import com.lorsatec.www.R;

import java.util.List;

import start.listener.InterestItemClickListener;

public class InterestFragment extends BaseFragment<FragmentInterestBinding> {

    public StartViewModel viewModel;
    public List<InterestEntity> interests;

    public InterestAdapter adapter;

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        // The three spans here must agree with the one-third cell width computed in
        // InterestAdapter.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        adapter = new InterestAdapter(R.layout.interest_item_view);
        binding.recyclerView.setAdapter(adapter);
        // interests is filled by initPresenter from the arguments and stays null if no arguments
        // were set.
        adapter.setList(interests);
        adapter.setOnItemClickListener(new InterestItemClickListener(this));
    }

    @Override
    public void initPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            interests = (List<InterestEntity>) arguments.getSerializable("interests");
        }
        // Scoped to hostActivity rather than the fragment, so this fragment gets the same
        // StartViewModel instance as anything else that asks that activity for one.
        viewModel = new ViewModelProvider(hostActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(StartViewModel.class);
    }
}
