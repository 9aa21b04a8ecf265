/*
 * Connects the coin list screen's views to a CoinListViewModel. Three spinners and two EditTexts
 * mirror the model's LiveData values, the ok button starts a search, and a status TextView and the
 * included progress layout follow the model. Setters and LiveData observers only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and writes
 * only to the views whose bits are set. The keyword and year EditTexts also feed back: their text
 * watchers copy typed text into the model's MutableLiveData, whose observer then marks that field
 * dirty again. Until a view model is set, the views receive null text and unboxed defaults
 * (position 0, false).
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements OnClickListener.Listener so the ok button's listener, mCallback5, calls back into
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentCoinListBindingImpl extends FragmentCoinListBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    /**
     * Sixteen binding slots in all. Slot 10 holds the included progress_bar_layout binding, which
     * sits inside the root view in slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"progress_bar_layout"},
            new int[]{10}, new int[]{com.elvezo.elvezo.R.layout.progress_bar_layout});
        // Views that are found by resource id rather than by a binding tag are mapped here to
        // slots 11 to 15: the four search input rows and the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvezo.elvezo.R.id.searchinputs0, 11);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.searchinputs1, 12);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.searchinputs2, 13);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.searchinputs3, 14);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.recyclerview, 15);
    }
    // views
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    /**
     * ConstraintLayout in slot 1, which receives the isLoading value through setConditionalAlpha.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    /**
     * Root FrameLayout in slot 0 that contains the included progress layout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Runs when the keyword EditText's text changes and copies that text into
     * viewModel.getKeyword(). The edit is dropped if no view model is set or getKeyword() returns
     * null. Setting the value fires the keyword observer, which sets flag 0x20, so the next
     * executeBindings writes the same text back to the EditText.
     */
    private InverseBindingListener keywordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.getKeyword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keyword);
            // localize variables for thread safety
            // viewModel
            com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel viewModel = mCoinListViewModel;
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getKeyword() != null
            boolean viewModelKeywordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {


                    viewModelKeyword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the keyword listener, but for the year EditText and viewModel.getYear(). Its
     * write-back goes through flag 0x4.
     */
    private InverseBindingListener yearandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.year.getValue()
            //         is viewModel.getYear().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(year);
            // localize variables for thread safety
            // viewModel
            com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel viewModel = mCoinListViewModel;
            // viewModel.year
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYear = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getYear() != null
            boolean viewModelYearJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelYear = viewModel.getYear();

                viewModelYearJavaLangObjectNull = (viewModelYear) != (null);
                if (viewModelYearJavaLangObjectNull) {




                    viewModelYear.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 16-slot array, using sIncludes for slot 10
     * and sViewsWithIds for slots 11 to 15. The private constructor then unpacks that array.
     */
    public FragmentCoinListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCoinListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData fields, local ids 0 to 7 in onFieldChange. The
        // views are passed to the base class in its parameter order, so the slot numbers here must
        // match that order.
        super(bindingComponent, root, 8
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[4]
            );
        // Clears the tag of each view once it has been mapped to its slot.
        this.coinpropertyspinner.setTag(null);
        this.cointypespinner.setTag(null);
        this.keyword.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[10];
        // Registers the included progress binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.okButton.setTag(null);
        this.queryStatus.setTag(null);
        this.regionspinner.setTag(null);
        this.year.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        // Called last, after every field is assigned, so that the first pass runs with flag 0x200
        // set and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only flag 9. That one
                // bit is enough because every read block tests 0x300 plus its own bit, and the
                // watcher and click-listener block tests 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        // The included layout is invalidated too, so its views rebind in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included binding has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id changes nothing and returns false. Passing
        // a non-CoinListViewModel with id 2 fails at the cast.
        if (2 == variableId) {
            setCoinListViewModel((com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoinListViewModel(@Nullable com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel CoinListViewModel) {
        // Flag 0x100 makes the next pass re-read all eight LiveData fields from the new model and
        // move the observers onto them. It does not reinstall the text watchers or the click
        // listener, because those read mCoinListViewModel when they fire.
        this.mCoinListViewModel = CoinListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so its LiveData observers follow the same
        // lifecycle as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id that executeBindings registered each LiveData under to the
        // handler that marks its flag. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCoinListViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCoinListViewModelCoinType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCoinListViewModelYear((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCoinListViewModelStatusProperties2((androidx.lifecycle.LiveData<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 4 :
                return onChangeCoinListViewModelRegion((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeCoinListViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCoinListViewModelSearchButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeCoinListViewModelCoinProperty((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one flag bit when fieldId is 0 and returns true to ask for a rebind;
     * any other fieldId returns false. isLoading uses 0x1, and the others follow the flag mapping
     * at the end of the class, up to coinProperty at 0x80.
     */
    private boolean onChangeCoinListViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> CoinListViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinListViewModelCoinType(androidx.lifecycle.LiveData<java.lang.Integer> CoinListViewModelCoinType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinListViewModelYear(androidx.lifecycle.MutableLiveData<java.lang.String> CoinListViewModelYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinListViewModelStatusProperties2(androidx.lifecycle.LiveData<com.elvezo.elvezo.ui.common.UITextWithFeeling> CoinListViewModelStatusProperties2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinListViewModelRegion(androidx.lifecycle.LiveData<java.lang.Integer> CoinListViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinListViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> CoinListViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinListViewModelSearchButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CoinListViewModelSearchButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinListViewModelCoinProperty(androidx.lifecycle.LiveData<java.lang.Integer> CoinListViewModelCoinProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets a fresh bit and is applied on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel.statusProperties2.getValue()
        com.elvezo.elvezo.ui.common.UITextWithFeeling coinListViewModelStatusProperties2Value = null;
        // field viewModel
        com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel coinListViewModel = mCoinListViewModel;
        // field viewModel.isLoading.getValue()
        java.lang.Boolean coinListViewModelIsLoadingValue = null;
        // field viewModel.searchButtonEnabled.getValue()
        java.lang.Boolean coinListViewModelSearchButtonEnabledValue = null;
        // field viewModel.region.getValue()
        java.lang.Integer coinListViewModelRegionValue = null;
        // field viewModel.coinProperty.getValue()
        java.lang.Integer coinListViewModelCoinPropertyValue = null;
        // field viewModel.coinType.getValue()
        java.lang.Integer coinListViewModelCoinTypeValue = null;
        // field viewModel.year.getValue()
        java.lang.String coinListViewModelYearValue = null;
        // field viewModel.keyword.getValue()
        java.lang.String coinListViewModelKeywordValue = null;

        // 0x3ff covers all ten flags. Each block below tests 0x300 plus its own bit. For example,
        // 0x301 re-reads isLoading when isLoading changed (0x1), when the view model changed
        // (0x100) or when everything was invalidated (0x200).
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.isLoading
                androidx.lifecycle.LiveData<java.lang.Boolean> coinListViewModelIsLoading = null;
                if (coinListViewModel != null) {
                    coinListViewModelIsLoading = coinListViewModel.isLoading();
                }
                // Moves observer slot 0 to the current LiveData. When there is no view model the
                // LiveData is null, which drops the old observation. The blocks for slots 1 to 7
                // below follow the same pattern.
                updateLiveDataRegistration(0, coinListViewModelIsLoading);
                if (coinListViewModelIsLoading != null) {
                    coinListViewModelIsLoadingValue = coinListViewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.coinType
                androidx.lifecycle.LiveData<java.lang.Integer> coinListViewModelCoinType = null;
                if (coinListViewModel != null) {
                    coinListViewModelCoinType = coinListViewModel.getCoinType();
                }
                updateLiveDataRegistration(1, coinListViewModelCoinType);
                if (coinListViewModelCoinType != null) {
                    coinListViewModelCoinTypeValue = coinListViewModelCoinType.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.year
                androidx.lifecycle.LiveData<java.lang.String> coinListViewModelYear = null;
                if (coinListViewModel != null) {
                    coinListViewModelYear = coinListViewModel.getYear();
                }
                updateLiveDataRegistration(2, coinListViewModelYear);
                if (coinListViewModelYear != null) {
                    coinListViewModelYearValue = coinListViewModelYear.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.statusProperties2
                androidx.lifecycle.LiveData<com.elvezo.elvezo.ui.common.UITextWithFeeling> coinListViewModelStatusProperties2 = null;
                if (coinListViewModel != null) {
                    coinListViewModelStatusProperties2 = coinListViewModel.getStatusProperties2();
                }
                updateLiveDataRegistration(3, coinListViewModelStatusProperties2);
                if (coinListViewModelStatusProperties2 != null) {
                    coinListViewModelStatusProperties2Value = coinListViewModelStatusProperties2.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.region
                androidx.lifecycle.LiveData<java.lang.Integer> coinListViewModelRegion = null;
                if (coinListViewModel != null) {
                    coinListViewModelRegion = coinListViewModel.getRegion();
                }
                updateLiveDataRegistration(4, coinListViewModelRegion);
                if (coinListViewModelRegion != null) {
                    coinListViewModelRegionValue = coinListViewModelRegion.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.keyword
                androidx.lifecycle.LiveData<java.lang.String> coinListViewModelKeyword = null;
                if (coinListViewModel != null) {
                    coinListViewModelKeyword = coinListViewModel.getKeyword();
                }
                updateLiveDataRegistration(5, coinListViewModelKeyword);
                if (coinListViewModelKeyword != null) {
                    coinListViewModelKeywordValue = coinListViewModelKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.searchButtonEnabled
                androidx.lifecycle.LiveData<java.lang.Boolean> coinListViewModelSearchButtonEnabled = null;
                if (coinListViewModel != null) {
                    coinListViewModelSearchButtonEnabled = coinListViewModel.getSearchButtonEnabled();
                }
                updateLiveDataRegistration(6, coinListViewModelSearchButtonEnabled);
                if (coinListViewModelSearchButtonEnabled != null) {
                    coinListViewModelSearchButtonEnabledValue = coinListViewModelSearchButtonEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.coinProperty
                androidx.lifecycle.LiveData<java.lang.Integer> coinListViewModelCoinProperty = null;
                if (coinListViewModel != null) {
                    coinListViewModelCoinProperty = coinListViewModel.getCoinProperty();
                }
                updateLiveDataRegistration(7, coinListViewModelCoinProperty);
                if (coinListViewModelCoinProperty != null) {
                    coinListViewModelCoinPropertyValue = coinListViewModelCoinProperty.getValue();
                }
            }
        }
        // View writes use the same masks as the reads. Values left null by a missing view model or
        // an empty LiveData unbox to 0 for spinner positions and to false for flags, so a null
        // coinProperty selects position 0.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.coinpropertyspinner, androidx.databinding.ViewDataBinding.safeUnbox(coinListViewModelCoinPropertyValue));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.cointypespinner, androidx.databinding.ViewDataBinding.safeUnbox(coinListViewModelCoinTypeValue));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Writes the keyword text back to the EditText after the model's keyword value was
            // re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyword, coinListViewModelKeywordValue);
        }
        // Only a full invalidation (0x200) installs the two text watchers and the ok click
        // listener. A view model swap leaves them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keyword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordandroidTextAttrChanged);
            this.okButton.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.year, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yearandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passes the same view model to the included progress layout, but only when the model
            // was replaced or everything was invalidated.
            this.mboundView01.setViewModel(coinListViewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A null isLoading value reaches setConditionalAlpha as false.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(coinListViewModelIsLoadingValue));
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // A null searchButtonEnabled value disables the ok button.
            this.okButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(coinListViewModelSearchButtonEnabledValue));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The status TextView receives null while no view model or status value is present.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.queryStatus, coinListViewModelStatusProperties2Value);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // A null region value selects position 0 in the region spinner.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.regionspinner, androidx.databinding.ViewDataBinding.safeUnbox(coinListViewModelRegionValue));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year, coinListViewModelYearValue);
        }
        // Runs the included layout's pending bindings last, after it has received the view model
        // above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.elvezo.elvezo.viewmodel.catalog.CoinListViewModel viewModel = mCoinListViewModel;
        // sourceId is not checked because mCallback5 is the only click listener that calls back
        // here. A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The model is read at click time, so a model swapped in after the listener was
            // installed still receives the click.
            viewModel.forceSearchCoins();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coinListViewModel.isLoading
        flag 1 (0x2L): coinListViewModel.coinType
        flag 2 (0x4L): coinListViewModel.year
        flag 3 (0x8L): coinListViewModel.statusProperties2
        flag 4 (0x10L): coinListViewModel.region
        flag 5 (0x20L): coinListViewModel.keyword
        flag 6 (0x40L): coinListViewModel.searchButtonEnabled
        flag 7 (0x80L): coinListViewModel.coinProperty
        flag 8 (0x100L): coinListViewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
