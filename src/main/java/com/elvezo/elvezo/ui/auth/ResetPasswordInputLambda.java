/*
 * Text-change callback for the reset-password screen that writes the typed string into the view
 * model. For id 0 it is stored as the code, and for any other id as the new password; both cases
 * then return Unit.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetPasswordInputLambda implements Function1 {
    public final int lambdaId;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordInputLambda(ResetPasswordViewModel resetPasswordViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = resetPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // The input must be a String, or this cast throws.
                String it = (String) obj;
                this.viewModel.updateCode(it);
                return Unit.INSTANCE;
            default:
                String it2 = (String) obj;
                this.viewModel.updatePassword(it2);
                return Unit.INSTANCE;
        }
    }
}
