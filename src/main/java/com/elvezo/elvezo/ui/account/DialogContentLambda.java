/*
 * Stores one untyped target, one Function0 and an int, and when invoked with a Composer and an
 * Integer casts the target to the type its variant expects and passes everything to a static
 * function in a screen or dialog file. Ten branches cover the change password, reset password,
 * sign up and user verification screens, three coin test dialogs, a good score result view, the
 * about app dialog and the subscription result dialog. Nothing checks that variant and target
 * agree when the object is built, so a mismatch only shows as a ClassCastException when invoke
 * runs.
 */
package com.elvezo.elvezo.ui.account;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.ui.auth.ResetPasswordScreenKt;
import com.elvezo.elvezo.ui.auth.SignUpScreenKt;
import com.elvezo.elvezo.ui.auth.UserVerificationScreenKt;
import com.elvezo.elvezo.ui.cointest.CoinTestDialogKt;
import com.elvezo.elvezo.ui.cointest.GoodScoreResultViewKt;
import com.elvezo.elvezo.ui.setting.SettingDialogKt;
import com.elvezo.elvezo.ui.subscription.SubscriptionDialogKt;
import com.elvezo.elvezo.viewmodel.account.ChangePasswordViewModel;
import com.elvezo.elvezo.viewmodel.auth.ResetPasswordViewModel;
import com.elvezo.elvezo.viewmodel.auth.SignUpViewModel;
import com.elvezo.elvezo.viewmodel.auth.UserVerificationViewModel;
import com.elvezo.elvezo.viewmodel.cointest.DialogType;
import com.elvezo.elvezo.viewmodel.common.SettingDialogType;
import com.elvezo.elvezo.viewmodel.iap.SubscriptionDialogType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Composable body of a screen or dialog; the variant decides how target is cast. */
public final class DialogContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 8 have their own case and any other value reaches the
     * subscription result branch.
     */
    public final int variant;
    public final int changed;
    public final Function0 onAction;
    /**
     * Typed as Object so one field can hold a view model, a dialog type or, for variant 7, a
     * second Function0.
     */
    public final Object target;

    /**
     * Argument order is target, callback, changed, then variant.
     */
    public DialogContentLambda(Object obj, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.onAction = function0;
        this.changed = i;
    }

    /**
     * Fixes variant 7 and keeps the second callback in target; case 7 casts it back to Function0
     * and passes it after onAction, preserving the argument order given here.
     */
    public DialogContentLambda(Function0 function0, Function0 function02, int i) {
        this.variant = 7;
        this.onAction = function0;
        this.target = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Cases 0 to 3 pass a view model first and the callback second; for example variant 2
            // casts target to SignUpViewModel before calling rerenderSignUpScreen.
            case 0:
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) this.target;
                Function0 function0 = this.onAction;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ChangePasswordScreenKt.invokeScreen(changePasswordViewModel, function0, this.changed, composer, intValue);
            case 1:
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) this.target;
                Function0 function02 = this.onAction;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ResetPasswordScreenKt.recomposeResetPasswordScreen(resetPasswordViewModel, function02, this.changed, composer2, intValue2);
            case 2:
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.target;
                Function0 function03 = this.onAction;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return SignUpScreenKt.rerenderSignUpScreen(signUpViewModel, function03, this.changed, composer3, intValue3);
            case 3:
                UserVerificationViewModel userVerificationViewModel = (UserVerificationViewModel) this.target;
                Function0 function04 = this.onAction;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return UserVerificationScreenKt.screenRecompose(userVerificationViewModel, function04, this.changed, composer4, intValue4);
            // Cases 4 to 6 each expect a different DialogType subtype, so a target built for case
            // 4 but given variant 5 fails its cast.
            case 4:
                return CoinTestDialogKt.invokeUnlockNeededDialogContent((DialogType.UnlockNeededForCoin) this.target, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CoinTestDialogKt.invokeCustomizationWarningDialogContent((DialogType.CustomizationWarning) this.target, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CoinTestDialogKt.invokeConsumeCreditsDialogContent((DialogType.ConsumeCreditsForCoin) this.target, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return GoodScoreResultViewKt.recomposeGoodScoreResultView(this.onAction, (Function0) this.target, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SettingDialogKt.recomposeAboutAppDialogContent((SettingDialogType.AboutApp) this.target, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SubscriptionDialogKt.recomposeSubscriptionResultDialogContent((SubscriptionDialogType.SubscriptionResult) this.target, this.onAction, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
