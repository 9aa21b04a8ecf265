/*
 * Keeps the sign-in screen's username, password, message and loading views in step with a
 * SignInViewModel whose values are StateFlows. setLoginViewModel or an emission from a registered
 * flow sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots the bits and
 * rewrites only the views whose masks they hit. Password edits travel back through
 * passwordandroidTextAttrChanged into updatePassword. Clicks on forgotPassword and signIn reach
 * the view model through _internalCallbackOnClick, and the included progress bar shares the view
 * model and lifecycle owner and is bound after each pass.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the sign-in views to SignInViewModel with one dirty bit per observed StateFlow. Only
 * password is two-way; username is written to the view but edits are not read back.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: indices 0 to 6 hold the tagged views and index 7 holds the progress bar
        // include. The count must match the 8 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {7},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // Null because all bound views are located by their binding tags, not by plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included progress bar. It gets loginViewModel under mask 0x30 and is bound
     * through executeBindingsOn after each pass.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    /**
     * Click listener for forgotPassword, built with source id 1, which _internalCallbackOnClick
     * maps to forgotPassword().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click listener for signIn, built with source id 2, which _internalCallbackOnClick maps to
     * loginOrResume().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on text changes in the password EditText once flag 5 has attached the watcher.
        // The text reaches updatePassword only while a view model with a non-null password flow is
        // bound.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password
            //         is loginViewModel.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.elvezo.elvezo.viewmodel.auth.SignInViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.getPassword()
            kotlinx.coroutines.flow.StateFlow<java.lang.String> loginViewModelPasswordGetValue = null;
            // loginViewModel.getPassword() != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {



                loginViewModelPasswordGetValue = loginViewModel.getPassword();

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPasswordGetValue) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    // If updatePassword changes the password flow, flag 3 is set and setText runs.
                    // setText leaves the field alone when its text already matches, so the round
                    // trip does not loop.
                    loginViewModel.updatePassword(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings collects the 8 tagged views and includes under root into the array that the
     * private constructor casts.
     */
    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings indices must line up with the base constructor's parameter order; for example,
     * bindings[6] is the signIn Button and bindings[2] is username.
     */
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed StateFlow slots, ids 0 to 3. Note these differ from the reset screen.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.forgotPassword.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[7];
        // Makes the include a child of this binding, so it takes part in this binding's rebinds.
        setContainedBinding(this.mboundView01);
        this.message.setTag(null);
        this.password.setTag(null);
        this.signIn.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 2);
        // Sets flag 5. The first executeBindings therefore attaches the watcher and click
        // listeners and reads all four flows.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20, which is in every mask of executeBindings, so a full pass
     * follows. The include has its own flags and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either this binding or the include counts, so a caller waiting for the
     * screen to settle also waits for the progress bar.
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
     * Only variable id 8 is accepted; any other id returns false. A non-SignInViewModel object for
     * id 8 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 8: loginViewModel
            if (8 == variableId) {
                setLoginViewModel((com.elvezo.elvezo.viewmodel.auth.SignInViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * notifyPropertyChanged(8) informs listeners of the loginViewModel property, and requestRebind
     * defers the view updates to executeBindings.
     */
    @Override
    public void setLoginViewModel(@Nullable com.elvezo.elvezo.viewmodel.auth.SignInViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in every read mask, so a new or null view model re-reads and
            // re-registers all four StateFlows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The include observes its own flows, so it needs the same owner for its emissions to trigger
     * rebinds.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 username, 1 isLoading, 2 statusProperties2, 3 password. They must match the ids
        // passed to updateStateFlowRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelUsername((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelStatusProperties2((kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPassword((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0 only for fieldId 0; other ids return false, and no rebind is requested. The
     * flow passed in is not used, because executeBindings fetches it again.
     */
    private boolean onChangeLoginViewModelUsername(kotlinx.coroutines.flow.StateFlow<java.lang.String> LoginViewModelUsername, int fieldId) {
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
     * Same as onChangeLoginViewModelUsername, for isLoading and flag 1 (0x2).
     */
    private boolean onChangeLoginViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> LoginViewModelIsLoading, int fieldId) {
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
     * Same as onChangeLoginViewModelUsername, for statusProperties2 and flag 2 (0x4).
     */
    private boolean onChangeLoginViewModelStatusProperties2(kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> LoginViewModelStatusProperties2, int fieldId) {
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
     * Same as onChangeLoginViewModelUsername, for password and flag 3 (0x8).
     */
    private boolean onChangeLoginViewModelPassword(kotlinx.coroutines.flow.StateFlow<java.lang.String> LoginViewModelPassword, int fieldId) {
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
     * Copies and clears the flags under the lock, then works outside it; an emission during the
     * pass sets its bit again for the next pass. Example: the view model is replaced, so
     * dirtyFlags is 0x10. Every read mask (0x31, 0x32, 0x34, 0x38) contains 0x10, so all four
     * flows are re-read and re-registered, and 0x30 hands the new view model to the progress bar.
     * 0x20 is clear, so the listeners stay as attached.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelUsernameGetValue = null;
        com.elvezo.elvezo.viewmodel.auth.SignInViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelPasswordGetValue = null;
        boolean loginViewModelIsLoadingGetValue = false;
        com.elvezo.elvezo.ui.common.UITextWithFeeling loginViewModelStatusProperties2GetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> loginViewModelUsername = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> loginViewModelIsLoading = null;
        kotlinx.coroutines.flow.StateFlow<com.elvezo.elvezo.ui.common.UITextWithFeeling> loginViewModelStatusProperties2 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> loginViewModelPassword = null;
        java.lang.Boolean loginViewModelIsLoadingBoxed = null;

        // 0x3f covers flags 0 to 5; with none set, no flow is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31: flag 0 for username, plus flag 4 for the view model and flag 5 for full
            // invalidate.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.username
                        loginViewModelUsername = loginViewModel.getUsername();
                    }
                    // Called even with null, so the StateFlow of a previous view model stops being
                    // observed.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loginViewModelUsername);


                    if (loginViewModelUsername != null) {
                        // read loginViewModel.username.getValue()
                        loginViewModelUsernameGetValue = loginViewModelUsername.getValue();
                    }
            }
            // 0x32: flag 1 for isLoading, plus flags 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.isLoading()
                        loginViewModelIsLoading = loginViewModel.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loginViewModelIsLoading);


                    // With no view model or no isLoading flow, the boxed value stays null, and
                    // safeUnbox yields false.
                    if (loginViewModelIsLoading != null) {
                        // read loginViewModel.isLoading().getValue()
                        loginViewModelIsLoadingBoxed = loginViewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginViewModel.isLoading().getValue())
                    loginViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelIsLoadingBoxed);
            }
            // 0x34: flag 2 for statusProperties2, plus flags 4 and 5.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.statusProperties2
                        loginViewModelStatusProperties2 = loginViewModel.getStatusProperties2();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, loginViewModelStatusProperties2);


                    if (loginViewModelStatusProperties2 != null) {
                        // read loginViewModel.statusProperties2.getValue()
                        loginViewModelStatusProperties2GetValue = loginViewModelStatusProperties2.getValue();
                    }
            }
            // 0x38: flag 3 for password, plus flags 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loginViewModelPassword);


                    if (loginViewModelPassword != null) {
                        // read loginViewModel.password.getValue()
                        loginViewModelPasswordGetValue = loginViewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.container, loginViewModelIsLoadingGetValue);
        }
        // Only invalidateAll sets flag 5, so the listeners and watcher are attached on the first
        // pass and after a full invalidate, not on value changes.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.forgotPassword.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.signIn.setOnClickListener(mCallback2);
        }
        // The progress bar is given the view model only when it changes or on full invalidate;
        // isLoading emissions alone do not reach this branch.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.mboundView01.setViewModel(loginViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.message, loginViewModelStatusProperties2GetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginViewModelPasswordGetValue);
        }
        // No text watcher is attached to username, so the view only mirrors the username flow, and
        // typed edits are not sent back.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, loginViewModelUsernameGetValue);
        }
        // Binds the include after this pass, so a view model handed over under 0x30 takes effect
        // in the same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel
        com.elvezo.elvezo.viewmodel.auth.SignInViewModel loginViewModel = mLoginViewModel;



        // sourceId 1 comes from forgotPassword and 2 from signIn. A click with no view model bound
        // is ignored.
        switch(sourceId) {
            case 2: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // loginViewModel.loginOrResume()
                    loginViewModel.loginOrResume();
                }
                break;
            }
            case 1: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // loginViewModel.forgotPassword()
                    loginViewModel.forgotPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.username
        flag 1 (0x2L): loginViewModel.isLoading
        flag 2 (0x4L): loginViewModel.statusProperties2
        flag 3 (0x8L): loginViewModel.password
        flag 4 (0x10L): loginViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
