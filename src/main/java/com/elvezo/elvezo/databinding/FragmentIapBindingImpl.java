/*
 * Keeps the fragment_iap views in step with an IAPViewModel. Each model StateFlow is registered in
 * its own observer slot, and a change on a slot sets that slot's dirty bit. Later, executeBindings
 * reads the flagged values and writes only the views whose masks match. setIapViewModel,
 * invalidateAll and onFieldChange only record bits and ask for a rebind, and every view write
 * happens in executeBindings. The included progress bar is a child binding that receives the same
 * model, lifecycle owner and invalidation, and its pending work counts as pending here.
 * mDirtyFlags is read and written under this object's lock.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvezo.elvezo.R;

/**
 * Pushes IAPViewModel StateFlow values into the fragment_iap views. Each of the seven observed
 * StateFlow fields has a dirty bit (0x1 to 0x40). Bit 0x80 means the view model was replaced, and
 * bit 0x100 means everything is invalid. Every refresh mask carries 0x180, so either of those two
 * refreshes every view.
 */
public class FragmentIapBindingImpl extends FragmentIapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 binding slots in all. The root at slot 0 includes a progress_bar_layout whose binding
        // lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {10},
            new int[] {R.layout.progress_bar_layout});
        // These views carry only an id and no bound expression, so they are found by id rather
        // than tag. The token field and the submit button land in slots 11 and 12, and the
        // constructor passes those slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.token_input_field, 11);
        sViewsWithIds.put(R.id.token_submit_button, 12);
    }
    /**
     * The root FrameLayout from slot 0. It is private, so only this class reads it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Child binding for the included progress bar. It follows this binding's model, lifecycle
     * owner and invalidation.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;

    /**
     * mapBindings walks the root view tree once and fills a 13-slot array. The array holds the
     * views found by tag or id and the included child binding.
     */
    public FragmentIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed StateFlow slots. It must match the cases in onFieldChange
        // and the indexes passed to updateStateFlowRegistration. The bindings indexes must line up
        // with the slot layout used by mapBindings.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags do not stay on
        // the views.
        this.basicSubEndDate.setTag(null);
        this.basicSubPrice.setTag(null);
        this.basicSubStatus.setTag(null);
        this.basicSubTitle.setTag(null);
        this.descriptionLinkLayout.setTag(null);
        this.iapContent.setTag(null);
        this.iapDescriptionButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[10];
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.monthlySubscriptionBox.setTag(null);
        this.tokenLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // This runs after the all-ones field initializer and replaces that value with 0x100. As a
        // result, the first executeBindings reads every field and registers all seven flows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bits rather than ORing them. 0x100 is in every refresh mask, so
                // older bits would add nothing. The child is invalidated separately because these
                // bits do not cover its state.
                mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock, then the child is asked. Pending
            // work in either one reports true.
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
        // 5 is the id of the iapViewModel variable, the same one passed to notifyPropertyChanged.
        // Any other id returns false so the caller knows this layout does not declare it.
        if (5 == variableId) {
            // The cast throws ClassCastException for a non-null object of another type passed
            // under id 5. A null is accepted and clears the model.
            setIapViewModel((com.elvezo.elvezo.viewmodel.iap.IAPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIapViewModel(@Nullable com.elvezo.elvezo.viewmodel.iap.IAPViewModel IapViewModel) {
        // The model is stored before the bit is set, so the rebind that follows reads the new one.
        this.mIapViewModel = IapViewModel;
        synchronized(this) {
            // 0x80 is part of every per-field mask. Replacing the model therefore re-reads and
            // re-registers all seven StateFlow fields. A null model clears them.
            mDirtyFlags |= 0x80L;
        }
        // Reports the variable change to observers of this binding's properties, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its StateFlow observers follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, and each slot sets its own
        // dirty bit. Slots 2 and 3 both hold isLoading: slot 2 drives clickability and slot 3
        // drives alpha.
        switch (localFieldId) {
            case 0 :
                return onChangeIapViewModelMonthlySubscriptionTitle((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo>) object, fieldId);
            case 1 :
                return onChangeIapViewModelMonthlySubscriptionExpire((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo>) object, fieldId);
            case 2 :
                return onChangeIapViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIapViewModelIsLoading1((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIapViewModelBillingAvailable((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo>) object, fieldId);
            case 5 :
                return onChangeIapViewModelMonthlySubscriptionPrice((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo>) object, fieldId);
            case 6 :
                return onChangeIapViewModelMonthlySubscriptionStatus((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeIapViewModelMonthlySubscriptionTitle(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> IapViewModelMonthlySubscriptionTitle, int fieldId) {
        // fieldId 0 is a whole-value change, which is the only kind a StateFlow reports. Returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIapViewModelMonthlySubscriptionExpire(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> IapViewModelMonthlySubscriptionExpire, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, and only the clickability block checks that bit.
     */
    private boolean onChangeIapViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IapViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, and only the alpha block checks that bit. Both isLoading slots see the same
     * change but mark separate bits.
     */
    private boolean onChangeIapViewModelIsLoading1(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IapViewModelIsLoading1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the visibility of the description link and the subscription box.
     */
    private boolean onChangeIapViewModelBillingAvailable(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> IapViewModelBillingAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the price text.
     */
    private boolean onChangeIapViewModelMonthlySubscriptionPrice(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> IapViewModelMonthlySubscriptionPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the status text.
     */
    private boolean onChangeIapViewModelMonthlySubscriptionStatus(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> IapViewModelMonthlySubscriptionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // views are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a flow value is null. In that case the three
        // texts are set to null, clickability and alpha fall to their not-loading values, billing
        // reads false and the status falls back to kUNSUBSCRIBED.
        java.lang.String iapViewModelMonthlySubscriptionPriceGetValue = null;
        java.lang.String iapViewModelMonthlySubscriptionExpireGetValue = null;
        java.lang.Boolean iapViewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIapViewModelIsLoadingGetValueViewGONEViewVISIBLE = false;
        java.lang.String iapViewModelMonthlySubscriptionTitleGetValue = null;
        // Read once, so every block below works from the same model even if setIapViewModel runs
        // in the meantime.
        com.elvezo.elvezo.viewmodel.iap.IAPViewModel iapViewModel = mIapViewModel;
        int iapViewModelMonthlySubscriptionStatusGetValueInt0 = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> iapViewModelIsLoading1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> iapViewModelIsLoading = null;
        com.elvezo.elvezo.model.iap.SubscriptionStatus iapViewModelMonthlySubscriptionStatusGetValue = null;
        float iapViewModelIsLoading1GetValueViewGONEViewVISIBLE1 = 0f;
        boolean iapViewModelBillingAvailableBoolean = false;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> iapViewModelMonthlySubscriptionPrice = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> iapViewModelMonthlySubscriptionTitle = null;
        java.lang.Boolean iapViewModelIsLoading1GetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> iapViewModelMonthlySubscriptionStatus = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> iapViewModelBillingAvailable = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.iap.SubscriptionInfo> iapViewModelMonthlySubscriptionExpire = null;

        // 0x1ff covers the seven slot bits plus 0x80 and 0x100. For example, a price change alone
        // gives 0x20. Of the blocks below, only the 0x1a0 one runs, and only basicSubPrice is
        // written again.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    if (iapViewModel != null) {
                        // read iapViewModel.monthlySubscriptionTitle
                        iapViewModelMonthlySubscriptionTitle = iapViewModel.getSubscriptionInfoFlow();
                    }
                    // Registration runs even when the StateFlow is null. A null drops whatever
                    // observer this slot held before, so a replaced model stops driving the views.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, iapViewModelMonthlySubscriptionTitle);


                    if (iapViewModelMonthlySubscriptionTitle != null) {
                        // read iapViewModel.monthlySubscriptionTitle.getValue()
                        iapViewModelMonthlySubscriptionTitleGetValue = iapViewModelMonthlySubscriptionTitle.getValue() != null ? iapViewModelMonthlySubscriptionTitle.getValue().getTitle() : null;
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (iapViewModel != null) {
                        // read iapViewModel.monthlySubscriptionExpire
                        iapViewModelMonthlySubscriptionExpire = iapViewModel.getSubscriptionInfoFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, iapViewModelMonthlySubscriptionExpire);


                    // An expire value of 86400 seconds becomes a Date of 86,400,000 ms. A null
                    // info or null expire leaves the end-date text null.
                    if (iapViewModelMonthlySubscriptionExpire != null) {
                        // read iapViewModel.monthlySubscriptionExpire.getValue()
                        java.lang.Long expire = iapViewModelMonthlySubscriptionExpire.getValue() != null ? iapViewModelMonthlySubscriptionExpire.getValue().getExpireDateSecondGMT() : null;
                        // epoch seconds in the device's date format, as the subscription screen shows it
                        iapViewModelMonthlySubscriptionExpireGetValue = expire != null ? java.text.DateFormat.getDateInstance().format(new java.util.Date(expire * 1000)) : null;
                    }
            }
            // safeUnbox turns a null Boolean into false, so while isLoading has no value the four
            // views stay clickable. A true value makes all four unclickable.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (iapViewModel != null) {
                        // read iapViewModel.isLoading
                        iapViewModelIsLoading = iapViewModel.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, iapViewModelIsLoading);


                    if (iapViewModelIsLoading != null) {
                        // read iapViewModel.isLoading.getValue()
                        iapViewModelIsLoadingGetValue = iapViewModelIsLoading.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(iapViewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxIapViewModelIsLoadingGetValueViewGONEViewVISIBLE = !androidx.databinding.ViewDataBinding.safeUnbox(iapViewModelIsLoadingGetValue);
            }
            // A loading value of true gives iapContent alpha 0.4. A false or null value gives 1.0.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (iapViewModel != null) {
                        // read iapViewModel.isLoading
                        iapViewModelIsLoading1 = iapViewModel.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, iapViewModelIsLoading1);


                    if (iapViewModelIsLoading1 != null) {
                        // read iapViewModel.isLoading.getValue()
                        iapViewModelIsLoading1GetValue = iapViewModelIsLoading1.getValue();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(iapViewModelIsLoading1GetValue)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(iapViewModel.isLoading.getValue()) ? 0.4f : 1.0f
                    iapViewModelIsLoading1GetValueViewGONEViewVISIBLE1 = androidx.databinding.ViewDataBinding.safeUnbox(iapViewModelIsLoading1GetValue) ? (0.4f) : (1.0f);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (iapViewModel != null) {
                        // read iapViewModel.billingAvailable
                        iapViewModelBillingAvailable = iapViewModel.getSubscriptionInfoFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, iapViewModelBillingAvailable);


                    // The StateFlow here only triggers the re-read, and the flag itself comes from
                    // the repository. With a null model, the block never reaches this read and the
                    // flag stays false.
                    if (iapViewModelBillingAvailable != null) {
                        // read iapViewModel.billingAvailable.getValue()
                        // re-read whenever the subscription info (which billing provides) changes
                        iapViewModelBillingAvailableBoolean = iapViewModel.getSubscriptionRepository$elvezo().isBillingAvailable();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (iapViewModel != null) {
                        // read iapViewModel.monthlySubscriptionPrice
                        iapViewModelMonthlySubscriptionPrice = iapViewModel.getSubscriptionInfoFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, iapViewModelMonthlySubscriptionPrice);


                    if (iapViewModelMonthlySubscriptionPrice != null) {
                        // read iapViewModel.monthlySubscriptionPrice.getValue()
                        iapViewModelMonthlySubscriptionPriceGetValue = iapViewModelMonthlySubscriptionPrice.getValue() != null ? iapViewModelMonthlySubscriptionPrice.getValue().getPrice() : null;
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (iapViewModel != null) {
                        // read iapViewModel.monthlySubscriptionStatus
                        iapViewModelMonthlySubscriptionStatus = iapViewModel.getSubscriptionInfoFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, iapViewModelMonthlySubscriptionStatus);


                    // A null status, null info or null model falls back to kUNSUBSCRIBED, so
                    // getStringResId is never called on null.
                    if (iapViewModelMonthlySubscriptionStatus != null) {
                        // read iapViewModel.monthlySubscriptionStatus.getValue()
                        iapViewModelMonthlySubscriptionStatusGetValue = iapViewModelMonthlySubscriptionStatus.getValue() != null ? iapViewModelMonthlySubscriptionStatus.getValue().getStatus() : null;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(iapViewModel.monthlySubscriptionStatus.getValue())
                    iapViewModelMonthlySubscriptionStatusGetValueInt0 = (iapViewModelMonthlySubscriptionStatusGetValue != null ? iapViewModelMonthlySubscriptionStatusGetValue : com.elvezo.elvezo.model.iap.SubscriptionStatus.kUNSUBSCRIBED).getStringResId();
            }
        }
        // Each view write uses the same mask as the block that computed its value. A view is
        // touched only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicSubEndDate, iapViewModelMonthlySubscriptionExpireGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicSubPrice, iapViewModelMonthlySubscriptionPriceGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // the status value is a string resource id
            this.basicSubStatus.setText(iapViewModelMonthlySubscriptionStatusGetValueInt0);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basicSubTitle, iapViewModelMonthlySubscriptionTitleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The same negated loading flag goes to all four containers, so they become
            // unclickable together while loading.
            this.descriptionLinkLayout.setClickable(androidxDatabindingViewDataBindingSafeUnboxIapViewModelIsLoadingGetValueViewGONEViewVISIBLE);
            this.iapDescriptionButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxIapViewModelIsLoadingGetValueViewGONEViewVISIBLE);
            this.monthlySubscriptionBox.setClickable(androidxDatabindingViewDataBindingSafeUnboxIapViewModelIsLoadingGetValueViewGONEViewVISIBLE);
            this.tokenLayout.setClickable(androidxDatabindingViewDataBindingSafeUnboxIapViewModelIsLoadingGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The description link and the subscription box follow the same billing flag.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.descriptionLinkLayout, iapViewModelBillingAvailableBoolean);
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.monthlySubscriptionBox, iapViewModelBillingAvailableBoolean);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                // setAlpha needs API level 11. On older platforms the content keeps its current
                // alpha.
                if (getBuildSdkInt() >= 11)
                    this.iapContent.setAlpha(iapViewModelIsLoading1GetValueViewGONEViewVISIBLE1);
        }
        // The included progress bar only gets a new model on a full refresh or when the model is
        // replaced. Changes to the model's StateFlow do not pass through here.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView01.setViewModel(iapViewModel);
        }
            // Runs outside the flag checks, so the child flushes its own pending changes on every
            // pass of this binding.
            executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iapViewModel.monthlySubscriptionTitle
        flag 1 (0x2L): iapViewModel.monthlySubscriptionExpire
        flag 2 (0x4L): iapViewModel.isLoading
        flag 3 (0x8L): iapViewModel.isLoading
        flag 4 (0x10L): iapViewModel.billingAvailable
        flag 5 (0x20L): iapViewModel.monthlySubscriptionPrice
        flag 6 (0x40L): iapViewModel.monthlySubscriptionStatus
        flag 7 (0x80L): iapViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(iapViewModel.isLoading.getValue()) is false
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(iapViewModel.isLoading.getValue()) is true
     flag mapping end*/
}
