package com.elvezo.elvezo;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The host activity must implement both FragmentServices and FirebaseServices.
 */
public abstract class CommonFragment extends Fragment {
    protected FirebaseServices _firebaseServices;
    protected CoreData _coreData;
    protected CoinStore _coinStoreRef;
    protected FragmentServices _fragmentServices;

    public CommonFragment() {
        // blank constructor
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // A failed cast is only recorded; _fragmentServices then stays null and the getCoinStore
        // call in onCreate throws.
        try {
            _fragmentServices = (FragmentServices) context;
            _firebaseServices = (FirebaseServices) context;
        } catch (ClassCastException e){
            // if the app/fragment depends on the base activity for services,
            // it should not be allowed to run without it
            // run by UI thread, use Crashlytics with handled exception
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // use the view model specifically for CoreData class, bind with activity
        _coreData = new ViewModelProvider(requireActivity()).get(CoreData.class);
        _coinStoreRef = _fragmentServices.getCoinStore();
        // Lets this fragment contribute items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each subclass is reported as its own screen, named by its class name.
        _firebaseServices.getAnalyticsInstance().setCurrentScreen(
                getActivity(),
                getClass().getSimpleName(),
                getClass().getSimpleName());
    }
}
