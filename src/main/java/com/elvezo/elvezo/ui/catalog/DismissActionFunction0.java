/*
 * Wraps another no-argument function so it can be handed to a modal or a list item. The kind
 * chooses which helper receives the wrapped action.
 */
package com.elvezo.elvezo.ui.catalog;

import kotlin.jvm.functions.Function0;

public final class DismissActionFunction0 implements Function0 {
    public final int kind;
    public final Function0 action;

    public DismissActionFunction0(Function0 function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to the confirmation modal helper. Any other value, negative included, goes
        // to the list item helper.
        switch (this.kind) {
            case 0: {
                return CoinConfirmationModalKt.CoinConfirmationModal$lambda$2$lambda$1(this.action);
            }
            default: {
                return CoinListItemKt.CoinListItem$lambda$15$lambda$14(this.action);
            }
        }
    }
}
