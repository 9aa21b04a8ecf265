/*
 * Holds five captured arguments and a selector. When Compose calls it with a Composer and an int,
 * it forwards all of them to one of three composable functions, chosen by lambdaId. Each case
 * casts the five Object fields to the types its target expects, so the caller must store them in
 * the order that case reads them. A wrong type fails with a ClassCastException when invoke runs,
 * not at construction.
 */
package com.elvezo.elvezo.ui.auth;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.ui.cointest.CoinTestResultViewKt;
import com.elvezo.elvezo.ui.cointest.CoinTestScreenKt;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel;
import com.elvezo.elvezo.viewmodel.common.MessageViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthComposeLambda implements Function2 {
    /**
     * Selects the target: 0 is the entrance screen, 1 is the coin test result view, and any other
     * value is the coin test screen.
     */
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Passed unchanged to the target as its changed-flags argument, separate from the int that
     * arrives with each invoke call.
     */
    public final int changed;

    /**
     * The argument order differs from the field order: the sixth parameter becomes changed and the
     * seventh becomes lambdaId.
     */
    public AuthComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.lambdaId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                EntranceViewModel model = (EntranceViewModel) this.first;
                String str = (String) this.second;
                String userEmail = (String) this.third;
                String username = (String) this.fourth;
                String password = (String) this.fifth;
                Composer composer = (Composer) obj;
                // The second invoke argument is unboxed here, so it must be an Integer or the cast
                // fails.
                int iIntValue = ((Integer) obj2).intValue();
                return EntranceScreenKt.composeCode(model, str, userEmail, username, password, this.changed, composer, iIntValue);
            case 1:
                CoinTestViewModel.TestResult model2 = (CoinTestViewModel.TestResult) this.first;
                Function0 onBackClicked = (Function0) this.second;
                Function0 onShareClicked = (Function0) this.third;
                Function0 onHistoryClicked = (Function0) this.fourth;
                Function0 onStartNewTest = (Function0) this.fifth;
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return CoinTestResultViewKt.coinTestResultViewBlock(model2, onBackClicked, onShareClicked, onHistoryClicked, onStartNewTest, this.changed, composer2, iIntValue2);
            // Any id other than 0 or 1 lands here, so an unknown id still renders the coin test
            // screen instead of failing.
            default:
                CoinTestViewModel model3 = (CoinTestViewModel) this.first;
                MessageViewModel.Factory messageViewModelFactory = (MessageViewModel.Factory) this.second;
                Function0 onBackClicked2 = (Function0) this.third;
                Function0 onConfirmPoints = (Function0) this.fourth;
                Function0 onShowConfirmDialog = (Function0) this.fifth;
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return CoinTestScreenKt.CoinTestScreen(model3, messageViewModelFactory, onBackClicked2, onConfirmPoints, onShowConfirmDialog, this.changed, composer3, iIntValue3);
        }
    }
}
