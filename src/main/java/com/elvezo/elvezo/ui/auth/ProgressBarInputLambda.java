/*
 * Text-change callback that forwards a typed string to one of four view models, chosen by
 * lambdaId: email input, sign-in password, sign-up password or verification code. The field is
 * declared as ProgressBarViewModel and narrowed in each case, so the captured view model must be
 * the subtype that the id expects.
 */
package com.elvezo.elvezo.ui.auth;

import com.elvezo.elvezo.viewmodel.auth.EnterEmailViewModel;
import com.elvezo.elvezo.viewmodel.auth.SignInViewModel;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel;
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel;
import com.elvezo.elvezo.viewmodel.common.ProgressBarViewModel;

import kotlin.jvm.functions.Function1;

public final class ProgressBarInputLambda implements Function1 {
    public final int lambdaId;
    public final ProgressBarViewModel viewModel;

    public ProgressBarInputLambda(ProgressBarViewModel progressBarViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = progressBarViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object login) {
        switch (this.lambdaId) {
            case 0:
                String it = (String) login;
                return EnterEmailScreenKt.updateEmailFromInput((EnterEmailViewModel) this.viewModel, it);
            case 1:
                String it2 = (String) login;
                return SignInScreenKt.passwordChanged((SignInViewModel) this.viewModel, it2);
            case 2:
                String it3 = (String) login;
                return SignUpScreenKt.updatePasswordFromInput((SignUpViewModel) this.viewModel, it3);
            default:
                String it4 = (String) login;
                return UserVerificationScreenKt.onCodeChanged((UserVerificationViewModel) this.viewModel, it4);
        }
    }
}
