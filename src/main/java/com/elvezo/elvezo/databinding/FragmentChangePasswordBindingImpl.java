/*
 * Keeps the change-password screen and a ChangePasswordViewModel in sync in both directions.
 * Setting the view model, or a change in one of its StateFlow values, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, rereads only
 * the flows whose bits are set, and moves each observer to the current flow. It then pushes the
 * values into the views and the included progress-bar binding. Edits to the two password fields go
 * back through the inverse listeners into the view model setters, and a signUp click reaches
 * _internalCallbackOnClick, which calls changePassword.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_change_password to a ChangePasswordViewModel. Dirty bits 0x1..0x10 track the five
 * StateFlow fields, 0x20 tracks the view model itself, and 0x40 marks the one-time setup pass.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: the view at index 0 holds progress_bar_layout, and its binding
     * is stored in slot 7 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the size of the bindings array, the same count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {7},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // No views are looked up by id, so the bindings array holds only the views and the include
        // that the layout marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Child binding for the included progress bar. Invalidation, pending checks, the lifecycle
     * owner and rebinds are all forwarded to it from this binding.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text edit and copies the text back into newPassword. If the view model or
        // the StateFlow is null, the edit is dropped and the field keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModelBind.newPassword.getValue()
            //         is viewModelBind.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            // localize variables for thread safety
            // viewModelBind.newPassword != null
            boolean viewModelBindNewPasswordJavaLangObjectNull = false;
            // viewModelBind
            com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel viewModelBind = mViewModelBind;
            // viewModelBind != null
            boolean viewModelBindJavaLangObjectNull = false;
            // viewModelBind.newPassword
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindNewPassword = null;



            viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
            if (viewModelBindJavaLangObjectNull) {


                viewModelBindNewPassword = viewModelBind.getNewPassword();

                // The StateFlow itself is never written here. It only has to exist before the text
                // is handed to the setter.
                viewModelBindNewPasswordJavaLangObjectNull = (viewModelBindNewPassword) != (null);
                if (viewModelBindNewPasswordJavaLangObjectNull) {


                    viewModelBind.setNewPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the newPassword listener, for the old-password field: the text reaches
     * setOldPassword only when the view model and its oldPassword flow are both non-null.
     */
    private androidx.databinding.InverseBindingListener oldPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelBind.oldPassword.getValue()
            //         is viewModelBind.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPassword);
            // localize variables for thread safety
            // viewModelBind.oldPassword
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindOldPassword = null;
            // viewModelBind
            com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel viewModelBind = mViewModelBind;
            // viewModelBind != null
            boolean viewModelBindJavaLangObjectNull = false;
            // viewModelBind.oldPassword != null
            boolean viewModelBindOldPasswordJavaLangObjectNull = false;



            viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
            if (viewModelBindJavaLangObjectNull) {


                viewModelBindOldPassword = viewModelBind.getOldPassword();

                viewModelBindOldPasswordJavaLangObjectNull = (viewModelBindOldPassword) != (null);
                if (viewModelBindOldPasswordJavaLangObjectNull) {


                    viewModelBind.setOldPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-entry array from the inflated tree, and the private constructor
        // casts each index to a fixed view type. A layout whose view at an index has another type
        // fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed StateFlow fields. Registration indices 0..4 must stay below
        // it.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 holds the include's binding, not a view. setContainedBinding links it to this
        // binding as its parent.
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.message.setTag(null);
        this.newPassword.setTag(null);
        this.oldPassword.setTag(null);
        this.signUp.setTag(null);
        this.username.setTag(null);
        // Associates this binding with the root view, so the binding can later be found from that
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        // Starts the first full pass. Without it no view would be filled, and the text watchers
        // and click listener would never be attached, because those are set only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so it alone runs every branch and any
                // other pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so its own views are refreshed in the same pass.
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations merge into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set here, or while the include still has
        // pending bindings.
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
        // A false result tells the caller that this layout does not use the given variable id.
        boolean variableSet = true;
        // 10 is the variable id this binding uses for viewModelBind, the same id passed to
        // notifyPropertyChanged. Any other id is rejected with false.
        if (10 == variableId) {
            setViewModelBind((com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModelBind(@Nullable com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel ViewModelBind) {
        // The field is written outside the lock. executeBindings and the listeners copy it into a
        // local once, so a single pass or event sees one view model.
        this.mViewModelBind = ViewModelBind;
        synchronized(this) {
            // 0x20 falls inside every per-field mask, so a new view model rereads all five
            // StateFlow fields and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        // Tells property-change listeners on this binding that the viewModelBind property changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes its own StateFlow, so it needs the same owner. Otherwise its values
        // would not update.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A true result makes the base class schedule a rebind. An unknown localFieldId returns false,
     * and the views are left alone.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number equals the index given to updateStateFlowRegistration and the bit
        // position in mDirtyFlags. For example, case 3 maps to 1 << 3 = 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindOldPassword((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindStatusProperties2((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 3 :
                return onChangeViewModelBindNewPassword((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindUsername((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBindIsLoading, int fieldId) {
        // fieldId 0 means the StateFlow value itself changed. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. For example, when only the old password changes, dirtyFlags is 0x2, and only
     * the branches under mask 0x62 run: the reread and re-registration of oldPassword and its
     * setText.
     */
    private boolean onChangeViewModelBindOldPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the mask 0x64 branches, which reread statusProperties2 and pass its value to
     * the message view.
     */
    private boolean onChangeViewModelBindStatusProperties2(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> ViewModelBindStatusProperties2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the mask 0x68 branches, which reread newPassword and set the newPassword
     * field's text.
     */
    private boolean onChangeViewModelBindNewPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the mask 0x70 branches, which reread username and set the username view's
     * text.
     */
    private boolean onChangeViewModelBindUsername(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindUsername, int fieldId) {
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
        // Copying and clearing the flags happen in one locked step. A change that arrives later
        // sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelBind.isLoading.getValue()
        java.lang.Boolean viewModelBindIsLoadingGetValue = null;
        // viewModelBind.username.getValue()
        java.lang.String viewModelBindUsernameGetValue = null;
        // viewModelBind.statusProperties2
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> viewModelBindStatusProperties2 = null;
        // viewModelBind
        com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel viewModelBind = mViewModelBind;
        // viewModelBind.username
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindUsername = null;
        // viewModelBind.statusProperties2.getValue()
        com.elvezo.elvezo.ui.common.UITextWithFeeling viewModelBindStatusProperties2GetValue = null;
        // viewModelBind.oldPassword.getValue()
        java.lang.String viewModelBindOldPasswordGetValue = null;
        // safeUnbox(viewModelBind.isLoading.getValue())
        boolean viewModelBindIsLoadingSafeUnbox = false;
        // viewModelBind.oldPassword
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindOldPassword = null;
        // viewModelBind.isLoading
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBindIsLoading = null;
        // viewModelBind.newPassword.getValue()
        java.lang.String viewModelBindNewPasswordGetValue = null;
        // viewModelBind.newPassword
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindNewPassword = null;

        // 0x7f covers all seven bits. When none is set, every flow read below is skipped, and all
        // locals stay null or false.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the isLoading bit 0x1 plus the view-model bit 0x20 plus the setup bit 0x40.
            // For example, if dirtyFlags is 0x2, then 0x2 & 0x61 = 0, and isLoading is neither
            // reread nor re-registered.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.isLoading
                        viewModelBindIsLoading = viewModelBind.isLoading();
                    }
                    // Re-registering moves observation to the current StateFlow. When the StateFlow
                    // is null, the old observer is dropped.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBindIsLoading);


                    // When the view model or its isLoading flow is null, the value stays null, and
                    // safeUnbox turns it into false before it reaches the container.
                    if (viewModelBindIsLoading != null) {
                        // read viewModelBind.isLoading.getValue()
                        viewModelBindIsLoadingGetValue = viewModelBindIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBind.isLoading.getValue())
                    viewModelBindIsLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindIsLoadingGetValue);
            }
            // Index 1 given to updateStateFlowRegistration below matches case 1 in onFieldChange
            // and bit 0x2, so a later emission from this flow dirties only oldPassword.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.oldPassword
                        viewModelBindOldPassword = viewModelBind.getOldPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBindOldPassword);


                    // With no view model or no flow, null is passed on to setText for the
                    // oldPassword field.
                    if (viewModelBindOldPassword != null) {
                        // read viewModelBind.oldPassword.getValue()
                        viewModelBindOldPasswordGetValue = viewModelBindOldPassword.getValue();
                    }
            }
            // Index 2 pairs with bit 0x4. A null flow leaves the value null, and that null is
            // still passed to setUiTextWithFeeling.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.statusProperties2
                        viewModelBindStatusProperties2 = viewModelBind.getStatusProperties2();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBindStatusProperties2);


                    if (viewModelBindStatusProperties2 != null) {
                        // read viewModelBind.statusProperties2.getValue()
                        viewModelBindStatusProperties2GetValue = viewModelBindStatusProperties2.getValue();
                    }
            }
            // Index 3 pairs with bit 0x8 and case 3 in onFieldChange.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModelBind != null) {
                        // read viewModelBind.newPassword
                        viewModelBindNewPassword = viewModelBind.getNewPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBindNewPassword);


                    if (viewModelBindNewPassword != null) {
                        // read viewModelBind.newPassword.getValue()
                        viewModelBindNewPasswordGetValue = viewModelBindNewPassword.getValue();
                    }
            }
            // Index 4 pairs with bit 0x10 and case 4 in onFieldChange.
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

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.container, viewModelBindIsLoadingSafeUnbox);
        }
        // Only a new view model or the setup pass (mask 0x60) hands the view model to the include.
        // A flow emission alone does not.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView01.setViewModel(viewModelBind);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.message, viewModelBindStatusProperties2GetValue);
        }
        // TextViewBindingAdapter.setText leaves the field unchanged when the text already matches.
        // This stops the inverse listener's write-back from coming back as another edit.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, viewModelBindNewPasswordGetValue);
        }
        // The watchers and the click listener are attached once, in the setup pass. They need no
        // update for a new view model, because they read mViewModelBind each time an event fires.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordandroidTextAttrChanged);
            // mCallback9 was built with this binding as its Listener and source id 1, so a click
            // ends up in _internalCallbackOnClick.
            this.signUp.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassword, viewModelBindOldPasswordGetValue);
        }
        // username is bound one way only: no text watcher is set on it, so edits to that view are
        // not written back.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelBindUsernameGetValue);
        }
        // Runs the include's pending bindings after this binding's own pass, so the view model
        // just passed to it takes effect in the same frame.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelBind
        com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel viewModelBind = mViewModelBind;
        // viewModelBind != null
        boolean viewModelBindJavaLangObjectNull = false;



        // sourceId is not checked: the only callback created here uses id 1. A click while no view
        // model is set does nothing.
        viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
        if (viewModelBindJavaLangObjectNull) {


            viewModelBind.changePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModelBind.isLoading
        flag 1 (0x2L): viewModelBind.oldPassword
        flag 2 (0x4L): viewModelBind.statusProperties2
        flag 3 (0x8L): viewModelBind.newPassword
        flag 4 (0x10L): viewModelBind.username
        flag 5 (0x20L): viewModelBind
        flag 6 (0x40L): null
    flag mapping end*/
}
