package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.viewmodel.cointest.DialogType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callbacks for the coin test dialog, chosen by {@code $flags}. */
public final class CoinTestDialogLambda implements Function2 {
    public final int changed;
    
    public final DialogType dialogType;
    
    public final Function0 onDismiss;
    
    public final int $flags;
    
    public CoinTestDialogLambda(DialogType dialogType, Function0 onDismiss, int changed, int $flags) {
        this.$flags = $flags;
        this.dialogType = dialogType;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 renders the dialog itself; every other value, including negatives, renders the
        // dialog content.
        int flags = this.$flags;
        Composer composer = (Composer) composerArg;
        // These casts run before the switch, so a wrong argument type fails whatever the flag.
        int changedValue = (Integer) changedArg;
        switch (flags) {
            case 0:
                return CoinTestDialogKt.recomposeCoinTestDialog(dialogType, onDismiss, changed, composer, changedValue);
            default:
                return CoinTestDialogKt.recomposeCoinTestDialogContent(dialogType, onDismiss, changed, composer, changedValue);
        }
    }
}
