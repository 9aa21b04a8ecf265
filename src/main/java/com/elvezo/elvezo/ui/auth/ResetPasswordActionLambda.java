/*
 * Zero-argument button callback on a ResetPasswordViewModel. Id 0 resets the password and any
 * other id sends the code. Both cases return Unit so the callback fits Function0.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPasswordActionLambda implements Function0 {
    public final int lambdaId;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordActionLambda(ResetPasswordViewModel resetPasswordViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = resetPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                this.viewModel.resetPassword();
                // Unit is returned explicitly because the view model calls produce no value.
                return Unit.INSTANCE;
            default:
                this.viewModel.sendCode();
                return Unit.INSTANCE;
        }
    }
}
