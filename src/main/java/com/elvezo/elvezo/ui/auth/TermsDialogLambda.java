/*
 * Wraps a captured Function0 and hands it to one of two terms-dialog helpers: the first for id 0
 * and the second for any other id.
 */
package com.elvezo.elvezo.ui.auth;

import kotlin.jvm.functions.Function0;

public final class TermsDialogLambda implements Function0 {
    public final int lambdaId;
    public final Function0 action;

    public TermsDialogLambda(Function0 function0, int i) {
        this.lambdaId = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return EntranceScreenKt$TermsDialog$2.invokeAction(this.action);
            default:
                return EntranceScreenKt$TermsDialog$3.invokeAction(this.action);
        }
    }
}
