/*
 * Binds the nomad account fragment layout to a NomadAccountViewModel. Two text views show
 * remaining credit and the public id, a button calls generatePublicId, and the loading flag is
 * passed to setConditionalAlpha on the inner constraint layout. Each kind of change sets a bit in
 * mDirtyFlags: the view-model setter, the observer callbacks routed through onFieldChange, and
 * invalidateAll all do this. executeBindings takes and clears those bits under the lock, rereads
 * only the affected values, re-registers observers and writes the results to views. The included
 * progress bar binding receives the same view model and lifecycle owner, and it is invalidated and
 * executed together with this one.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNomadAccountBindingImpl extends FragmentNomadAccountBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 is the size of the bindings array and matches the count given to mapBindings. The
        // include tagged progress_bar_layout, under root slot 0, lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {5},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // Views that have ids but no expressions get slots 6 to 9, so the constructor can cast
        // them out of the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvezo.elvezo.R.id.profile_image, 6);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.label_public_id, 7);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.label_credit, 8);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.create_account, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentNomadAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNomadAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: 0 isLoading (a StateFlow), 1 remainCredit and
        // 2 publicId (LiveData). These must match the indices used in onFieldChange and the
        // registration calls.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tag that mapBindings used to find this view.
        this.credit.setTag(null);
        this.generatePublicId.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[5];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.publicId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field is assigned, so the first pass sets every view, including
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 appears in every mask in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c, 0x18, 0x10), so this one bit already covers any pending
                // bits.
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
        // Pending work in the included layout counts as pending work here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is viewModelBind. Any other id is rejected by returning false.
        if (10 == variableId) {
            setViewModelBind((com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBind(@Nullable com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel ViewModelBind) {
        this.mViewModelBind = ViewModelBind;
        synchronized(this) {
            // Flag 3 (0x8) is in every mask except 0x10, so a new view model rereads all three.
            // It does not reattach the click listener.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that variable id 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout also has one to observe its StateFlow under.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed at registration. An unknown slot returns false, and no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindRemainCredit((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindPublicId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the StateFlow value itself changed. The flag set here is picked up on the
     * next executeBindings.
     */
    private boolean onChangeViewModelBindIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBindIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as isLoading, with bit 0x2. Returning true lets the base class schedule a
     * rebind.
     */
    private boolean onChangeViewModelBindRemainCredit(androidx.lifecycle.LiveData<java.lang.String> ViewModelBindRemainCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for a publicId change, the same way as the two handlers above.
     */
    private boolean onChangeViewModelBindPublicId(androidx.lifecycle.LiveData<java.lang.String> ViewModelBindPublicId, int fieldId) {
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
        // Snapshot and clear happen under one lock. A change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindRemainCreditGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindPublicId = null;
        boolean viewModelBindIsLoadingGetValue = false;
        // A local copy, so the whole pass works on one instance even if the setter runs at the
        // same time.
        com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel viewModelBind = mViewModelBind;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBindIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBindRemainCredit = null;
        java.lang.String viewModelBindPublicIdGetValue = null;

        // 0x1f is the union of all five bits. If none is set, all reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isLoading (0x1), a new view model (0x8) and full invalidation (0x10). For
            // example, a StateFlow emission sets only 0x1, so remainCredit and publicId are not
            // reread.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelBind != null) {
                        // read viewModelBind.isLoading()
                        viewModelBindIsLoading = viewModelBind.isLoading();
                    }
                    // A null StateFlow drops the previous observer registration for slot 0, so an
                    // old view model stops triggering rebinds.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBindIsLoading);
                    // read viewModelBind.isLoading().getValue()
                    viewModelBindIsLoadingGetValue = safeUnbox(viewModelBindIsLoading != null ? viewModelBindIsLoading.getValue() : null);
            }
            // 0x1a is remainCredit (0x2), a new view model (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModelBind != null) {
                        // read viewModelBind.getRemainCredit()
                        viewModelBindRemainCredit = viewModelBind.getRemainCredit();
                    }
                    // Moves the slot 1 observer to the current LiveData. A null drops the old
                    // registration.
                    updateLiveDataRegistration(1, viewModelBindRemainCredit);


                    if (viewModelBindRemainCredit != null) {
                        // read viewModelBind.getRemainCredit().getValue()
                        viewModelBindRemainCreditGetValue = viewModelBindRemainCredit.getValue();
                    }
            }
            // 0x1c is publicId (0x4), a new view model (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModelBind != null) {
                        // read viewModelBind.getPublicId()
                        viewModelBindPublicId = viewModelBind.getPublicId();
                    }
                    updateLiveDataRegistration(2, viewModelBindPublicId);


                    if (viewModelBindPublicId != null) {
                        // read viewModelBind.getPublicId().getValue()
                        viewModelBindPublicIdGetValue = viewModelBindPublicId.getValue();
                    }
            }
        }
        // Uses the same mask as the read, so the text is always freshly read, and it becomes null
        // when there is no view model or no value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.credit, viewModelBindRemainCreditGetValue);
        }
        // Only full invalidation attaches the listener, because mCallback8 never changes and reads
        // mViewModelBind at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.generatePublicId.setOnClickListener(mCallback8);
        }
        // 0x18 excludes the field bits. The include is handed the view model only when it is
        // replaced or everything is invalidated, and its own observer then tracks loading changes.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView01.setViewModel(viewModelBind);
        }
        // Uses the same 0x19 mask as the isLoading read above. With no view model or no value,
        // safeUnbox yields false.
        if ((dirtyFlags & 0x19L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.mboundView1, viewModelBindIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publicId, viewModelBindPublicIdGetValue);
        }
        // Runs after setViewModel above, so the include binds against the view model that was just
        // handed to it.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelBind
        com.elvezo.elvezo.viewmodel.account.NomadAccountViewModel viewModelBind = mViewModelBind;
        // viewModelBind != null
        boolean viewModelBindJavaLangObjectNull = false;



        // A click that arrives before a view model is set, or after it is set to null, does
        // nothing.
        viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
        if (viewModelBindJavaLangObjectNull) {


            viewModelBind.generatePublicId();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBind.isLoading()
        flag 1 (0x2L): viewModelBind.remainCredit
        flag 2 (0x4L): viewModelBind.publicId
        flag 3 (0x8L): viewModelBind
        flag 4 (0x10L): null
    flag mapping end*/
}
