/*
 * Returns the result of one of six no-argument lambdas picked by kind, holding no state beyond
 * that number.
 */
package com.elvezo.elvezo.ui.common;

import kotlin.jvm.functions.Function0;

public final class SingletonProvider implements Function0 {
    public final int kind;

    public SingletonProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls ComposableSingletons$ButtonViewKt$1, kinds 1 to 4 call lambdas 0, 2, 3 and
        // 1 of ComposableSingletons$ButtonViewKt$6, and any other kind the progress bar lambda.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ButtonViewKt$1.invoke$lambda$0();
            case 1:
                return ComposableSingletons$ButtonViewKt$6.invoke$lambda$0();
            case 2:
                return ComposableSingletons$ButtonViewKt$6.invoke$lambda$2();
            case 3:
                return ComposableSingletons$ButtonViewKt$6.invoke$lambda$3();
            case 4:
                return ComposableSingletons$ButtonViewKt$6.invoke$lambda$1();
            default:
                return ProgressBarViewKt.ProgressBarViewPreview$lambda$2$lambda$1$lambda$0();
        }
    }
}
