/*
 * Two-argument Kotlin function that renders one of five composables from different screens. Each
 * takes two captured objects, two captured ints, and the Composer and Integer supplied at call
 * time. The kind picks the composable and the types the objects are cast to.
 */
package com.elvezo.elvezo.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elvezo.elvezo.model.iap.SubscriptionInfo;
import com.elvezo.elvezo.ui.common.DisclaimerFootViewKt;
import com.elvezo.elvezo.ui.messagehub.AppBannerViewKt;
import com.elvezo.elvezo.ui.setting.SettingItem;
import com.elvezo.elvezo.ui.setting.SettingItemKt;
import com.elvezo.elvezo.ui.subscription.SubscriptionStatusViewKt;
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterComposableFunction2 implements Function2 {
    public final int kind;
    /**
     * The types of first and second depend on kind. Kind 0 takes a FilterViewModel and a Modifier,
     * 1 takes two Strings, 2 takes two Function0 values, 3 takes a SettingItem and a Modifier, and
     * any other value takes a SubscriptionInfo and a Modifier.
     */
    public final Object first;
    public final Object second;
    /**
     * flags and flags2 are forwarded in the same positions for every kind, right after the two
     * objects.
     */
    public final int flags;
    public final int flags2;

    public FilterComposableFunction2(Object first, Object second, int flags, int flags2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A kind that does not match the stored objects' types throws ClassCastException here, not
        // at construction.
        switch (this.kind) {
            case 0: {
                return FilterViewKt.FilterView((FilterViewModel)this.first, (Modifier)this.second, this.flags, this.flags2, (Composer)p1, (Integer)p2);
            }
            case 1: {
                return DisclaimerFootViewKt.DisclaimerFooterView((String)this.first, (String)this.second, this.flags, this.flags2, (Composer)p1, (Integer)p2);
            }
            case 2: {
                return AppBannerViewKt.SubscriptionBannerView((Function0)this.first, (Function0)this.second, this.flags, this.flags2, (Composer)p1, (Integer)p2);
            }
            case 3: {
                return SettingItemKt.SettingItemView((SettingItem)this.first, (Modifier)this.second, this.flags, this.flags2, (Composer)p1, (Integer)p2);
            }
            // Covers kind 4 and any value outside 0 to 3, negatives included.
            default: {
                return SubscriptionStatusViewKt.SubscriptionStatusView((SubscriptionInfo)this.first, (Modifier)this.second, this.flags, this.flags2, (Composer)p1, (Integer)p2);
            }
        }
    }
}
