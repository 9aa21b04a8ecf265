/*
 * Keeps the reset-password screen's username, code, password, message and loading views in step
 * with a ResetPasswordViewModel that exposes each value as a StateFlow. Setting the view model or
 * an emission from a registered StateFlow ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the affected flows and
 * writes the matching views. Edits in the code and password fields travel the other way, through
 * two inverse listeners that call updateCode and updatePassword. Both buttons share one click
 * entry point, _internalCallbackOnClick, keyed by a source id, and the included progress bar gets
 * the same view model and lifecycle owner and is bound at the end of each pass.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the reset-password views to ResetPasswordViewModel. Each observed StateFlow owns one dirty
 * bit, so a rebind re-reads and rewrites only the views whose source changed.
 */
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: indices 0 to 7 hold the tagged views and index 8 holds the progress bar
        // include. The count must match the 9 passed to mapBindings in the public constructor, or
        // the casts in the private constructor read the wrong entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {8},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // Null because every bound view is found through its binding tag, none by plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included progress bar. It receives this screen's view model in
     * executeBindings, and its own pending work runs through executeBindingsOn at the end of each
     * pass.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    /**
     * Click listener for sendCode, built with source id 1, which _internalCallbackOnClick maps to
     * sendCode().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Click listener for confirmReset, built with source id 2, which _internalCallbackOnClick maps
     * to resetPassword().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // listeners
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that flag 6 installs on the code EditText. It passes the
        // current text to updateCode, and sends nothing while no view model is bound or its code
        // flow is null.
        @Override
        public void onChange() {
            // Inverse of viewModelBind.code
            //         is viewModelBind.getCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // viewModelBind
            com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel viewModelBind = mViewModelBind;
            // viewModelBind != null
            boolean viewModelBindJavaLangObjectNull = false;
            // viewModelBind.getCode()
            kotlinx.coroutines.flow.StateFlow<String> viewModelBindCodeGetValue = null;
            // viewModelBind.getCode() != null
            boolean viewModelBindCodeJavaLangObjectNull = false;



            viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
            if (viewModelBindJavaLangObjectNull) {



                viewModelBindCodeGetValue = viewModelBind.getCode();

                // The code flow is fetched only for this null check; its value is never read here,
                // and the new text goes to updateCode rather than into the flow.
                viewModelBindCodeJavaLangObjectNull = (viewModelBindCodeGetValue) != (null);
                if (viewModelBindCodeJavaLangObjectNull) {




                    // If updateCode changes the code flow, the emission sets flag 0 and setText
                    // writes the field back. TextViewBindingAdapter.setText leaves the view
                    // untouched when the text already matches, so typing does not loop or disturb
                    // the cursor.
                    viewModelBind.updateCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as codeandroidTextAttrChanged, but for the password EditText, getPassword and
     * updatePassword.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelBind.password
            //         is viewModelBind.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModelBind
            com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel viewModelBind = mViewModelBind;
            // viewModelBind != null
            boolean viewModelBindJavaLangObjectNull = false;
            // viewModelBind.getPassword()
            kotlinx.coroutines.flow.StateFlow<String> viewModelBindPasswordGetValue = null;
            // viewModelBind.getPassword() != null
            boolean viewModelBindPasswordJavaLangObjectNull = false;



            viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
            if (viewModelBindJavaLangObjectNull) {



                viewModelBindPasswordGetValue = viewModelBind.getPassword();

                viewModelBindPasswordJavaLangObjectNull = (viewModelBindPasswordGetValue) != (null);
                if (viewModelBindPasswordJavaLangObjectNull) {




                    viewModelBind.updatePassword(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Used when inflating or binding the layout. mapBindings walks the view tree from root and
     * collects the 9 tagged views and includes into the array that the private constructor casts.
     */
    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * After super stores the mapped views, each view's binding tag is cleared, the root is tagged
     * with this binding, and invalidateAll schedules the first full pass. The click callbacks must
     * exist before that pass, because flag 6 attaches them.
     */
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed StateFlow slots, ids 0 to 4, as used by onFieldChange and
        // updateStateFlowRegistration. The bindings indices must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.code.setTag(null);
        this.confirmReset.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[8];
        // Registers the include as a child of this binding, so it follows this binding's lifecycle
        // owner and rebinds.
        setContainedBinding(this.mboundView01);
        this.message.setTag(null);
        this.password.setTag(null);
        this.sendCode.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 2);
        // Sets flag 6. The first executeBindings therefore installs the text watchers and click
        // listeners, and, since 0x40 is in every read mask, reads every StateFlow.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them. 0x40 alone already selects every branch of
     * executeBindings, so no pending bit is lost. The include keeps separate flags, so it is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work for this binding or for the included progress bar, so a caller waiting
     * for a settled screen also waits for the include.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Generic setter keyed by variable id. It returns false for any id other than 10, which tells
     * the caller this layout has no such variable. An object of the wrong type for id 10 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: viewModelBind
        if (10 == variableId) {
            setViewModelBind((com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * notifyPropertyChanged(10) informs listeners of this binding's viewModelBind property.
     * requestRebind schedules executeBindings instead of running it at once, so several changes
     * made in a row are applied in one pass.
     */
    public void setViewModelBind(@Nullable com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel ViewModelBind) {
        // Flag 5 (0x20) is in every read mask. A new or null view model therefore re-reads and
        // re-registers all five StateFlows, unobserving those of the old one.
        this.mViewModelBind = ViewModelBind;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes its StateFlow with the same owner. Without an
        // owner, StateFlow changes do not trigger rebinds.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 code, 1 isLoading, 2
        // password, 3 statusProperties2, 4 username. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindCode((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindPassword((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindStatusProperties2((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 4 :
                return onChangeViewModelBindUsername((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0 only for fieldId 0; any other fieldId returns false, and no rebind follows. The
     * StateFlow argument is unused, because executeBindings reads the flow again from the view
     * model.
     */
    private boolean onChangeViewModelBindCode(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as onChangeViewModelBindCode, for isLoading and flag 1 (0x2).
     */
    private boolean onChangeViewModelBindIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBindIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as onChangeViewModelBindCode, for password and flag 2 (0x4).
     */
    private boolean onChangeViewModelBindPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as onChangeViewModelBindCode, for statusProperties2 and flag 3 (0x8).
     */
    private boolean onChangeViewModelBindStatusProperties2(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> ViewModelBindStatusProperties2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as onChangeViewModelBindCode, for username and flag 4 (0x10).
     */
    private boolean onChangeViewModelBindUsername(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindUsername, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then reads flows and writes views outside
     * it. A StateFlow that emits during the pass sets its bit again and requests another pass, so
     * the change is not lost. Example: only password emits, so dirtyFlags is 0x4. 0x4 & 0x64 is
     * nonzero, so password is re-read and written, while 0x4 & 0x61, 0x62, 0x68 and 0x70 are all
     * zero and those views stay untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindCodeGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBindIsLoading = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindPassword = null;
        com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel viewModelBind = mViewModelBind;
        java.lang.String viewModelBindPasswordGetValue = null;
        boolean viewModelBindIsLoadingGetValue = false;
        com.elvezo.elvezo.ui.common.UITextWithFeeling viewModelBindStatusProperties2GetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> viewModelBindStatusProperties2 = null;
        java.lang.String viewModelBindUsernameGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindCode = null;
        java.lang.Boolean viewModelBindIsLoadingBoxed = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindUsername = null;

        // 0x7f covers flags 0 to 6. If none is set, no StateFlow is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is code's flag 0 plus the view model's flag 5 and the full-invalidate flag 6.
            // The setText below uses the same mask, so the value is read whenever it is written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.code
                        viewModelBindCode = viewModelBind.getCode();
                    }
                    // Called even with null, so the previous StateFlow in slot 0 stops being
                    // observed.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBindCode);


                    if (viewModelBindCode != null) {
                        // read viewModelBind.code.getValue()
                        viewModelBindCodeGetValue = viewModelBindCode.getValue();
                    }
            }
            // 0x62: flag 1 for isLoading, plus flags 5 and 6.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.isLoading()
                        viewModelBindIsLoading = viewModelBind.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBindIsLoading);


                    // If the view model or its isLoading flow is null, the boxed value stays null,
                    // and safeUnbox turns it into false.
                    if (viewModelBindIsLoading != null) {
                        // read viewModelBind.isLoading().getValue()
                        viewModelBindIsLoadingBoxed = viewModelBindIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBind.isLoading().getValue())
                    viewModelBindIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindIsLoadingBoxed);
            }
            // 0x64: flag 2 for password, plus flags 5 and 6.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.password
                        viewModelBindPassword = viewModelBind.getPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBindPassword);


                    if (viewModelBindPassword != null) {
                        // read viewModelBind.password.getValue()
                        viewModelBindPasswordGetValue = viewModelBindPassword.getValue();
                    }
            }
            // 0x68: flag 3 for statusProperties2, plus flags 5 and 6. A null view model or flow
            // leaves the value null, and that null is passed to setUiTextWithFeeling.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.statusProperties2
                        viewModelBindStatusProperties2 = viewModelBind.getStatusProperties2();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBindStatusProperties2);


                    if (viewModelBindStatusProperties2 != null) {
                        // read viewModelBind.statusProperties2.getValue()
                        viewModelBindStatusProperties2GetValue = viewModelBindStatusProperties2.getValue();
                    }
            }
            // 0x70: flag 4 for username, plus flags 5 and 6.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.username
                        viewModelBindUsername = viewModelBind.getUsername();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelBindUsername);


                    if (viewModelBindUsername != null) {
                        // read viewModelBind.username.getValue()
                        viewModelBindUsernameGetValue = viewModelBindUsername.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, viewModelBindCodeGetValue);
        }
        // Only invalidateAll sets flag 6, so the text watchers and click listeners are attached on
        // the first pass and after a full invalidate, not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            this.confirmReset.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.sendCode.setOnClickListener(mCallback15);
        }
        // Uses the same mask as the isLoading read block, so the unboxed value passed here is
        // always freshly read.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.container, viewModelBindIsLoadingGetValue);
        }
        // 0x60: the progress bar receives the view model only when the view model itself changes
        // or on full invalidate. Its own StateFlow changes are tracked inside the include.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView01.setViewModel(viewModelBind);
        }
        // The message view is rewritten whenever statusProperties2 emits or the view model
        // changes.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.message, viewModelBindStatusProperties2GetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelBindPasswordGetValue);
        }
        // username has no text watcher here, so edits typed into it never reach the view model;
        // the view only mirrors the username flow.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelBindUsernameGetValue);
        }
        // Runs the include's pending bindings after this pass, so a view model handed over under
        // 0x60 is bound in the same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelBind
        com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel viewModelBind = mViewModelBind;
        // viewModelBind != null
        boolean viewModelBindJavaLangObjectNull = false;



        // sourceId is the id each click listener was built with: 1 for sendCode and 2 for
        // confirmReset. A click while no view model is bound does nothing.
        switch(sourceId) {
            case 2: {
                // viewModelBind != null
                viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
                if (viewModelBindJavaLangObjectNull) {


                    // viewModelBind.resetPassword()
                    viewModelBind.resetPassword();
                }
                break;
            }
            case 1: {
                // viewModelBind != null
                viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
                if (viewModelBindJavaLangObjectNull) {


                    // viewModelBind.sendCode()
                    viewModelBind.sendCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBind.code
        flag 1 (0x2L): viewModelBind.isLoading
        flag 2 (0x4L): viewModelBind.password
        flag 3 (0x8L): viewModelBind.statusProperties2
        flag 4 (0x10L): viewModelBind.username
        flag 5 (0x20L): viewModelBind
        flag 6 (0x40L): null
    flag mapping end*/
}
