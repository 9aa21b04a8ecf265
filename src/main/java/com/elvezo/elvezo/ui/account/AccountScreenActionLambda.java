/*
 * Binds an AccountViewModel to a selector and, when invoked with no arguments, runs one of five
 * static AccountScreenKt actions on that view model and returns its result. The selector is fixed
 * at construction, so each instance stands for exactly one action.
 */
package com.elvezo.elvezo.ui.account;

import com.elvezo.elvezo.viewmodel.account.AccountViewModel;

import kotlin.jvm.functions.Function0;

/* Account screen action on the view model, chosen by selector. */
public final class AccountScreenActionLambda implements Function0 {
    public final int selector;
    public final AccountViewModel viewModel;

    public AccountScreenActionLambda(AccountViewModel accountViewModel, int i) {
        this.selector = i;
        this.viewModel = accountViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 each map to their own action; 4 and any value outside 0 to 3 fall
        // through to hideDialogAction.
        switch (this.selector) {
            case 0:
                return AccountScreenKt.deleteAccountAction(this.viewModel);
            case 1:
                return AccountScreenKt.generatePublicIdAction(this.viewModel);
            case 2:
                return AccountScreenKt.signOutAction(this.viewModel);
            case 3:
                return AccountScreenKt.showDeleteAccountDialogAction(this.viewModel);
            default:
                return AccountScreenKt.hideDialogAction(this.viewModel);
        }
    }
}
