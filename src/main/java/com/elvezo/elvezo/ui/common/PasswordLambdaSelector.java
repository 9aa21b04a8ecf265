/*
 * Maps a kind number to one of four String-taking lambdas in the password field singletons and
 * applies it to the argument.
 */
package com.elvezo.elvezo.ui.common;

import kotlin.jvm.functions.Function1;

public final class PasswordLambdaSelector implements Function1 {
    public final int kind;

    public PasswordLambdaSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds do not match suffixes: 0 runs lambda 2, 1 runs 1, 2 runs 3, and any other kind
        // runs 0.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$OutlinedPasswordFieldKt$2.invoke$lambda$2((String) obj);
            case 1:
                return ComposableSingletons$OutlinedPasswordFieldKt$2.invoke$lambda$1((String) obj);
            case 2:
                return ComposableSingletons$OutlinedPasswordFieldKt$2.invoke$lambda$3((String) obj);
            default:
                return ComposableSingletons$OutlinedPasswordFieldKt$2.invoke$lambda$0((String) obj);
        }
    }
}
