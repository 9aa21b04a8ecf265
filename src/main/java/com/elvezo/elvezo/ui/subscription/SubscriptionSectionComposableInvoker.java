/*
 * Captures one int and, when called with a Composer and an Integer, passes that int as the first
 * argument to one of seventeen static functions in the subscription feature, header, method
 * picker, screen and status views. The result of the chosen function is returned unchanged.
 * Because the int is the only captured state, instances differ only in the value and the selector.
 */
package com.elvezo.elvezo.ui.subscription;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SubscriptionSectionComposableInvoker implements Function2 {
    public final int $selector;
    public final int value;

    /**
     * The value comes first and the selector second, the reverse of the field declarations. For
     * example, (5, 3) stores value 5 and selector 3, so invoke calls
     * SubscriptionMethodPicker$lambda$0(5, composer, flags); passing (3, 5) instead reaches
     * SubscriptionMethodPicker$lambda$19 with value 3.
     */
    public SubscriptionSectionComposableInvoker(int i, int i2) {
        this.$selector = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a non-null Integer; otherwise the cast or unboxing throws
        // before any target runs.
        switch (this.$selector) {
            // Selector 0 reaches the features view, and 1 and 2 reach the two header variants.
            case 0:
                return SubscriptionFeaturesViewKt.SubscriptionFeaturesView$lambda$6(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return SubscriptionHeaderViewKt.AppleIAPSubscriptionHeader$lambda$1(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return SubscriptionHeaderViewKt.CreditPointSubscriptionHeader$lambda$0(this.value, (Composer) p0, ((Integer) p1).intValue());
            // Selectors 3 to 6 all go to SubscriptionMethodPicker, with lambda suffixes 0, 10, 19
            // and 20.
            case 3:
                return SubscriptionMethodPickerKt.SubscriptionMethodPicker$lambda$0(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                return SubscriptionMethodPickerKt.SubscriptionMethodPicker$lambda$10(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 5:
                return SubscriptionMethodPickerKt.SubscriptionMethodPicker$lambda$19(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 6:
                return SubscriptionMethodPickerKt.SubscriptionMethodPicker$lambda$20(this.value, (Composer) p0, ((Integer) p1).intValue());
            // Selectors 7 to 11 reach SubscriptionScreenKt, but 8 to 11 map to suffixes 15, 11, 17
            // and 8, which are not in ascending order.
            case 7:
                return SubscriptionScreenKt.SubscriptionScreenPreviewContent$lambda$4(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 8:
                return SubscriptionScreenKt.SubscriptionScreenUI$lambda$15(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 9:
                return SubscriptionScreenKt.SubscriptionScreenUI$lambda$11(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 10:
                return SubscriptionScreenKt.SubscriptionScreenUI$lambda$17(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 11:
                return SubscriptionScreenKt.SubscriptionScreenUI$lambda$8(this.value, (Composer) p0, ((Integer) p1).intValue());
            // Selectors 12 to 15 reach SubscriptionStatusViewKt; 13 and 14 both target
            // CreditPointStatusHistorySection.
            case 12:
                return SubscriptionStatusViewKt.GracePeriodSubscriptionContent$lambda$15(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 13:
                return SubscriptionStatusViewKt.CreditPointStatusHistorySection$lambda$11(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 14:
                return SubscriptionStatusViewKt.CreditPointStatusHistorySection$lambda$14(this.value, (Composer) p0, ((Integer) p1).intValue());
            case 15:
                return SubscriptionStatusViewKt.ExpiredSubscriptionContent$lambda$3(this.value, (Composer) p0, ((Integer) p1).intValue());
            // Selector 16 and any unmatched value, negatives included, reach
            // SubscriptionStatusView$lambda$17.
            default:
                return SubscriptionStatusViewKt.SubscriptionStatusView$lambda$17(this.value, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
