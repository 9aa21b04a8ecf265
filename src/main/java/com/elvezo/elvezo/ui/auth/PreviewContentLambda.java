/*
 * Zero-argument callback with no captured state, used to supply click handlers to screen previews
 * and two entrance actions. The lambdaId alone picks which of eleven static functions runs, and
 * that function's return value is passed back unchanged.
 */
package com.elvezo.elvezo.ui.auth;

import kotlin.jvm.functions.Function0;

public final class PreviewContentLambda implements Function0 {
    public final int lambdaId;

    public PreviewContentLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Set in every branch of the switch and returned after it, so each case yields its
        // target's result.
        Object unit;
        switch (this.lambdaId) {
            case 0:
                unit = EntranceScreenKt$EntranceScreenPreviewContent$1.ignoreClick1();
                break;
            case 1:
                unit = EntranceScreenKt$EntranceScreenPreviewContent$1.ignoreClick3();
                break;
            case 2:
                unit = EntranceScreenKt$EntranceScreenPreviewContent$1.ignoreClick5();
                break;
            case 3:
                unit = EntranceScreenKt$EntranceScreenPreviewContent$1.ignoreClick7();
                break;
            case 4:
                unit = ResetPasswordScreenKt$ResetPasswordScreenPreviewContent$1.noOp();
                break;
            case 5:
                unit = SignInScreenKt$SignInScreenPreviewContent$1.noOpCallbackOne();
                break;
            case 6:
                unit = SignInScreenKt$SignInScreenPreviewContent$1.noOpCallbackTwo();
                break;
            case 7:
                unit = SignUpScreenKt$SignUpScreenPreviewContent$1.unitLambda();
                break;
            case 8:
                unit = UserVerificationScreenKt$UserVerificationScreenPreviewContent$1.doNothing();
                break;
            // Ids 9 and above reach entrance-screen actions rather than preview handlers; 10 or
            // any larger id runs the update action.
            case 9:
                unit = EntranceScreenKt.emptyTermsAction();
                break;
            default:
                unit = EntranceScreenKt.emptyUpdateAction();
                break;
        }
        return unit;
    }
}
