/*
 * Binds the entrance screen to an EntranceViewModel. The container receives the model's isLoading
 * StateFlow through setConditionalAlpha, the included progress layout gets the same model, and the
 * two buttons call back into it. setViewModel and the StateFlow observer only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes those bits and updates only the
 * matching views. Clicks reach _internalCallbackOnClick with source id 1 for registerButton and 2
 * for noAuthButton, and nothing happens while no model is set.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements OnClickListener.Listener so that both button listeners route their clicks into
 * _internalCallbackOnClick.
 */
public class FragmentEntranceBindingImpl extends FragmentEntranceBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. Slot 4 holds the included progress_bar_layout binding inside the root
        // view in slot 0. No view is found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"progress_bar_layout"},
            new int[]{4}, new int[]{com.elvezo.elvezo.R.layout.progress_bar_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Child binding for the included progress layout in slot 4.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 carries source id 1 and is set on registerButton; mCallback4 carries id 2 and is
     * set on noAuthButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings fills the five slots from the inflated root before the private constructor
     * unpacks them.
     */
    public FragmentEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed StateFlow, isLoading, at local field id 0. Slot 1 is container, slot 3 is
        // noAuthButton and slot 2 is registerButton.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tag of each view once it has been mapped to its slot.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[4];
        // Registers the included progress binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.noAuthButton.setTag(null);
        this.registerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 2);
        // Called last, so the first pass binds every view, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only flag 2 (0x4). Every block in executeBindings tests a mask that
                // contains 0x4, so this one bit rebuilds everything.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so it rebinds in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or the included binding has unapplied changes.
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
        // 9 is the variable id for viewModel. Other ids return false.
        if (9 == variableId) {
            setViewModel((com.elvezo.elvezo.viewmodel.auth.EntranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elvezo.elvezo.viewmodel.auth.EntranceViewModel ViewModel) {
        // Flag 0x2 re-reads isLoading from the new model and passes the model to the progress
        // layout. The click listeners are left as they are, because they read mViewModel at click
        // time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included layout so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, isLoading, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Marks flag 0x1 only when fieldId is 0, and returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // is applied on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        com.elvezo.elvezo.viewmodel.auth.EntranceViewModel viewModel = mViewModel;
        // field viewModel.isLoading.getValue()
        java.lang.Boolean viewModelIsLoadingValue = null;
        // field unboxed viewModel.isLoading.getValue()
        boolean viewModelIsLoadingGetValue = false;

        // A change to isLoading (0x1), a new view model (0x2) or a full rebind (0x4) re-reads the
        // StateFlow. A null value unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.isLoading
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsLoading = null;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // A null StateFlow removes the previous observer, so a swapped view model stops driving
            // the alpha.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingValue = viewModelIsLoading.getValue();
            }
            viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
        }
        // Uses the same mask as the read above, so the container is updated whenever the value was
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.container, viewModelIsLoadingGetValue);
        }
        // 0x6 means the view model was replaced (0x2) or everything was invalidated (0x4); in
        // either case the progress layout gets the current model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setViewModel(viewModel);
        }
        // The listeners are installed only on a full invalidation (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            this.noAuthButton.setOnClickListener(mCallback4);
            this.registerButton.setOnClickListener(mCallback3);
        }
        // Runs the included layout's pending bindings after it has received the view model above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from registerButton and id 2 from noAuthButton. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.elvezo.elvezo.viewmodel.auth.EntranceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from a registerButton click while a view model is set.
                    viewModel.registeredUser();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.elvezo.elvezo.viewmodel.auth.EntranceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from a noAuthButton click while a view model is set.
                    viewModel.signInAnonymously();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
