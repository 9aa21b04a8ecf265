/*
 * Keeps the account screen's views in step with an AccountViewModel through Android data binding.
 * The constructor maps the inflated layout into slots, clears view tags and schedules a full bind.
 * After that, setViewModelBind or a StateFlow emission sets bits in mDirtyFlags and requests a
 * rebind. executeBindings takes those bits, re-registers and reads only the flows whose branch is
 * dirty, and pushes the results into text, visibility and alpha adapters before it runs the
 * included progress-bar binding. Clicks on the sign-out and public-id buttons go through
 * _internalCallbackOnClick to the current view model.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the account screen to an AccountViewModel. Bits 0x1 to 0x10 of mDirtyFlags stand for its
 * five StateFlow fields (local field ids 0 to 4), 0x20 for the view model itself and 0x40 for a
 * full rebind.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    /**
     * Fifteen binding slots in all, and slot 10 is filled by the included progress_bar_layout
     * binding rather than by a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The leading 0 is the slot of the view that holds the include, and the tag, slot and
        // layout arrays line up by position, one entry each.
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {10},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // These views have an id but no binding expression, and their slots 11 to 14 are the ones
        // the constructor casts into the image and label fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvezo.elvezo.R.id.profile_image, 11);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.label_public_id, 12);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.label_email, 13);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.label_credit, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The included progress-bar binding keeps its own state, so this class invalidates it, passes
     * it the lifecycle owner and executes it alongside its own views.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 2 routes to generatePublicId, while mCallback3 carries id 1, which routes to
     * signOut.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-entry array using sIncludes and
        // sViewsWithIds, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed StateFlow fields and must cover local field ids 0 to 4. Each
        // bindings index must match the slot of that view.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.changePassword.setTag(null);
        this.createAccount.setTag(null);
        this.credit.setTag(null);
        this.delete.setTag(null);
        this.email.setTag(null);
        this.generatePublicId.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[10];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView10);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.publicId.setTag(null);
        this.signOut.setTag(null);
        // Links root to this binding, so later binding lookups on that view return this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones field initializer with the single full-rebind bit and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x40 is part of every branch mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so this bit alone makes the next
                // pass recompute and rebind everything.
                mDirtyFlags = 0x40L;
        }
        // The included binding has its own dirty flags, so it is invalidated separately.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included progress-bar binding still has
        // dirty flags.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id later passed to notifyPropertyChanged. Any
        // other id leaves state untouched and returns false, and a value for id 10 that is not an
        // AccountViewModel fails the cast.
        if (10 == variableId) {
            setViewModelBind((com.elvezo.elvezo.viewmodel.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBind(@Nullable com.elvezo.elvezo.viewmodel.account.AccountViewModel ViewModelBind) {
        this.mViewModelBind = ViewModelBind;
        synchronized(this) {
            // 0x20 forces every StateFlow branch to re-read and re-register against the new view
            // model.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property id 10 before it schedules the rebind that applies the new view model.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own StateFlow.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the second argument given to updateStateFlowRegistration in
        // executeBindings, and ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindRemainCredit((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoPrivileges>) object, fieldId);
            case 2 :
                return onChangeViewModelBindPublicId((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic>) object, fieldId);
            case 3 :
                return onChangeViewModelBindLoggedIn((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic>) object, fieldId);
            case 4 :
                return onChangeViewModelBindRegisteredEmail((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBindIsLoading, int fieldId) {
        // Only fieldId 0, a new StateFlow value, marks the field dirty. Any other id is ignored,
        // and false tells the caller that nothing changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the loading handler, but it marks bit 0x2 for the flow registered under
     * local id 1.
     */
    private boolean onChangeViewModelBindRemainCredit(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoPrivileges> ViewModelBindRemainCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local ids 2, 3 and 4 are each registered against the view model's basic-info flow, so one
     * emission from it can mark bits 0x4, 0x8 and 0x10 together.
     */
    private boolean onChangeViewModelBindPublicId(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic> ViewModelBindPublicId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindLoggedIn(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic> ViewModelBindLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindRegisteredEmail(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic> ViewModelBindRegisteredEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock. A StateFlow change that arrives while binding
        // runs sets its bit again and gets a later pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBindLoggedInGetValue = false;
        com.elvezo.elvezo.viewmodel.account.AccountViewModel viewModelBind = mViewModelBind;
        java.lang.String viewModelBindPublicIdGetValue = null;
        java.lang.String viewModelBindRemainCreditGetValue = null;
        java.lang.String viewModelBindRegisteredEmailGetValue = null;
        boolean viewModelBindIsLoadingGetValue = false;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic> viewModelBindLoggedIn = null;
        boolean notViewModelBindLoggedInGetValue = false;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic> viewModelBindRegisteredEmail = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBindIsLoading = null;
        int viewModelBindPublicIdGetValueLength = 0;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoPrivileges> viewModelBindRemainCredit = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.model.common.AccountInfoBasic> viewModelBindPublicId = null;
        boolean viewModelBindPublicIdEmpty = false;

        // 0x7f covers all seven bits. Each inner mask is one field bit plus 0x20 and 0x40; for
        // example, 0x61 reruns the loading branch when isLoading emits, when the view model
        // changes or when a full rebind is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModelBind != null) {
                    // read viewModelBind.isLoading()
                    viewModelBindIsLoading = viewModelBind.isLoading();
                }
                // The first argument must match the localFieldId in onFieldChange and this field's
                // dirty bit. Passing null (no view model) drops the observer on the old StateFlow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBindIsLoading);


                // read viewModelBind.isLoading().getValue()
                viewModelBindIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindIsLoading != null ? viewModelBindIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModelBind != null) {
                    // read viewModelBind.getRemainCredit()
                    viewModelBindRemainCredit = viewModelBind.getPrivilegeContentFlow();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBindRemainCredit);


                // With no flow the credit text stays null, while a flow whose value or credit is
                // null yields "0".
                if (viewModelBindRemainCredit != null) {
                    // read viewModelBind.getRemainCredit().getValue()
                    // free plus paid credit, as the account screen shows it
                    com.elvezo.elvezo.network.account.CreditBalance credit = viewModelBindRemainCredit.getValue() != null ? viewModelBindRemainCredit.getValue().getCredit() : null;
                    // Adds free and paid credit, counting each null part as 0, and turns the sum
                    // into text: free 3 and paid 5 give "8", and free null with paid 5 gives "5".
                    viewModelBindRemainCreditGetValue = java.lang.String.valueOf((credit != null && credit.getFreeCredit() != null ? credit.getFreeCredit() : 0) + (credit != null && credit.getPaidCredit() != null ? credit.getPaidCredit() : 0));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModelBind != null) {
                    // read viewModelBind.getPublicId()
                    viewModelBindPublicId = viewModelBind.getBasicInfoFlow();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBindPublicId);


                if (viewModelBindPublicId != null) {
                    // read viewModelBind.getPublicId().getValue()
                    viewModelBindPublicIdGetValue = viewModelBindPublicId.getValue() != null ? viewModelBindPublicId.getValue().getPublicID() : null;
                }


                if (viewModelBindPublicIdGetValue != null) {
                    // read viewModelBind.getPublicId().getValue().length()
                    viewModelBindPublicIdGetValueLength = viewModelBindPublicIdGetValue.length();
                }


                // read viewModelBind.getPublicId().getValue().length() == 0
                viewModelBindPublicIdEmpty = viewModelBindPublicIdGetValueLength == 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModelBind != null) {
                    // read viewModelBind.getLoggedIn()
                    viewModelBindLoggedIn = viewModelBind.getBasicInfoFlow();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBindLoggedIn);


                // read viewModelBind.getLoggedIn().getValue()
                viewModelBindLoggedInGetValue = viewModelBindLoggedIn != null && viewModelBindLoggedIn.getValue() != null && viewModelBindLoggedIn.getValue().getStatus() == com.elvezo.elvezo.model.account.UserStatus.LOGGED_IN;


                // read !(viewModelBind.getLoggedIn().getValue())
                notViewModelBindLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelBindLoggedInGetValue));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModelBind != null) {
                    // read viewModelBind.getRegisteredEmail()
                    viewModelBindRegisteredEmail = viewModelBind.getBasicInfoFlow();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelBindRegisteredEmail);


                if (viewModelBindRegisteredEmail != null) {
                    // read viewModelBind.getRegisteredEmail().getValue()
                    viewModelBindRegisteredEmailGetValue = viewModelBind.hideEmail(viewModelBindRegisteredEmail.getValue() != null ? viewModelBindRegisteredEmail.getValue().getUserEmail() : null);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // The container's alpha follows the loading flag, which is false when no view model is
            // bound.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.mboundView1, viewModelBindIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The included binding gets the view model only when the view model changes or on a
            // full rebind, not on StateFlow emissions.
            this.mboundView10.setViewModel(viewModelBind);
        }
        // The listeners do not depend on data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.generatePublicId.setOnClickListener(mCallback4);
            this.signOut.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // generatePublicId gets the empty-id flag as its visibility input, while publicId
            // shows the raw id, which may be null.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.generatePublicId, viewModelBindPublicIdEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publicId, viewModelBindPublicIdGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.changePassword, viewModelBindLoggedInGetValue);
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.createAccount, notViewModelBindLoggedInGetValue);
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.delete, viewModelBindLoggedInGetValue);
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.signOut, viewModelBindLoggedInGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelBindRegisteredEmailGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.credit, viewModelBindRemainCreditGetValue);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView10);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given to the listeners in the constructor: 1 for signOut and
        // 2 for generatePublicId.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elvezo.elvezo.viewmodel.account.AccountViewModel viewModel = mViewModelBind;



                // The view model is read once into a local, and a click with no view model bound
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.signOut();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.elvezo.elvezo.viewmodel.account.AccountViewModel viewModel = mViewModelBind;



                // As in case 1, a click with no view model bound does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.generatePublicId();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBind.isLoading()
        flag 1 (0x2L): viewModelBind.getRemainCredit()
        flag 2 (0x4L): viewModelBind.getPublicId()
        flag 3 (0x8L): viewModelBind.getLoggedIn()
        flag 4 (0x10L): viewModelBind.getRegisteredEmail()
        flag 5 (0x20L): viewModelBind
        flag 6 (0x40L): null
    flag mapping end*/
}
