/*
 * Keeps the sign-up form in step with a SignUpViewModel: four StateFlows drive the container's
 * alpha, the status message and the username and password text, and typed password text returns
 * through updatePassword. Setters and StateFlow observers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and updates just the views whose
 * masks match. The included progress_bar_layout binding shares the view model, lifecycle owner and
 * invalidation with this one. Sign-up button clicks reach _internalCallbackOnClick through
 * mCallback10 and call signUp on the current view model.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root FrameLayout, 1 to 5 are the ConstraintLayout,
        // username, password, message and sign-up views, and 6 is the included progress_bar_layout
        // binding placed under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {6},
            new int[] { com.elvezo.elvezo.R.layout.progress_bar_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding for the included progress bar layout; it receives this binding's view model and
     * lifecycle owner and is invalidated, checked and executed together with it.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies edited password text back into viewModelBind.password. The edit is dropped when
        // either the view model or its password StateFlow is null.
        @Override
        public void onChange() {
            // Inverse of viewModelBind.password.getValue()
            //         is viewModelBind.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModelBind != null
            boolean viewModelBindJavaLangObjectNull = false;
            // viewModelBind
            com.elvezo.elvezo.viewmodel.auth.SignUpViewModel viewModelBind = mViewModelBind;
            // viewModelBind.password
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindPassword = null;
            // viewModelBind.password != null
            boolean viewModelBindPasswordJavaLangObjectNull = false;



            viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
            if (viewModelBindJavaLangObjectNull) {


                viewModelBindPassword = viewModelBind.getPassword();

                viewModelBindPasswordJavaLangObjectNull = (viewModelBindPassword) != (null);
                if (viewModelBindPasswordJavaLangObjectNull) {




                    // Goes through updatePassword rather than writing the StateFlow. If that
                    // changes the password StateFlow, onFieldChange sets bit 0x2 and the next pass
                    // calls setText, which TextViewBindingAdapter skips when the text already
                    // matches, so the edit does not loop.
                    viewModelBind.updatePassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 isLoading, 0x2 password, 0x4 statusProperties2, 0x8 username, 0x10 view
     * model replaced, 0x20 full invalidation. The initial all-ones value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the seven-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed StateFlow slots, matching cases 0 to 3 in onFieldChange. The
        // bindings indexes follow the seven slots above.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared once each view is held in
        // a field.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[6];
        // Makes the include route its rebind requests through this binding, so both update in one
        // pass.
        setContainedBinding(this.mboundView01);
        this.message.setTag(null);
        this.password.setTag(null);
        this.signUp.setTag(null);
        this.username.setTag(null);
        // Stores this binding on the root view so a later bind on that view finds the existing
        // instance.
        setRootTag(root);
        // listeners
        mCallback10 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x20 set so the first executeBindings runs every section, including the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 is in every mask executeBindings tests (0x31,
                // 0x32, 0x34, 0x38, 0x30 and 0x20 itself), so it alone forces every view update
                // and any earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately.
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
        // The include counts as pending even when this binding has nothing to update.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModelBind also reports through notifyPropertyChanged is
        // accepted; any other id returns false and changes nothing. A non-null variable that is
        // not a SignUpViewModel makes the cast throw ClassCastException.
        if (10 == variableId) {
            setViewModelBind((com.elvezo.elvezo.viewmodel.auth.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelBind(@Nullable com.elvezo.elvezo.viewmodel.auth.SignUpViewModel ViewModelBind) {
        this.mViewModelBind = ViewModelBind;
        synchronized(this) {
            // Bit 0x10 is in the masks for all four StateFlows and for the include, so a new view
            // model re-reads and re-registers every StateFlow, while the 0x20-only listener setup
            // is skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes its StateFlow with the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration in executeBindings (0
        // isLoading, 1 password, 2 statusProperties2, 3 username). A true result lets the base
        // class request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindPassword((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBindStatusProperties2((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 3 :
                return onChangeViewModelBindUsername((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBindIsLoading, int fieldId) {
        // Only field id 0, the StateFlow value itself, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as isLoading, setting bit 0x2 so the next pass refreshes only the password
     * text.
     */
    private boolean onChangeViewModelBindPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBindPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 limits the next pass to re-reading statusProperties2 and redrawing message.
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
     * Bit 0x8 limits the next pass to re-reading username and setting its text.
     */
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
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change flagged while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBindPasswordGetValue = null;
        java.lang.Boolean viewModelBindIsLoadingGetValue = null;
        // The view model is read once, so every section below works against the same instance even
        // if setViewModelBind runs meanwhile.
        com.elvezo.elvezo.viewmodel.auth.SignUpViewModel viewModelBind = mViewModelBind;
        com.elvezo.elvezo.ui.common.UITextWithFeeling viewModelBindStatusProperties2GetValue = null;
        java.lang.String viewModelBindUsernameGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindPassword = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBindIsLoading = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> viewModelBindStatusProperties2 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBindUsername = null;
        boolean androidxLifecycleLiveDataGetValueViewModelBindIsLoading = false;

        // Example: a username emission alone leaves dirtyFlags at 0x8. That passes this test and
        // 0x38 but fails 0x31, 0x32 and 0x34, so only username is re-read and only its text view
        // is updated below.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Each mask pairs one StateFlow bit with 0x10 and 0x20, so that flow is also
                // re-read whenever the view model changes or everything is invalidated.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModelBind != null) {
                            // read viewModelBind.isLoading
                            viewModelBindIsLoading = viewModelBind.isLoading();
                        }
                        // Re-registered on every pass, even with null, so the observer follows
                        // whichever StateFlow the current view model returns.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBindIsLoading);


                        // A null StateFlow or null value unboxes to false, so setConditionalAlpha
                        // then receives false.
                        if (viewModelBindIsLoading != null) {
                            // read viewModelBind.isLoading.getValue()
                            viewModelBindIsLoadingGetValue = viewModelBindIsLoading.getValue();
                        }


                        // unbox viewModelBind.isLoading.getValue()
                        androidxLifecycleLiveDataGetValueViewModelBindIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindIsLoadingGetValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModelBind != null) {
                            // read viewModelBind.password
                            viewModelBindPassword = viewModelBind.getPassword();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBindPassword);


                        // A null view model or StateFlow leaves the text null, and
                        // TextViewBindingAdapter.setText then shows empty text.
                        if (viewModelBindPassword != null) {
                            // read viewModelBind.password.getValue()
                            viewModelBindPasswordGetValue = viewModelBindPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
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
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModelBind != null) {
                            // read viewModelBind.username
                            viewModelBindUsername = viewModelBind.getUsername();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBindUsername);


                        if (viewModelBindUsername != null) {
                            // read viewModelBind.username.getValue()
                            viewModelBindUsernameGetValue = viewModelBindUsername.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.container, androidxLifecycleLiveDataGetValueViewModelBindIsLoading);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passes the view model, possibly null, to the include on a view model change or full
            // invalidation; the include's own bindings then run through executeBindingsOn at the
            // end.
            this.mboundView01.setViewModel(viewModelBind);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.message, viewModelBindStatusProperties2GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelBindPasswordGetValue);
        }
        // The text watcher and click listener depend on no variable, so they are attached only on
        // full invalidation rather than on every pass.
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse listener feeds every password edit back to the view model; username gets
            // no watcher, so its edits stay in the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.signUp.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelBindUsernameGetValue);
        }
        // The include runs its pending bindings after this binding's views are set.
        executeBindingsOn(mboundView01);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelBind
        com.elvezo.elvezo.viewmodel.auth.SignUpViewModel viewModelBind = mViewModelBind;
        // viewModelBind != null
        boolean viewModelBindJavaLangObjectNull = false;



        viewModelBindJavaLangObjectNull = (viewModelBind) != (null);
        if (viewModelBindJavaLangObjectNull) {



            // A click with no view model set does nothing.
            viewModelBind.signUp();
        }
    }
}
