/*
 * Wraps two static FilterViewModel error handlers in one Function1 class. Kind 0 sends the
 * Exception to onSearchCoinsError, and every other kind, not just 1, sends it to
 * onLoadRegionsError.
 */
package com.elvezo.elvezo.viewmodel.catalog;

import kotlin.jvm.functions.Function1;

/* Dispatches to the FilterViewModel error callback selected by kind. */
public final class FilterViewModelCallback implements Function1 {
    public final int kind;
    public final FilterViewModel viewModel;

    public FilterViewModelCallback(FilterViewModel filterViewModel, int i) {
        this.kind = i;
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FilterViewModel.onSearchCoinsError(this.viewModel, (Exception) obj);
            default:
                return FilterViewModel.onLoadRegionsError(this.viewModel, (Exception) obj);
        }
    }
}
