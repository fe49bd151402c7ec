package ai.garvevel.navigation.ui;

import ai.garvevel.navigation.core.navigation.GarvevelNav;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the views of an activity's navigation share: whether the driver is speeding, and the
 * navigation session running.
 */
public class NavigationViewModel extends ViewModel {

    public final MutableLiveData<Boolean> speedingLiveData = new MutableLiveData<>(false);

    public final MutableLiveData<GarvevelNav> garvevelNavLiveData = new MutableLiveData<>();
}
