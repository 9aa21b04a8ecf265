/*
 * Adapts three static EntranceViewModel handlers to Kotlin's Function1, so each can be passed
 * where a one-argument lambda is expected. The kind given at construction picks the handler on
 * every invoke.
 */
package com.elvezo.elvezo.viewmodel.auth;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

/* Dispatches to the EntranceViewModel callback selected by kind. */
public final class EntranceViewModelCallback implements Function1 {
    public final int kind;
    public final EntranceViewModel viewModel;

    public EntranceViewModelCallback(EntranceViewModel entranceViewModel, int i) {
        this.kind = i;
        this.viewModel = entranceViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return EntranceViewModel.onAppUpdateInfoReady(this.viewModel, (AppUpdateInfo) obj);
            case 1:
                return EntranceViewModel.onAppUpdateInfoLoaded(this.viewModel, (AppUpdateInfo) obj);
            default:
                // Any kind other than 0 or 1 ends up here, so the argument must be an Exception or
                // the cast throws.
                return EntranceViewModel.onAppUpdateCheckFailed(this.viewModel, (Exception) obj);
        }
    }
}
