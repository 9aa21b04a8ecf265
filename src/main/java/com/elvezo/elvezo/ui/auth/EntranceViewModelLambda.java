/*
 * Zero-argument callback bound to an EntranceViewModel. It registers the user for id 0, declines
 * the terms for id 1, and consents to the terms and continues for any other id.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel;

import kotlin.jvm.functions.Function0;

public final class EntranceViewModelLambda implements Function0 {
    public final int lambdaId;
    /**
     * Captured once at construction and shared by all three actions.
     */
    public final EntranceViewModel viewModel;

    public EntranceViewModelLambda(EntranceViewModel entranceViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = entranceViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return EntranceScreenKt.registerUser(this.viewModel);
            case 1:
                return EntranceScreenKt.declineTerms(this.viewModel);
            default:
                return EntranceScreenKt.consentToTermsAndNext(this.viewModel);
        }
    }
}
