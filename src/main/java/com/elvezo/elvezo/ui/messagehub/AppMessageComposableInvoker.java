/*
 * Holds an app message, two callbacks and two int flag values, and when called with a Composer and
 * an Integer passes all of them to one of two static functions, returning that function's result
 * unchanged. The selector picks the target: 0 sends the call to AppModalViewKt, and any other
 * value sends it to AppTooltipViewKt.
 */
package com.elvezo.elvezo.ui.messagehub;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.model.messagehub.AppMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppMessageComposableInvoker implements Function2 {
    public final int $selector;
    public final int changedFlags;
    public final int defaultFlags;
    public final AppMessage message;
    public final Function0 onAction;
    public final Function0 onDismiss;

    /**
     * The selector is the last constructor argument, after the two flag ints, so swapping those
     * arguments sends calls to a different target without any error.
     */
    public AppMessageComposableInvoker(AppMessage appMessage, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.$selector = i3;
        this.message = appMessage;
        this.onAction = function0;
        this.onDismiss = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a non-null Integer, or a ClassCastException or unboxing
        // NullPointerException is thrown before either target runs.
        switch (this.$selector) {
            case 0:
                return AppModalViewKt.AppModalView$lambda$13(this.message, this.onAction, this.onDismiss, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            // Every selector other than 0, including negative ones, falls here, so selectors 1 and
            // 7 both reach the tooltip function.
            default:
                return AppTooltipViewKt.AppTooltipView$lambda$13(this.message, this.onAction, this.onDismiss, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
