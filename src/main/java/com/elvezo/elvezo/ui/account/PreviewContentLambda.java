/*
 * Holds only a selector and, when invoked, calls one of three argument-free static functions and
 * returns its result.
 */
package com.elvezo.elvezo.ui.account;

import kotlin.jvm.functions.Function0;

/* Callback used by the preview content, chosen by selector. */
public final class PreviewContentLambda implements Function0 {
    public final int selector;

    public PreviewContentLambda(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 and 1 call into AccountScreenKt$AccountScreenPreviewContent$1; any other value calls
        // the ChangePasswordScreenKt preview holder.
        switch (this.selector) {
            case 0:
                return AccountScreenKt$AccountScreenPreviewContent$1.noOpFirst();
            case 1:
                return AccountScreenKt$AccountScreenPreviewContent$1.noOpSecond();
            default:
                return ChangePasswordScreenKt$ChangePasswordScreenPreviewContent$1.noOp();
        }
    }
}
