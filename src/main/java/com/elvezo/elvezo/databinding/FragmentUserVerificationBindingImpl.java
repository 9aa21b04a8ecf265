/*
 * Binds the user-verification fragment layout to a UserVerificationViewModel through four of its
 * StateFlows: code, isLoading, statusProperties2 and username. When a flow reports a change, a bit
 * is set in mDirtyFlags and a rebind is requested. executeBindings takes and clears those bits
 * under the lock, re-reads only the affected flows, and pushes the values into the container
 * alpha, the message, the username text, the code field and the verify button's enabled state.
 * Text typed into the code field goes back to the view model through updateCode. The two button
 * clicks reach verifyEmail and resendVerificationCode through numbered callbacks. The included
 * progress bar binding gets the same view model and lifecycle owner, and it is executed at the end
 * of each pass.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUserVerificationBindingImpl extends FragmentUserVerificationBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    /**
     * One include is declared for the root at index 0: progress_bar_layout lands at index 7 of the
     * 8-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {7},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // Null because no view here is found by id; every view comes from the tagged bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Child binding taken from bindings[7]; invalidateAll, hasPendingBindings and executeBindings
     * all chain into it.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback8 carries source id 2 and is attached to verify; this one carries id 1 and is
     * attached to resendCode. Both end in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the code EditText's text changes, after executeBindings registers it via
        // setTextWatcher. The new text is handed to updateCode rather than written to the flow
        // here. Nothing happens while the view model or its code flow is null.
        @Override
        public void onChange() {
            // Inverse of viewModelBind.code
            //         is viewModelBind.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewModelBind.code
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindCode = null;
            // viewModelBind.code != null
            boolean viewModelBindCodeJavaLangObjectNull = false;
            // viewModelBind != null
            boolean viewModelBindJavaLangObjectNull = false;
            // viewModelBind
            com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel viewModelBind = mViewModelBind;



            viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
            if (viewModelBindJavaLangObjectNull) {


                viewModelBindCode = viewModelBind.getCode();

                viewModelBindCodeJavaLangObjectNull = (viewModelBindCode) != (null);
                if (viewModelBindCodeJavaLangObjectNull) {




                    viewModelBind.updateCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts at -1 (all bits set) so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x20. Bits 0x1 to 0x8 are the four StateFlow slots, 0x10
     * means the view model was replaced and 0x20 means a full rebind. Every read and write of this
     * field happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the tagged views under root into an 8-element array, with index 7 holding the include,
     * then delegates to the private constructor.
     */
    public FragmentUserVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUserVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of StateFlow observer slots, 0 to 3, used in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[6]
            );
        // The layout tags that mapBindings used to locate these views are cleared once the views
        // are captured.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[7];
        // Registers the progress bar binding as a child so it is rebound together with this one.
        setContainedBinding(this.mboundView01);
        this.message.setTag(null);
        this.resendCode.setTag(null);
        this.username.setTag(null);
        this.verificationCode.setTag(null);
        this.verify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        // Sets 0x20 so the first executeBindings runs every group, including the one-time listener
        // setup that only happens under 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR, because 0x20 is part of every group mask, so any bits
        // already pending add nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit; otherwise the answer comes from the
            // included progress bar binding.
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
        // 10 is the id of viewModelBind, the same id used in notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setViewModelBind((com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBind(@Nullable com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel ViewModelBind) {
        // The field is written outside the lock. executeBindings and the click and text callbacks
        // each copy it into a local once and use only that copy.
        this.mViewModelBind = ViewModelBind;
        synchronized(this) {
            // Flag 0x10 is in every group mask, so a new view model causes all StateFlows to be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's StateFlow is observed with the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration (0 code, 1 isLoading, 2
        // statusProperties2, 3 username). Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindCode((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindStatusProperties2((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 3 :
                return onChangeViewModelBindUsername((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The four onChange handlers share one pattern. Only fieldId 0 marks the slot dirty and asks
     * for a rebind; any other fieldId returns false and leaves the flags untouched. Each slot's
     * bit is 1 shifted left by the slot number: code 0x1, isLoading 0x2, statusProperties2 0x4,
     * username 0x8.
     */
    private boolean onChangeViewModelBindCode(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBindIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindStatusProperties2(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> ViewModelBindStatusProperties2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindUsername(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindCodeGetValue = null;
        int viewModelBindCodeInt0 = 0;
        com.elvezo.elvezo.ui.common.UITextWithFeeling viewModelBindStatusProperties2GetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindCode = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBindIsLoading = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> viewModelBindStatusProperties2 = null;
        java.lang.Boolean viewModelBindIsLoadingGetValue = null;
        java.lang.String viewModelBindCodeGetValueLength = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindUsername = null;
        java.lang.String viewModelBindUsernameGetValue = null;
        com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel viewModelBind = mViewModelBind;
        boolean viewModelBindIsLoadingViewVISIBLEViewGONE = false;
        boolean viewModelBindCodeGetValueLengthInt01 = false;

        // 0x3f covers all six flags, so any pending change enters the read phase. Each group mask
        // below also includes 0x10 (view model swapped) and 0x20 (full rebind), so either one
        // re-reads every StateFlow.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the code bit plus 0x10 and 0x20. For example, dirty 0x1 after a code change
            // runs only this group and the code/verify updates at the end, while dirty 0x10 after
            // a view model swap runs all four groups.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.code
                        viewModelBindCode = viewModelBind.getCode();
                    }
                    // Called even when the flow is null, so slot 0 always follows the current view
                    // model's code flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBindCode);


                    if (viewModelBindCode != null) {
                        // read viewModelBind.code.getValue()
                        viewModelBindCodeGetValue = viewModelBindCode.getValue();
                    }


                    // The same string reference is reused to take the length.
                    viewModelBindCodeGetValueLength = viewModelBindCodeGetValue;
                    if (viewModelBindCodeGetValueLength != null) {
                        // read viewModelBind.code.getValue().length()
                        viewModelBindCodeInt0 = viewModelBindCodeGetValueLength.length();
                    }


                    // Verify is enabled only for a non-empty code. A null view model, null
                    // StateFlow or null value all leave the length at 0, which disables it.
                    viewModelBindCodeGetValueLengthInt01 = (viewModelBindCodeInt0) > (0);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.isLoading
                        viewModelBindIsLoading = viewModelBind.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBindIsLoading);


                    if (viewModelBindIsLoading != null) {
                        // read viewModelBind.isLoading.getValue()
                        viewModelBindIsLoadingGetValue = viewModelBindIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBind.isLoading.getValue())
                    viewModelBindIsLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindIsLoadingGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.statusProperties2
                        viewModelBindStatusProperties2 = viewModelBind.getStatusProperties2();
                    }
                    // If the view model or flow is null, the value stays null and
                    // setUiTextWithFeeling receives null below.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBindStatusProperties2);


                    if (viewModelBindStatusProperties2 != null) {
                        // read viewModelBind.statusProperties2.getValue()
                        viewModelBindStatusProperties2GetValue = viewModelBindStatusProperties2.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.username
                        viewModelBindUsername = viewModelBind.getUsername();
                    }
                    // Registering slot 3 makes later username emissions set bit 0x8 through
                    // onChangeViewModelBindUsername.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBindUsername);


                    if (viewModelBindUsername != null) {
                        // read viewModelBind.username.getValue()
                        viewModelBindUsernameGetValue = viewModelBindUsername.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for an isLoading change, a view model swap or a full rebind (mask 0x32).
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.container, viewModelBindIsLoadingViewVISIBLEViewGONE);
        }
        // Only a view model swap or a full rebind passes the view model to the progress bar
        // binding; StateFlow changes alone never reach this call.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView01.setViewModel(viewModelBind);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.message, viewModelBindStatusProperties2GetValue);
        }
        // Listeners and the text watcher are attached only under 0x20, on the first pass or after
        // invalidateAll. They read mViewModelBind when they fire, so swapping the view model needs
        // no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.resendCode.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
            this.verify.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelBindUsernameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the contents are
            // unchanged. When the typed text comes back through the code flow, the field is not
            // rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewModelBindCodeGetValue);
            this.verify.setEnabled(viewModelBindCodeGetValueLengthInt01);
        }
        // The child executes after this binding's views, so it sees any view model passed to it
        // above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelBind != null
        boolean viewModelBindJavaLangObjectNull = false;
        // viewModelBind
        com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel viewModelBind = mViewModelBind;



        // Source id 2 comes from the verify button and id 1 from resendCode. A click while the
        // view model is null does nothing.
        switch(sourceId) {
            case 2: {

                viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
                if (viewModelBindJavaLangObjectNull) {


                    viewModelBind.verifyEmail();
                }
                break;
            }
            case 1: {

                viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
                if (viewModelBindJavaLangObjectNull) {


                    viewModelBind.resendVerificationCode();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModelBind.code
        flag 1 (0x2L): viewModelBind.isLoading
        flag 2 (0x4L): viewModelBind.statusProperties2
        flag 3 (0x8L): viewModelBind.username
        flag 4 (0x10L): viewModelBind
        flag 5 (0x20L): null
    flag mapping end*/
}
