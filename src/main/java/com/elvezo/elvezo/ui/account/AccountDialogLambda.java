/*
 * Captures an AccountDialogType, two Function0 callbacks and an int, and when invoked with a
 * Composer and an Integer passes them all to one of two static functions in AccountDialogKt. The
 * variant, fixed in the constructor, picks which one, so an instance always makes the same call
 * with the same values.
 */
package com.elvezo.elvezo.ui.account;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.viewmodel.account.AccountDialogType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Composable body for the account dialog; the variant picks which one. */
public final class AccountDialogLambda implements Function2 {
    public final AccountDialogType dialogType;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int variant;
    public final int changed;

    /**
     * The first int becomes changed and the last becomes variant, the reverse of the field order.
     */
    public AccountDialogLambda(AccountDialogType accountDialogType, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.dialogType = accountDialogType;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 reaches recomposeAccountDialog; any other value, negatives included, takes the
        // default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AccountDialogKt.recomposeAccountDialog(this.dialogType, this.onConfirm, this.onDismiss, this.changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AccountDialogKt.recomposeAccountDialogScope(this.dialogType, this.onConfirm, this.onDismiss, this.changed, composer2, intValue2);
        }
    }
}
