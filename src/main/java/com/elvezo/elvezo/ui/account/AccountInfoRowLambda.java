/*
 * Captures three strings, a Modifier and two ints, and when invoked with a Composer and an Integer
 * forwards them unchanged to either AccountInfoRowKt.recomposeAccountInfoRow or
 * SubscriptionHeaderViewKt.renderHeaderView. Both targets take the same argument list, which lets
 * one class with a variant field serve the two.
 */
package com.elvezo.elvezo.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elvezo.elvezo.ui.subscription.SubscriptionHeaderViewKt;

import kotlin.jvm.functions.Function2;

/* Composable body for an account info row or a subscription header, chosen by variant. */
public final class AccountInfoRowLambda implements Function2 {
    public final String hint;
    public final String label;
    public final Modifier modifier;
    public final int variant;
    public final String value;
    public final int changed;
    public final int defaults;

    /**
     * The strings map in order to label, value and hint; of the trailing ints the first is
     * changed, the second defaults and the last the variant.
     */
    public AccountInfoRowLambda(String str, String str2, String str3, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.label = str;
        this.value = str2;
        this.hint = str3;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 selects the account row and every other value the subscription header.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AccountInfoRowKt.recomposeAccountInfoRow(this.label, this.value, this.hint, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SubscriptionHeaderViewKt.renderHeaderView(this.label, this.value, this.hint, this.modifier, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
