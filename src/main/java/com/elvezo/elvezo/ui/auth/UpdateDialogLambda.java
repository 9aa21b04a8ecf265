/*
 * Zero-argument callback for the update dialog. For id 0 it opens the update page using the String
 * held in source; otherwise it finishes the activity held in source. Both paths also receive the
 * entrance view model and a Context.
 */
package com.elvezo.elvezo.ui.auth;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.elvezo.elvezo.viewmodel.auth.EntranceViewModel;

import kotlin.jvm.functions.Function0;

public final class UpdateDialogLambda implements Function0 {
    public final int lambdaId;
    /**
     * Holds a String for id 0 and a ComponentActivity for any other id, and the cast in invoke
     * fails if the content does not match the id.
     */
    public final Object source;
    public final EntranceViewModel viewModel;
    public final Context context;

    public UpdateDialogLambda(Object obj, EntranceViewModel entranceViewModel, Context context, int i) {
        this.lambdaId = i;
        this.source = obj;
        this.viewModel = entranceViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return EntranceScreenKt$UpdateDialog$2.openUpdatePage((String) this.source, this.viewModel, this.context);
            default:
                return EntranceScreenKt.finishActivity((ComponentActivity) this.source, this.viewModel, this.context);
        }
    }
}
