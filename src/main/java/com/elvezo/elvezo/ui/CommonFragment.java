package com.elvezo.elvezo.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvezo.elvezo.FragmentServices;
import com.elvezo.elvezo.R;
import com.elvezo.elvezo.core.CoinStore;
import com.elvezo.elvezo.core.CoreData;
import com.elvezo.elvezo.iap.BillingDataSource;
import com.elvezo.elvezo.network.NetWorkService;

/**
 * Base for fragments that need the host activity's services, the shared coin store and CoreData.
 */
public abstract class CommonFragment extends Fragment {

    // mainview controller
    protected FragmentServices _fragmentServices;
    protected NetWorkService _networkService; // network service

    // reference to local (cached) coin store, all overloaded fragments
    protected CoinStore _coinStoreRef;
    protected CoreData _coreData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // ref to main view overloaded for api
        // services like fragment interaction with the main view
        _fragmentServices = (FragmentServices) context;

        // ref to network service to expose to fragments
        _networkService = (NetWorkService) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so every fragment gets the same CoreData instance.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        _coreData = provider.get(CoreData.class);

        // ref to the local coin store for overloaded fragments
        _coinStoreRef = _fragmentServices.getCoinStore();

        // menu toolbar support
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void simplePopAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(true);
        // The only button just dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns false while the billing data source is not available, so content stays locked until
     * it is.
     */
    protected boolean isAllDBUnlocked() {

        BillingDataSource billingDataSource = BillingDataSource.getInstance(getActivity().getApplication(), _networkService.getAPIRequest(), new String[]{"basic_subscription_1_month_v0"});
        if (billingDataSource != null) {
            return billingDataSource.isAllDBUnlocked();
        }

        return false;
    }
}
