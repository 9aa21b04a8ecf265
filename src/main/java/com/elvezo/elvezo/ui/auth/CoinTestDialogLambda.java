/*
 * Zero-argument click handler that holds a view model, a payload, a Context and an extra value. On
 * invoke it forwards them to one of four handlers: dismissing an entrance message banner, handling
 * a banner link, running the coin check, or sharing a test result. Three constructors fill the
 * same four fields in different orders, and invoke casts each field back per case, so the id and
 * the field contents must agree.
 */
package com.elvezo.elvezo.ui.auth;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.lifecycle.AndroidViewModel;

import com.elvezo.elvezo.model.messagehub.AppMessage;
import com.elvezo.elvezo.ui.cointest.CoinTestScreenKt;
import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel;
import com.elvezo.elvezo.viewmodel.cointest.CoinTestViewModel;
import com.elvezo.elvezo.viewmodel.common.MessageViewModel;

import kotlin.jvm.functions.Function0;

public final class CoinTestDialogLambda implements Function0 {
    public final int lambdaId;
    public final AndroidViewModel viewModel;
    public final Object payload;
    public final Context context;
    public final Object extra;

    /**
     * The caller chooses lambdaId here; the other two constructors fix ids 1 and 3.
     */
    public CoinTestDialogLambda(AndroidViewModel androidViewModel, Object obj, Context context, Object obj2, int i) {
        this.lambdaId = i;
        this.viewModel = androidViewModel;
        this.payload = obj;
        this.context = context;
        this.extra = obj2;
    }

    /**
     * Sets id 1 and puts the MessageViewModel in viewModel and the CoinTestViewModel in extra,
     * matching the casts in case 1.
     */
    public CoinTestDialogLambda(AppMessage appMessage, MessageViewModel messageViewModel, Context context, CoinTestViewModel coinTestViewModel) {
        this.lambdaId = 1;
        this.payload = appMessage;
        this.viewModel = messageViewModel;
        this.context = context;
        this.extra = coinTestViewModel;
    }

    /**
     * Sets id 3, so invoke reaches the default branch and shares the given result together with
     * the string payload.
     */
    public CoinTestDialogLambda(CoinTestViewModel coinTestViewModel, String str, CoinTestViewModel.TestResult testResult, Context context) {
        this.lambdaId = 3;
        this.viewModel = coinTestViewModel;
        this.payload = str;
        this.extra = testResult;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return EntranceScreenKt.dismissMessageBanner((MessageViewModel) this.viewModel, (AppMessage) this.payload, this.context, (EntranceViewModel) this.extra);
            case 1:
                return CoinTestScreenKt.onBannerLinkClicked((AppMessage) this.payload, (MessageViewModel) this.viewModel, this.context, (CoinTestViewModel) this.extra);
            case 2:
                // In this case payload is a callback and extra is a Compose State, and both are
                // passed on unchanged.
                return CoinTestScreenKt.onCheckClicked((CoinTestViewModel) this.viewModel, (Function0) this.payload, this.context, (State) this.extra);
            default:
                return CoinTestScreenKt.onShareResult((CoinTestViewModel) this.viewModel, (String) this.payload, (CoinTestViewModel.TestResult) this.extra, this.context);
        }
    }
}
