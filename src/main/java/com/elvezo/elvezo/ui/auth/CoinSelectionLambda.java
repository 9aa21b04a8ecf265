/*
 * Composable callback with two shapes, fixed by the constructor that built it. One renders the
 * entrance terms dialog with two click callbacks; the other renders the selected coin view for a
 * coin and its type. Both shapes read the same fields with different meanings.
 */
package com.elvezo.elvezo.ui.auth;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.data.core.Coin;
import com.elvezo.elvezo.data.core.CoinType;
import com.elvezo.elvezo.ui.cointest.SelectedCoinViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinSelectionLambda implements Function2 {
    public final int lambdaId;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Forwarded as the changed-flags argument of whichever composable runs.
     */
    public final int changed;

    /**
     * Fixes lambdaId to 1, so invoke takes the default branch and draws the selected coin view.
     */
    public CoinSelectionLambda(Coin coin, boolean z, CoinType coinType, int i) {
        this.lambdaId = 1;
        this.first = coin;
        this.flag = z;
        this.second = coinType;
        this.changed = i;
    }

    /**
     * Fixes lambdaId to 0, routing invoke to the terms dialog, with flag passed as its first
     * argument.
     */
    public CoinSelectionLambda(boolean z, Function0 function0, Function0 function02, int i) {
        this.lambdaId = 0;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Function0 onCoinSelected = (Function0) this.first;
                Function0 onDisclaimerAccepted = (Function0) this.second;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return EntranceScreenKt.termsDialogScope(this.flag, onCoinSelected, onDisclaimerAccepted, this.changed, composer, iIntValue);
            default:
                Coin coin = (Coin) this.first;
                CoinType coinType = (CoinType) this.second;
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return SelectedCoinViewKt.invokeSelectedCoinView(coin, this.flag, coinType, this.changed, composer2, iIntValue2);
        }
    }
}
