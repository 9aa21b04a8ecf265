/*
 * Carries out the coin cell binding: it maps the inflated views into the parent's fields, stores
 * the coin, click listener and locked values, and pushes them into the views. Each setter sets one
 * bit in a dirty mask and requests a rebind. executeBindings later takes and clears the mask under
 * a lock and updates only the views that depend on the bits it found. A fourth bit, set only by
 * invalidateAll, forces every branch to run, including the one-time wiring of click handlers.
 * Clicks on the row and on the information button come back through _internalCallbackOnClick,
 * which reads the current listener and coin at click time.
 */
package com.elvezo.elvezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvezo.elvezo.R;

public class CoincellLayoutBindingImpl extends CoincellLayoutBinding implements com.elvezo.elvezo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8, 9 and 10 of the bindings array are located by view id. The other slots 0 to 7
        // are filled by mapBindings from the layout itself.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.obverseSpinner, 8);
        sViewsWithIds.put(R.id.reverseSpinner, 9);
        sViewsWithIds.put(R.id.legendImageLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 11 is the size of the bindings array, one slot per view index 0 to 10 used by the private
     * constructor below.
     */
    public CoincellLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CoincellLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent field expects; a mismatch between the layout
        // and these indices would fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on the bound views once they have been mapped, so that later tag
        // lookups in the hierarchy do not meet these entries.
        this.detailLine.setTag(null);
        this.information.setTag(null);
        this.maskImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameLine.setTag(null);
        this.obverseImage.setTag(null);
        this.reverseImage.setTag(null);
        this.yearLine.setTag(null);
        // Associates this binding with the root view so that the binding can be found again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.elvezo.elvezo.generated.callback.OnClickListener(this, 1);
        // Forces a full first binding pass. This also replaces the all-ones starting value of
        // mDirtyFlags with the single flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it is enough: 0x8 & 0x9 and 0x8 & 0xa are both nonzero, so
                // the locked, coin and listener branches of executeBindings all run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means some setter or invalidateAll has not yet been followed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setLocked((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setCoin((com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel) variable);
        }
        else if (6 == variableId) {
            setItemClickListener((com.elvezo.elvezo.ui.catalog.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocked(@Nullable java.lang.Boolean Locked) {
        this.mLocked = Locked;
        synchronized(this) {
            // The bit is set before the rebind request, so executeBindings is sure to see it.
            // notifyPropertyChanged(7) uses the same id that setVariable maps to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCoin(@Nullable com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel Coin) {
        this.mCoin = Coin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.elvezo.elvezo.ui.catalog.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 is in neither 0x9 nor 0xa, so changing only the listener causes no view
            // work: the click callbacks read mItemClickListener when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // causes a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared together under the lock. A setter that runs during this
        // pass therefore leaves its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean locked = mLocked;
        java.lang.String coinReverseUrl = null;
        java.lang.String coinDisplayYear = null;
        com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel coin = mCoin;
        com.elvezo.elvezo.data.core.CoinType coinType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLocked = false;
        java.lang.String coinObverseUrl = null;
        java.lang.String coinDisplayDetail = null;
        java.lang.String coinDisplayName = null;

        // 0x9 covers the locked bit and the full-invalidation bit. If locked is null, the unboxed
        // value stays false.
        if ((dirtyFlags & 0x9L) != 0) {
                if (locked != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(locked)
                    androidxDatabindingViewDataBindingSafeUnboxLocked = androidx.databinding.ViewDataBinding.safeUnbox(locked);
                }
        }
        // 0xa covers the coin bit and the full-invalidation bit. With a null coin every string and
        // the type stay null, so the texts are cleared and loadImage gets null inputs.
        if ((dirtyFlags & 0xaL) != 0) {



                if (coin != null) {
                    // read coin.getReverseUrl()
                    coinReverseUrl = coin.getReverseUrl();
                    // read coin.getDisplayYear()
                    coinDisplayYear = coin.getDisplayYear();
                    // read coin.getType()
                    coinType = coin.getType();
                    // read coin.getObverseUrl()
                    coinObverseUrl = coin.getObverseUrl();
                    // read coin.getDisplayDetail()
                    coinDisplayDetail = coin.getDisplayDetail();
                    // read coin.getDisplayName()
                    coinDisplayName = coin.getDisplayName();
                }
        }
        // Example: after only setCoin the mask is 0x2. 0x2 & 0xa is nonzero, so the texts and
        // images refresh, while 0x2 & 0x8 and 0x2 & 0x9 are both zero, so the listeners and the
        // mask view are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailLine, coinDisplayDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLine, coinDisplayName);
            // Each image is given its own spinner along with the coin type, so the obverse and
            // reverse load independently.
            com.elvezo.elvezo.viewmodel.catalog.CoinListBindingAdaptorKt.loadImage(this.obverseImage, coinObverseUrl, this.obverseSpinner, coinType);
            com.elvezo.elvezo.viewmodel.catalog.CoinListBindingAdaptorKt.loadImage(this.reverseImage, coinReverseUrl, this.reverseSpinner, coinType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearLine, coinDisplayYear);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation. The callbacks are final and look up the listener
            // at click time, so they do not need to be set again.
            this.information.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.elvezo.elvezo.viewmodel.common.CommonBindingAdapterKt.showView(this.maskImage, androidxDatabindingViewDataBindingSafeUnboxLocked);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // itemClickListener
                com.elvezo.elvezo.ui.catalog.OnItemClickListener itemClickListener = mItemClickListener;
                // coin
                com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel coin = mCoin;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                // A click before any listener is set is ignored. The coin, by contrast, is passed
                // on even when it is null.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    itemClickListener.onItemClick(coin);
                }
                break;
            }
            case 2: {
                // itemClickListener
                com.elvezo.elvezo.ui.catalog.OnItemClickListener itemClickListener = mItemClickListener;
                // coin
                com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel coin = mCoin;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    itemClickListener.onVerifiedClick(coin);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locked
        flag 1 (0x2L): coin
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
