package com.elvezo.elvezo.ui.cointest;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.viewmodel.cointest.DialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the coin test dialog; {@code $flags} names the restart point that made it. */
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
        // Every $flags value recomposes the whole dialog, which picks its content from the type.
        CoinTestDialogKt.CoinTestDialog(dialogType, onDismiss, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
