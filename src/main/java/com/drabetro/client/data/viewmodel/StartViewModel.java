/*
 * Holds two observable lists of InterestEntity for observers, one of recommended interests and one
 * of user interests; each holds null until a value is set.
 */
package com.drabetro.client.data.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.drabetro.client.data.model.InterestEntity;

import java.util.List;

public class StartViewModel extends ViewModel{

    public MutableLiveData<List<InterestEntity>> recommendInterests = new MutableLiveData<>();

    public MutableLiveData<List<InterestEntity>> userInterests = new MutableLiveData<>();
}
