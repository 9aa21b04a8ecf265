/*
 * Captures a Modifier, a string and two ints and, when invoked with a Composer and an Integer,
 * forwards them in the same order to one of two ProfileIconKt functions or to
 * FeatureRowKt.updateFeatureRow. Two constructors exist because callers supply the string and the
 * Modifier in different orders.
 */
package com.elvezo.elvezo.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elvezo.elvezo.ui.subscription.FeatureRowKt;

import kotlin.jvm.functions.Function2;

/* Composable body of a profile icon or a feature row, chosen by variant. */
public final class ProfileRowLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final String text;

    /**
     * The Modifier comes first here and the variant last; 0 and 1 pick the profile icons, while 2
     * or any other value reaches the feature row.
     */
    public ProfileRowLambda(Modifier modifier, String str, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.text = str;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The string comes first here and the variant is fixed at 2, which always lands in the default
     * feature row branch.
     */
    public ProfileRowLambda(String str, Modifier modifier, int i, int i2) {
        this.variant = 2;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ProfileIconKt.invokeLoggedInProfileIcon(this.modifier, this.text, this.changed, this.defaults, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ProfileIconKt.invokeNotLoggedInProfileIcon(this.modifier, this.text, this.changed, this.defaults, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return FeatureRowKt.updateFeatureRow(this.modifier, this.text, this.changed, this.defaults, composer3, intValue3);
        }
    }
}
