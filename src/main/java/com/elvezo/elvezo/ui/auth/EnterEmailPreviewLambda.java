/*
 * Email callback for the enter-email preview that sends the string to one of three preview
 * handlers, chosen by lambdaId: sign-up, verification or sign-in. Ids other than 0 and 1 all go to
 * sign-in.
 */
package com.elvezo.elvezo.ui.auth;

import kotlin.jvm.functions.Function1;

public final class EnterEmailPreviewLambda implements Function1 {
    /**
     * The id is the only captured state.
     */
    public final int lambdaId;

    public EnterEmailPreviewLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                String input = (String) obj;
                return EnterEmailScreenKt$EnterEmailScreenPreviewContent$1.ignoreSignUpNavigation(input);
            case 1:
                String input2 = (String) obj;
                return EnterEmailScreenKt$EnterEmailScreenPreviewContent$1.ignoreVerificationNavigation(input2);
            default:
                String input3 = (String) obj;
                return EnterEmailScreenKt$EnterEmailScreenPreviewContent$1.ignoreSignInNavigation(input3);
        }
    }
}
