/*
 * Binds the fragment_enter_email view tree to an EnterEmailViewModel by observing three of its
 * StateFlows and pushing their values into the views. Each flow change, model change or full
 * invalidation sets a bit in mDirtyFlags. executeBindings takes and clears those bits, then
 * re-reads and re-applies only the values whose bits it finds. Flow observation runs through
 * ViewDataBindingKtx, which needs a LifecycleOwner to collect. In the other direction, text typed
 * into username is sent to updateEmail and a confirm click calls getUserStatus, while the included
 * progress_bar_layout binding gets the same model and lifecycle owner and is rebound at the end of
 * every pass.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

public class FragmentEnterEmailBindingImpl extends FragmentEnterEmailBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include of progress_bar_layout whose binding lands at index
        // 5 of the bindings array. 6 is the total binding count and matches the 6 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {5},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // No view is looked up by plain id, so every view comes from the bindings array.
        sViewsWithIds = null;
    }
    /**
     * Root FrameLayout taken from bindings index 0 and not exposed publicly.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included progress bar layout. Invalidation, pending checks, model changes and
     * execute passes are all forwarded to it.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    /**
     * Single click callback with source id 1, set on confirm during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Two-way path for username: copies the EditText text into viewModel.username. It does nothing
     * while the model or its StateFlow is null, and the typed text then stays only in the view.
     */
    private InverseBindingListener usernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            //         is viewModel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel viewModel = mEnterEmailViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelUsernameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The text reaches updateEmail only when getEmail returns a flow, although that
                // flow itself is not written here.
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelUsername = viewModel.getEmail();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    viewModel.updateEmail(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): enterEmailViewModel.isLoading
        flag 1 (0x2L): enterEmailViewModel.statusProperties2
        flag 2 (0x4L): enterEmailViewModel.username
        flag 3 (0x8L): enterEmailViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root and fills a six-slot array, with the include
     * binding at index 5, and the private constructor then unpacks it.
     */
    public FragmentEnterEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEnterEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are StateFlow slots 0 to 2 in onFieldChange. bindings indices: 4 is
        // confirm, 1 is container, 3 is message, 2 is username.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, while the root gets the
        // binding tag from setRootTag.
        this.confirm.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[5];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.message.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        mCallback21 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10 rather than OR-ing, since 0x10 alone selects every
     * branch of executeBindings, including listener setup. This also overwrites the starting value
     * -1 when the constructor calls it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEnterEmailViewModel((com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterEmailViewModel(@Nullable com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel EnterEmailViewModel) {
        // A null model clears all three flow registrations on the next pass, and the views then
        // get null text and status and a loading value of false.
        this.mEnterEmailViewModel = EnterEmailViewModel;
        synchronized(this) {
            // 0x8 makes all three StateFlow values be read again from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's StateFlow observers follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateStateFlowRegistration: 0 for isLoading, 1 for
     * statusProperties2 and 2 for the getEmail flow. A true return tells the base class a rebind
     * is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnterEmailViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnterEmailViewModelStatusProperties2((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 2 :
                return onChangeEnterEmailViewModelUsername((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnterEmailViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> EnterEmailViewModelIsLoading, int fieldId) {
        // fieldId 0 means the StateFlow value changed. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the isLoading handler, using bit 0x2.
     */
    private boolean onChangeEnterEmailViewModelStatusProperties2(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> EnterEmailViewModelStatusProperties2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4 for the getEmail flow.
     */
    private boolean onChangeEnterEmailViewModelUsername(kotlinx.coroutines.flow.StateFlow<java.lang.String> EnterEmailViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a flow change arriving while the views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enterEmailViewModelIsLoadingGetValue = null;
        java.lang.String enterEmailViewModelUsernameGetValue = null;
        com.elvezo.elvezo.ui.common.UITextWithFeeling enterEmailViewModelStatusProperties2GetValue = null;
        com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel enterEmailViewModel = mEnterEmailViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> enterEmailViewModelIsLoading = null;
        boolean enterEmailViewModelIsLoadingGetValueUnboxed = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> enterEmailViewModelUsername = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> enterEmailViewModelStatusProperties2 = null;

        // 0x1f is every defined bit, and each inner mask combines one flow bit with 0x8 (model
        // replaced) and 0x10 (full invalidate). If only isLoading emitted, dirtyFlags is 0x1, and
        // 0x1 & 0x19 is nonzero so loading is re-read, while 0x1 & 0x1c and 0x1 & 0x1a are zero,
        // so username and message are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (enterEmailViewModel != null) {
                        // read enterEmailViewModel.isLoading
                        enterEmailViewModelIsLoading = enterEmailViewModel.isLoading();
                    }
                    // A null here unregisters slot 0, so replacing or clearing the model stops
                    // observing the old StateFlow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, enterEmailViewModelIsLoading);


                    // With no model or no flow the Boolean stays null, and safeUnbox then yields
                    // false.
                    if (enterEmailViewModelIsLoading != null) {
                        // read enterEmailViewModel.isLoading.getValue()
                        enterEmailViewModelIsLoadingGetValue = enterEmailViewModelIsLoading.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(enterEmailViewModel.isLoading.getValue())
                enterEmailViewModelIsLoadingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(enterEmailViewModelIsLoadingGetValue);
            }
            // Bits 0x4, 0x8 or 0x10: re-register slot 2 on the getEmail flow and read its current
            // text.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (enterEmailViewModel != null) {
                        // read enterEmailViewModel.username
                        enterEmailViewModelUsername = enterEmailViewModel.getEmail();
                    }
                    // Registering the same flow again keeps the existing observer, while a
                    // different or null flow replaces or removes it.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, enterEmailViewModelUsername);


                    if (enterEmailViewModelUsername != null) {
                        // read enterEmailViewModel.username.getValue()
                        enterEmailViewModelUsernameGetValue = enterEmailViewModelUsername.getValue();
                    }
            }
            // Bits 0x2, 0x8 or 0x10: the status flow in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (enterEmailViewModel != null) {
                        // read enterEmailViewModel.statusProperties2
                        enterEmailViewModelStatusProperties2 = enterEmailViewModel.getStatusProperties2();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enterEmailViewModelStatusProperties2);


                    if (enterEmailViewModelStatusProperties2 != null) {
                        // read enterEmailViewModel.statusProperties2.getValue()
                        enterEmailViewModelStatusProperties2GetValue = enterEmailViewModelStatusProperties2.getValue();
                    }
            }
        }
        // Only a full invalidate reaches here, so the click listener and text watcher are attached
        // then and not on every flow change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.confirm.setOnClickListener(mCallback21);
            // The watcher calls usernameandroidTextAttrChanged after each edit, so typing feeds
            // updateEmail. The resulting flow emission sets bit 0x4 and writes the text back
            // through setText below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Takes the unboxed flag, so a missing model or flow counts as not loading.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.container, enterEmailViewModelIsLoadingGetValueUnboxed);
        }
        // On a model change or full invalidate the include gets the same model, which may be null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView01.setViewModel(enterEmailViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.message, enterEmailViewModelStatusProperties2GetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, enterEmailViewModelUsernameGetValue);
        }
        // Runs the include's pending bindings after its model was set above, so it reflects the
        // new model in this same pass.
        executeBindingsOn(mboundView01);
    }

    /**
     * sourceId is not checked because mCallback21 is the only callback, and with no model set the
     * click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel viewModel = mEnterEmailViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.getUserStatus();
        }
    }
}
