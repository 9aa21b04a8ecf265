/*
 * Binds the progress bar layout to a ProgressBarViewModel. While isLoading is true, the root
 * LinearLayout is shown, clickable and focusable, and getShowLoadingText controls whether the text
 * view is shown. Bits in mDirtyFlags record what changed: 0x1 for an isLoading emission, 0x2 for a
 * new view model and 0x4 for full invalidation. executeBindings snapshots and clears those bits,
 * then applies only the updates they select.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressBarLayoutBindingImpl extends ProgressBarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views. mapBindings fills 2 slots, the root at 0 and the text
        // view at 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public ProgressBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed StateFlow slot, isLoading, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // The text view in slot 1 is kept privately because it is only set by bindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sets both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x6, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is viewModel. Any other id returns false.
        if (9 == variableId) {
            setViewModel((com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is also in both masks, so a new view model rereads isLoading and
            // showLoadingText.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that variable id 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the flow's value changed. Returning true schedules a rebind.
     */
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsLoading = null;
        com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel viewModel = mViewModel;
        boolean viewModelGetShowLoadingText = false;

        // 0x7 is the union of all three bits, so isLoading is reread on any change.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Moves the slot 0 observer to the current StateFlow. A null view model drops
                    // the old registration.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            // 0x6 leaves out 0x1, so an isLoading emission does not reread showLoadingText.
            // getShowLoadingText is not observed, so a change to it only shows after a new view
            // model or full invalidation.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoadingText()
                        viewModelGetShowLoadingText = viewModel.getShowLoadingText();
                    }
            }
        }
        // Uses the same mask as the read; with no view model the value is false.
        if ((dirtyFlags & 0x6L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.mboundView1, viewModelGetShowLoadingText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // While loading, the layout becomes clickable and focusable and so consumes touches on
            // itself. When not loading, or with no view model, both are false.
            this.progressBar.setClickable(viewModelIsLoadingGetValue);
            this.progressBar.setFocusable(viewModelIsLoadingGetValue);
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.progressBar, viewModelIsLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
