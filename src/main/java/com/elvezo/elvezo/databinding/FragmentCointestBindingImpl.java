/*
 * Binds the coin test screen's views to a CoinTestViewModel. Twenty-one LiveData values from the
 * view model are observed, each under a local field id 0–20 that matches one bit of mDirtyFlags;
 * bit 21 marks a new view model and bit 22 a full refresh. A LiveData change reaches
 * onFieldChange, which sets its bit. executeBindings later takes and clears the flags under the
 * lock, re-reads only the values whose masks hit, and pushes them into the views. Three text
 * fields write back into the view model's string LiveData, and four click listeners route through
 * _internalCallbackOnClick to view model actions; the included progress bar binding is kept in
 * step throughout.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnClickListener.Listener so that the four click listeners built in the constructor
 * can call back into _internalCallbackOnClick with their source ids.
 */
public class FragmentCointestBindingImpl extends FragmentCointestBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    /**
     * Static layout description shared by every instance: which slot hosts an include, and which
     * view ids map to which slots of the binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the total number of slots in the binding array, 0 through 33; the public
        // constructor passes the same count to mapBindings, so both must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Slot 0, the root FrameLayout, hosts the progress_bar_layout include, whose binding
        // object is stored in slot 23 and later cast to ProgressBarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar_layout"},
            new int[] {23},
            new int[] {com.elvezo.elvezo.R.layout.progress_bar_layout});
        // Maps layout ids to slot numbers. Slots 19–22 and 24–33 are filled through this map, and
        // the private constructor casts each of those slots to a fixed view type, so a slot number
        // changed here must also change in the cast list there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvezo.elvezo.R.id.goodscore_feedback_box, 19);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.badscore_feedback_box, 20);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.bugreport_feedback_box, 21);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.retry_box, 22);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.selected_coin_layout, 24);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.selected_coin_image_layout, 25);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.custom_switch_layout, 26);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.coin_parameter_layout, 27);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.typeLayout, 28);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.finenessLayout, 29);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.massLayout, 30);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.diameterLayout, 31);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.custView, 32);
        sViewsWithIds.put(com.elvezo.elvezo.R.id.fab, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included progress_bar_layout from slot 23. This binding forwards
     * invalidation, pending-work checks, the lifecycle owner, the view model and execution to it,
     * so it never has to be driven separately.
     */
    @Nullable
    private final com.elvezo.elvezo.databinding.ProgressBarLayoutBinding mboundView01;
    /**
     * ConstraintLayout from slot 1 whose alpha follows isLoading through setConditionalAlpha in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener diameterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in diameter. It reads the field's text as a string and
        // stores it in viewModel.diameterStr. mCoinTestViewModel is read once into a local. If the
        // view model or its LiveData is null, the edit is not stored anywhere and the field and
        // the model drift apart until the next rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.diameterStr.getValue()
            //         is viewModel.diameterStr.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(diameter);
            // localize variables for thread safety
            // viewModel.diameterStr != null
            boolean viewModelDiameterStrJavaLangObjectNull = false;
            // viewModel.diameterStr
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiameterStr = null;
            // viewModel
            com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;

            // One boolean is reused for both null checks: first for the view model, then for the
            // LiveData it returns.
            viewModelDiameterStrJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDiameterStrJavaLangObjectNull) {


                viewModelDiameterStr = viewModel.getDiameterStr();

                viewModelDiameterStrJavaLangObjectNull = (viewModelDiameterStr) != (null);
                if (viewModelDiameterStrJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread. That holds here
                    // because text watchers fire on the UI thread. The new value comes back
                    // through onFieldChange as bit 20 (0x100000), which schedules a rebind of the
                    // diameter text.
                    viewModelDiameterStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener finenessandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as for diameter, for the fineness field. The fineness text is stored in
        // purityStr, so the field name and the LiveData name differ; the echo returns as bit 12
        // (0x1000).
        @Override
        public void onChange() {
            // Inverse of viewModel.purityStr.getValue()
            //         is viewModel.purityStr.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fineness);
            // localize variables for thread safety
            // viewModel.purityStr != null
            boolean viewModelPurityStrJavaLangObjectNull = false;
            // viewModel.purityStr
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPurityStr = null;
            // viewModel
            com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;

            viewModelPurityStrJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPurityStrJavaLangObjectNull) {


                viewModelPurityStr = viewModel.getPurityStr();

                viewModelPurityStrJavaLangObjectNull = (viewModelPurityStr) != (null);
                if (viewModelPurityStrJavaLangObjectNull) {




                    // Skipped when the view model or purityStr is null, so the typed purity is
                    // dropped in that case.
                    viewModelPurityStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the mass field into massStr; the echo returns as bit 13 (0x2000).
     */
    private androidx.databinding.InverseBindingListener massandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.massStr.getValue()
            //         is viewModel.massStr.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mass);
            // localize variables for thread safety
            // viewModel.massStr != null
            boolean viewModelMassStrJavaLangObjectNull = false;
            // viewModel.massStr
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMassStr = null;
            // viewModel
            com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;

            viewModelMassStrJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMassStrJavaLangObjectNull) {


                viewModelMassStr = viewModel.getMassStr();

                viewModelMassStrJavaLangObjectNull = (viewModelMassStr) != (null);
                if (viewModelMassStrJavaLangObjectNull) {




                    // Skipped when the view model or massStr is null.
                    viewModelMassStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 34-element array using sIncludes and
     * sViewsWithIds. The count must match the 34 given to IncludedLayouts, or slot 33 (fab) would
     * fall outside the array.
     */
    public FragmentCointestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCointestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of local field ids observed, 0–20, as handled in onFieldChange. The
        // remaining arguments hand each slot to the parent class's view fields in its constructor
        // order, so reordering either side assigns views to the wrong fields or fails a cast.
        super(bindingComponent, root, 21
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (com.elvezo.elvezo.ui.VisualizorView) bindings[32]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (com.elvezo.elvezo.ui.HighlightableEditText) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[33]
            , (com.elvezo.elvezo.ui.HighlightableEditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[19]
            , (com.elvezo.elvezo.ui.HighlightableEditText) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            );
        // Tags left on views while their slots were located are cleared, so views bound here do
        // not keep them; the root instead receives its binding tag through setRootTag.
        this.checkbutton.setTag(null);
        this.coinDisplayName.setTag(null);
        this.customSwitch.setTag(null);
        this.diameter.setTag(null);
        this.diameterInfo.setTag(null);
        this.fineness.setTag(null);
        this.finenessInfo.setTag(null);
        this.goldCoinButton.setTag(null);
        this.mass.setTag(null);
        this.massInfo.setTag(null);
        // Root FrameLayout from slot 0, the view that hosts the include.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.elvezo.elvezo.databinding.ProgressBarLayoutBinding) bindings[23];
        // setContainedBinding links the included binding to this one as its parent.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.progressBar.setTag(null);
        this.replaybutton.setTag(null);
        this.selectedObverseImage.setTag(null);
        this.selectedReverseImage.setTag(null);
        this.silverCoinButton.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with bit 22 alone and requests a
        // rebind. The first executeBindings therefore attaches listeners and text watchers and
        // reads every value.
        invalidateAll();
    }

    /**
     * Bit 22 alone is enough for a full refresh. Every mask in executeBindings includes 0x400000,
     * and the block that attaches listeners and text watchers checks that bit only. The flags are
     * assigned rather than ORed, which drops other pending bits; they are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // The included binding is invalidated too, so it does not keep stale values after a full
        // refresh.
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
        // Only variable id 3, coinTestViewModel, is accepted. Any other id returns false and
        // changes nothing. For id 3, a value that is not a CoinTestViewModel fails the cast with
        // ClassCastException; null is accepted.
        boolean variableSet = true;
        // 3 is the id of the coinTestViewModel variable
        if (3 == variableId) {
            setCoinTestViewModel((com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 21 (0x200000), so the next executeBindings sees the
     * new object. Every mask there includes this bit, so all LiveData are read again from the new
     * view model and re-registered. Null is allowed; each value then falls back to null, false or
     * 0, which empties texts and disables the bound views.
     */
    @Override
    public void setCoinTestViewModel(@Nullable com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel CoinTestViewModel) {
        this.mCoinTestViewModel = CoinTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Property id 3 matches the variable id checked in setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings are observed only while a lifecycle owner is set. Forwarding the owner
        // lets the included binding observe its LiveData under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoinTestViewModelReferenceCoin((androidx.lifecycle.LiveData<com.elvezo.elvezo.data.core.Coin>) object, fieldId);
            case 1 :
                return onChangeCoinTestViewModelReplayEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCoinTestViewModelShowRetryBox((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCoinTestViewModelType((androidx.lifecycle.MutableLiveData<com.elvezo.elvezo.data.core.CoinType>) object, fieldId);
            case 4 :
                return onChangeCoinTestViewModelCustomCoinOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCoinTestViewModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeCoinTestViewModelParameterFormState((androidx.lifecycle.LiveData<com.elvezo.elvezo.viewmodel.cointest.ParameterFormState>) object, fieldId);
            case 7 :
                return onChangeCoinTestViewModelShowGoodScoreFeedbackBox((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeCoinTestViewModelStatusProperties2((androidx.lifecycle.LiveData<com.elvezo.elvezo.ui.common.UITextWithFeeling>) object, fieldId);
            case 9 :
                return onChangeCoinTestViewModelCustomizedFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeCoinTestViewModelState((androidx.lifecycle.LiveData<com.elvezo.elvezo.model.cointest.CoinTestState>) object, fieldId);
            case 11 :
                return onChangeCoinTestViewModelShowBugReportFeedbackBox((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeCoinTestViewModelPurityStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeCoinTestViewModelMassStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeCoinTestViewModelCheckEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeCoinTestViewModelCustomizationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeCoinTestViewModelShowBadScoreFeedbackBox((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeCoinTestViewModelCheckButtonText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeCoinTestViewModelReplayButtonText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeCoinTestViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeCoinTestViewModelDiameterStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets one bit equal to 1 << localFieldId only when fieldId is 0, the whole-value
     * change; here slot 0 sets 0x1. It then returns true so a rebind is scheduled. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onChangeCoinTestViewModelReferenceCoin(androidx.lifecycle.LiveData<com.elvezo.elvezo.data.core.Coin> CoinTestViewModelReferenceCoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelReplayEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelReplayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelShowRetryBox(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelShowRetryBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The slot is cast to MutableLiveData here, but executeBindings reads type as a plain
     * LiveData; either way slot 3 sets 0x8.
     */
    private boolean onChangeCoinTestViewModelType(androidx.lifecycle.MutableLiveData<com.elvezo.elvezo.data.core.CoinType> CoinTestViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelCustomCoinOn(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelCustomCoinOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> CoinTestViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelParameterFormState(androidx.lifecycle.LiveData<com.elvezo.elvezo.viewmodel.cointest.ParameterFormState> CoinTestViewModelParameterFormState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelShowGoodScoreFeedbackBox(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelShowGoodScoreFeedbackBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 drives only the status text through setUiTextWithFeeling.
     */
    private boolean onChangeCoinTestViewModelStatusProperties2(androidx.lifecycle.LiveData<com.elvezo.elvezo.ui.common.UITextWithFeeling> CoinTestViewModelStatusProperties2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelCustomizedFlag(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelCustomizedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (state) feeds canTurnOnSwitchButton, which enables the custom switch.
     */
    private boolean onChangeCoinTestViewModelState(androidx.lifecycle.LiveData<com.elvezo.elvezo.model.cointest.CoinTestState> CoinTestViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelShowBugReportFeedbackBox(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelShowBugReportFeedbackBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * purityStr is also written by finenessandroidTextAttrChanged, so a user's own edit comes back
     * through this handler and re-sets the fineness text.
     */
    private boolean onChangeCoinTestViewModelPurityStr(androidx.lifecycle.MutableLiveData<java.lang.String> CoinTestViewModelPurityStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * massStr is likewise written by massandroidTextAttrChanged and echoes back here.
     */
    private boolean onChangeCoinTestViewModelMassStr(androidx.lifecycle.MutableLiveData<java.lang.String> CoinTestViewModelMassStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelCheckEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelCheckEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelCustomizationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelCustomizationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelShowBadScoreFeedbackBox(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelShowBadScoreFeedbackBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelCheckButtonText(androidx.lifecycle.LiveData<java.lang.Integer> CoinTestViewModelCheckButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelReplayButtonText(androidx.lifecycle.LiveData<java.lang.Integer> CoinTestViewModelReplayButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinTestViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> CoinTestViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets 0x100000, the highest bit any observed LiveData uses. Bits 21 and 22 are set
     * only by setCoinTestViewModel and invalidateAll.
     */
    private boolean onChangeCoinTestViewModelDiameterStr(androidx.lifecycle.MutableLiveData<java.lang.String> CoinTestViewModelDiameterStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. A concurrent setCoinTestViewModel affects only
        // the next pass, which its own bit 21 schedules.
        com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;
        // Defaults used when a block is skipped or its source is null: null for texts and objects,
        // false for flags, 0 for numbers. A skipped block never reaches its view, because the
        // apply section below checks the same mask that gates the read.
        java.lang.String viewModelDisplayName = null;
        com.elvezo.elvezo.data.core.CoinType viewModelTypeGetValue = null;
        java.lang.String reverseUrl = null;
        java.lang.String obverseUrl = null;
        boolean viewModelCustomizedFlagGetValue = false;
        java.lang.String viewModelSilverButtonText = null;
        java.lang.String viewModelGoldButtonText = null;
        boolean viewModelReplayEnabledGetValue = false;
        boolean viewModelShowRetryBoxGetValue = false;
        boolean viewModelCustomCoinOnGetValue = false;
        int viewModelProgressGetValue = 0;
        java.lang.String massErrorStr = null;
        java.lang.String purityErrorStr = null;
        java.lang.String diameterErrorStr = null;
        boolean viewModelShowGoodScoreFeedbackBoxGetValue = false;
        com.elvezo.elvezo.ui.common.UITextWithFeeling viewModelStatusProperties2GetValue = null;
        boolean canTurnOnSwitchButton = false;
        boolean viewModelShowBugReportFeedbackBoxGetValue = false;
        java.lang.String purityStrGetValue = null;
        java.lang.String massStrGetValue = null;
        boolean viewModelCheckEnabledGetValue = false;
        boolean viewModelCustomizationEnabledGetValue = false;
        boolean viewModelShowBadScoreFeedbackBoxGetValue = false;
        int viewModelCheckButtonTextGetValue = 0;
        int viewModelReplayButtonTextGetValue = 0;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.String diameterStrGetValue = null;

        // 0x7fffff covers all 23 bits, 0 through 22. With no bit set nothing is read or applied,
        // but the included binding is still executed at the end.
        if ((dirtyFlags & 0x7fffffL) != 0) {


            // referenceCoin, type and customizedFlag are read together because each image needs
            // all three, so a change to any one reads the other two again. Example: dirtyFlags 0x8
            // (type only) enters here, recomputes the button texts because 0x8 & 0x600008 is
            // non-zero, and skips the display name because 0x8 & 0x600201 is 0.
            if ((dirtyFlags & 0x600209L) != 0) {
                // read viewModel.referenceCoin
                androidx.lifecycle.LiveData<com.elvezo.elvezo.data.core.Coin> viewModelReferenceCoin = null;
                // read viewModel.type
                androidx.lifecycle.LiveData<com.elvezo.elvezo.data.core.CoinType> viewModelType = null;
                // read viewModel.customizedFlag
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCustomizedFlag = null;
                if (viewModel != null) {
                    viewModelReferenceCoin = viewModel.getReferenceCoin();
                    viewModelType = viewModel.getType();
                    viewModelCustomizedFlag = viewModel.getCustomizedFlag();
                }
                // Registration ties slots 0, 3 and 9 to the LiveData just read, so their later
                // changes reach onFieldChange under those ids. With a null view model the LiveData
                // passed in are null.
                updateLiveDataRegistration(0, viewModelReferenceCoin);
                updateLiveDataRegistration(3, viewModelType);
                updateLiveDataRegistration(9, viewModelCustomizedFlag);

                // read viewModel.referenceCoin.getValue()
                com.elvezo.elvezo.data.core.Coin viewModelReferenceCoinGetValue = viewModelReferenceCoin != null ? viewModelReferenceCoin.getValue() : null;
                // read viewModel.type.getValue()
                viewModelTypeGetValue = viewModelType != null ? viewModelType.getValue() : null;
                // read viewModel.customizedFlag.getValue()
                java.lang.Boolean viewModelCustomizedFlagValue = viewModelCustomizedFlag != null ? viewModelCustomizedFlag.getValue() : null;
                // Without a reference coin both URLs stay null, and showImage receives them as
                // they are.
                if (viewModelReferenceCoinGetValue != null) {
                    reverseUrl = viewModelReferenceCoinGetValue.getReverseUrl();
                    obverseUrl = viewModelReferenceCoinGetValue.getObverseUrl();
                }
                // safeUnbox turns a null Boolean into false for showImage, while getDisplayName
                // below receives the boxed value, null included.
                viewModelCustomizedFlagGetValue = safeUnbox(viewModelCustomizedFlagValue);
                // The view model is checked again because the outer block also runs when it is
                // null. In that case both button texts stay null.
                if ((dirtyFlags & 0x600008L) != 0 && viewModel != null) {
                    viewModelSilverButtonText = viewModel.getSilverButtonText(viewModelTypeGetValue);
                    viewModelGoldButtonText = viewModel.getGoldButtonText(viewModelTypeGetValue);
                }
                // The display name depends on the coin and the customized flag only. A type change
                // alone leaves the name as it was.
                if ((dirtyFlags & 0x600201L) != 0 && viewModel != null) {
                    viewModelDisplayName = viewModel.getDisplayName(viewModelReferenceCoinGetValue, viewModelCustomizedFlagValue);
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                // read viewModel.replayEnabled
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReplayEnabled = null;
                if (viewModel != null) {
                    viewModelReplayEnabled = viewModel.getReplayEnabled();
                }
                updateLiveDataRegistration(1, viewModelReplayEnabled);
                // safeUnbox maps a missing LiveData or a null value to false, so a null view model
                // disables the replay button.
                viewModelReplayEnabledGetValue = safeUnbox(viewModelReplayEnabled != null ? viewModelReplayEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                // read viewModel.showRetryBox
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRetryBox = null;
                if (viewModel != null) {
                    viewModelShowRetryBox = viewModel.getShowRetryBox();
                }
                updateLiveDataRegistration(2, viewModelShowRetryBox);
                viewModelShowRetryBoxGetValue = safeUnbox(viewModelShowRetryBox != null ? viewModelShowRetryBox.getValue() : null);
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                // read viewModel.customCoinOn
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCustomCoinOn = null;
                if (viewModel != null) {
                    viewModelCustomCoinOn = viewModel.getCustomCoinOn();
                }
                updateLiveDataRegistration(4, viewModelCustomCoinOn);
                viewModelCustomCoinOnGetValue = safeUnbox(viewModelCustomCoinOn != null ? viewModelCustomCoinOn.getValue() : null);
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                // read viewModel.progress
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }
                updateLiveDataRegistration(5, viewModelProgress);
                // A null or missing progress unboxes to 0, which empties the progress bar.
                viewModelProgressGetValue = safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                // read viewModel.parameterFormState
                androidx.lifecycle.LiveData<com.elvezo.elvezo.viewmodel.cointest.ParameterFormState> viewModelParameterFormState = null;
                if (viewModel != null) {
                    viewModelParameterFormState = viewModel.getParameterFormState();
                }
                updateLiveDataRegistration(6, viewModelParameterFormState);
                com.elvezo.elvezo.viewmodel.cointest.ParameterFormState viewModelParameterFormStateGetValue = viewModelParameterFormState != null ? viewModelParameterFormState.getValue() : null;
                // Without a form state all three error strings stay null, which later clears any
                // error shown on the three fields.
                if (viewModelParameterFormStateGetValue != null) {
                    massErrorStr = viewModelParameterFormStateGetValue.getMassError();
                    purityErrorStr = viewModelParameterFormStateGetValue.getPurityError();
                    diameterErrorStr = viewModelParameterFormStateGetValue.getDiameterError();
                }
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                // read viewModel.showGoodScoreFeedbackBox
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowGoodScoreFeedbackBox = null;
                if (viewModel != null) {
                    viewModelShowGoodScoreFeedbackBox = viewModel.getShowGoodScoreFeedbackBox();
                }
                updateLiveDataRegistration(7, viewModelShowGoodScoreFeedbackBox);
                viewModelShowGoodScoreFeedbackBoxGetValue = safeUnbox(viewModelShowGoodScoreFeedbackBox != null ? viewModelShowGoodScoreFeedbackBox.getValue() : null);
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                // read viewModel.statusProperties2
                androidx.lifecycle.LiveData<com.elvezo.elvezo.ui.common.UITextWithFeeling> viewModelStatusProperties2 = null;
                if (viewModel != null) {
                    viewModelStatusProperties2 = viewModel.getStatusProperties2();
                }
                updateLiveDataRegistration(8, viewModelStatusProperties2);
                if (viewModelStatusProperties2 != null) {
                    viewModelStatusProperties2GetValue = viewModelStatusProperties2.getValue();
                }
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                // read viewModel.state
                androidx.lifecycle.LiveData<com.elvezo.elvezo.model.cointest.CoinTestState> viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(10, viewModelState);
                com.elvezo.elvezo.model.cointest.CoinTestState viewModelStateGetValue = viewModelState != null ? viewModelState.getValue() : null;
                // canTurnOnSwitchButton is called even when the state value is null. Only a null
                // view model skips it, leaving false and the switch disabled.
                if (viewModel != null) {
                    // read viewModel.canTurnOnSwitchButton(viewModel.state.getValue())
                    canTurnOnSwitchButton = viewModel.canTurnOnSwitchButton(viewModelStateGetValue);
                }
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                // read viewModel.showBugReportFeedbackBox
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBugReportFeedbackBox = null;
                if (viewModel != null) {
                    viewModelShowBugReportFeedbackBox = viewModel.getShowBugReportFeedbackBox();
                }
                updateLiveDataRegistration(11, viewModelShowBugReportFeedbackBox);
                viewModelShowBugReportFeedbackBoxGetValue = safeUnbox(viewModelShowBugReportFeedbackBox != null ? viewModelShowBugReportFeedbackBox.getValue() : null);
            }
            if ((dirtyFlags & 0x601000L) != 0) {
                // read viewModel.purityStr
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPurityStr = null;
                if (viewModel != null) {
                    viewModelPurityStr = viewModel.getPurityStr();
                }
                updateLiveDataRegistration(12, viewModelPurityStr);
                // The purity text stays null when the LiveData is absent; setting null text on a
                // field clears it.
                if (viewModelPurityStr != null) {
                    purityStrGetValue = viewModelPurityStr.getValue();
                }
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                // read viewModel.massStr
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMassStr = null;
                if (viewModel != null) {
                    viewModelMassStr = viewModel.getMassStr();
                }
                updateLiveDataRegistration(13, viewModelMassStr);
                if (viewModelMassStr != null) {
                    massStrGetValue = viewModelMassStr.getValue();
                }
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                // read viewModel.checkEnabled
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCheckEnabled = null;
                if (viewModel != null) {
                    viewModelCheckEnabled = viewModel.getCheckEnabled();
                }
                updateLiveDataRegistration(14, viewModelCheckEnabled);
                // A null check-enabled value unboxes to false, so the check button is disabled
                // until the view model provides true.
                viewModelCheckEnabledGetValue = safeUnbox(viewModelCheckEnabled != null ? viewModelCheckEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                // read viewModel.customizationEnabled
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCustomizationEnabled = null;
                if (viewModel != null) {
                    viewModelCustomizationEnabled = viewModel.getCustomizationEnabled();
                }
                updateLiveDataRegistration(15, viewModelCustomizationEnabled);
                viewModelCustomizationEnabledGetValue = safeUnbox(viewModelCustomizationEnabled != null ? viewModelCustomizationEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                // read viewModel.showBadScoreFeedbackBox
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBadScoreFeedbackBox = null;
                if (viewModel != null) {
                    viewModelShowBadScoreFeedbackBox = viewModel.getShowBadScoreFeedbackBox();
                }
                updateLiveDataRegistration(16, viewModelShowBadScoreFeedbackBox);
                viewModelShowBadScoreFeedbackBoxGetValue = safeUnbox(viewModelShowBadScoreFeedbackBox != null ? viewModelShowBadScoreFeedbackBox.getValue() : null);
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                // read viewModel.checkButtonText
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelCheckButtonText = null;
                if (viewModel != null) {
                    viewModelCheckButtonText = viewModel.getCheckButtonText();
                }
                updateLiveDataRegistration(17, viewModelCheckButtonText);
                // The integer is passed to setText(int) further down, which takes it as a string
                // resource id. A null value unboxes to 0.
                viewModelCheckButtonTextGetValue = safeUnbox(viewModelCheckButtonText != null ? viewModelCheckButtonText.getValue() : null);
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                // read viewModel.replayButtonText
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelReplayButtonText = null;
                if (viewModel != null) {
                    viewModelReplayButtonText = viewModel.getReplayButtonText();
                }
                updateLiveDataRegistration(18, viewModelReplayButtonText);
                viewModelReplayButtonTextGetValue = safeUnbox(viewModelReplayButtonText != null ? viewModelReplayButtonText.getValue() : null);
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                // read viewModel.isLoading
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // isLoading is read through a method of that name rather than a get-style
                    // getter, but it is registered under slot 19 like the other LiveData.
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(19, viewModelIsLoading);
                viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x700000L) != 0) {
                // read viewModel.diameterStr
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiameterStr = null;
                if (viewModel != null) {
                    viewModelDiameterStr = viewModel.getDiameterStr();
                }
                updateLiveDataRegistration(20, viewModelDiameterStr);
                if (viewModelDiameterStr != null) {
                    diameterStrGetValue = viewModelDiameterStr.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x610000L) != 0) {
            // From here each view is updated only if its mask, the same one that gated the read
            // above, hits a dirty bit. showView receives the unboxed flag, so a missing value
            // passes false.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.badscoreFeedbackBox, viewModelShowBadScoreFeedbackBoxGetValue);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.bugreportFeedbackBox, viewModelShowBugReportFeedbackBoxGetValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            // checkbutton gets two independent updates: enabled state from bit 14 and label from
            // bit 17. A change to one leaves the other alone.
            this.checkbutton.setEnabled(viewModelCheckEnabledGetValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            this.checkbutton.setText(viewModelCheckButtonTextGetValue);
        }
        if ((dirtyFlags & 0x600201L) != 0) {
            // The display name is set for bits 0 and 9 (plus 21 and 22), the same inputs
            // getDisplayName used.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinDisplayName, viewModelDisplayName);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            // Only bit 10 (state) changes the switch's enabled state; customizationEnabled below
            // does not touch the switch.
            this.customSwitch.setEnabled(canTurnOnSwitchButton);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // Listeners and text watchers are attached only when bit 22 is set, which happens
            // through invalidateAll. setCoinTestViewModel alone does not reattach them; the
            // callbacks read mCoinTestViewModel each time they fire, so they reach the current
            // view model anyway.
            this.customSwitch.setOnClickListener(mCallback11);
            // Only the after-change inverse listener is passed; the three other watcher slots are
            // null. Each edit of diameter therefore calls diameterandroidTextAttrChanged, which
            // writes the text into diameterStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.diameter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, diameterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fineness, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, finenessandroidTextAttrChanged);
            this.goldCoinButton.setOnClickListener(mCallback12);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, massandroidTextAttrChanged);
            this.replaybutton.setOnClickListener(mCallback14);
            this.silverCoinButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            // The switch's checked state comes only from customCoinOn. A click calls
            // onCustomSwitch, and the switch shows whatever customCoinOn holds afterwards.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customSwitch, viewModelCustomCoinOnGetValue);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            // The single customizationEnabled flag enables or disables all three text fields,
            // their info views and both coin-type buttons together.
            this.diameter.setEnabled(viewModelCustomizationEnabledGetValue);
            this.diameterInfo.setEnabled(viewModelCustomizationEnabledGetValue);
            this.fineness.setEnabled(viewModelCustomizationEnabledGetValue);
            this.finenessInfo.setEnabled(viewModelCustomizationEnabledGetValue);
            this.goldCoinButton.setEnabled(viewModelCustomizationEnabledGetValue);
            this.mass.setEnabled(viewModelCustomizationEnabledGetValue);
            this.massInfo.setEnabled(viewModelCustomizationEnabledGetValue);
            this.silverCoinButton.setEnabled(viewModelCustomizationEnabledGetValue);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            // A user edit writes diameterStr, sets bit 20 and comes back here.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the echo does not loop back through the text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diameter, diameterStrGetValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            // All three errors come from one ParameterFormState. A null error string clears the
            // error on that field.
            this.diameter.setError(diameterErrorStr);
            this.fineness.setError(purityErrorStr);
            this.mass.setError(massErrorStr);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            // Fineness shows purityStr, the same LiveData its inverse listener writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fineness, purityStrGetValue);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // Both button labels depend on the current type through getGoldButtonText and
            // getSilverButtonText, so they change only with bit 3 or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldCoinButton, viewModelGoldButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.silverCoinButton, viewModelSilverButtonText);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.goodscoreFeedbackBox, viewModelShowGoodScoreFeedbackBoxGetValue);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            // Mass shows massStr; its echo after an edit is skipped the same way as for diameter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mass, massStrGetValue);
        }
        if ((dirtyFlags & 0x600000L) != 0) {
            // The included binding receives the view model only when bit 21 or 22 is set, which
            // keeps its variable equal to this binding's.
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // The content container's alpha follows isLoading through setConditionalAlpha.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setConditionalAlpha(this.mboundView1, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            // A progress of 0, including the null case, empties the bar.
            this.progressBar.setProgress(viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.replaybutton.setEnabled(viewModelReplayEnabledGetValue);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            // Like checkbutton, the replay label is a string resource id read from
            // replayButtonText.
            this.replaybutton.setText(viewModelReplayButtonTextGetValue);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.retryBox, viewModelShowRetryBoxGetValue);
        }
        if ((dirtyFlags & 0x600209L) != 0) {
            // Each image receives its URL together with the customized flag and the coin type, so
            // all three inputs are sent again when any of bits 0, 3 or 9 changes.
            com.elvezo.elvezo.viewmodel.cointest.CoinTestBindingAdaptorKt.showImage(this.selectedObverseImage, obverseUrl, viewModelCustomizedFlagGetValue, viewModelTypeGetValue);
            com.elvezo.elvezo.viewmodel.cointest.CoinTestBindingAdaptorKt.showImage(this.selectedReverseImage, reverseUrl, viewModelCustomizedFlagGetValue, viewModelTypeGetValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            // The status text comes from statusProperties2 and is null when that LiveData or the
            // view model is absent.
            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.setUiTextWithFeeling(this.status, viewModelStatusProperties2GetValue);
        }
        // Runs the included binding's pending work after this binding's values are set, so a view
        // model passed to it above is bound in the same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. Each case reads
        // mCoinTestViewModel at click time and does nothing if it is null, so clicks made before a
        // view model is set are dropped. An id outside 1–4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 belongs to the custom switch through mCallback11.
                    viewModel.onCustomSwitch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 belongs to goldCoinButton through mCallback12.
                    viewModel.setGoldCoinType();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 belongs to silverCoinButton through mCallback13.
                    viewModel.setSilverCoinType();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel viewModel = mCoinTestViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4 belongs to replaybutton through mCallback14.
                    viewModel.onReplayButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): referenceCoin
        flag 1 (0x2L): replayEnabled
        flag 2 (0x4L): showRetryBox
        flag 3 (0x8L): type
        flag 4 (0x10L): customCoinOn
        flag 5 (0x20L): progress
        flag 6 (0x40L): parameterFormState
        flag 7 (0x80L): showGoodScoreFeedbackBox
        flag 8 (0x100L): statusProperties2
        flag 9 (0x200L): customizedFlag
        flag 10 (0x400L): state
        flag 11 (0x800L): showBugReportFeedbackBox
        flag 12 (0x1000L): purityStr
        flag 13 (0x2000L): massStr
        flag 14 (0x4000L): checkEnabled
        flag 15 (0x8000L): customizationEnabled
        flag 16 (0x10000L): showBadScoreFeedbackBox
        flag 17 (0x20000L): checkButtonText
        flag 18 (0x40000L): replayButtonText
        flag 19 (0x80000L): isLoading
        flag 20 (0x100000L): diameterStr
        flag 21 (0x200000L): coinTestViewModel
        flag 22 (0x400000L): invalidateAll
    flag mapping end*/
}
