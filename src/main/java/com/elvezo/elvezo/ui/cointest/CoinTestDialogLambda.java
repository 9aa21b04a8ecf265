package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.viewmodel.cointest.DialogType;

import kotlin.Unit;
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
        // Every value, including negatives, recomposes the whole dialog, which picks its
        // content from the type.
        int flags = this.$flags;
        Composer composer = (Composer) composerArg;
        // These casts run before the switch, so a wrong argument type fails whatever the flag.
        int changedValue = (Integer) changedArg;
        switch (flags) {
            case 0:
                CoinTestDialogKt.CoinTestDialog(dialogType, onDismiss, composer, changed);
                return Unit.INSTANCE;
            default:
                CoinTestDialogKt.CoinTestDialog(dialogType, onDismiss, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
