/*
 * Wraps one Function0 and passes it, without calling it, to one of eight static functions in the
 * banner, modal and tooltip code, returning whatever that function returns. Whether the wrapped
 * action runs is decided by the target.
 */
package com.elvezo.elvezo.ui.messagehub;

import kotlin.jvm.functions.Function0;

public final class MessageHubActionInvoker implements Function0 {
    public final int $selector;
    public final Function0 action;

    public MessageHubActionInvoker(Function0 function0, int i) {
        this.$selector = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 2 go to the banner targets, 3 to 5 to the modal targets, and 6 to a
        // tooltip target. Selector 7 and any unmatched value, negatives included, reach the
        // default; for example, selector 4 reaches AppModalViewKt$AppModalView$3.
        switch (this.$selector) {
            case 0:
                return AppBannerViewKt$AppBannerView$1.AppBannerView$lambda$0(this.action);
            case 1:
                return AppBannerViewKt$AppBannerView$1.AppBannerView$lambda$1(this.action);
            case 2:
                return AppBannerViewKt$AppBannerView$1.AppBannerView$lambda$2(this.action);
            case 3:
                return AppModalViewKt$AppModalView$2.AppModalView$lambda$10(this.action);
            case 4:
                return AppModalViewKt$AppModalView$3.AppModalView$lambda$11(this.action);
            case 5:
                return AppModalViewKt.AppModalView$lambda$12(this.action);
            case 6:
                return AppTooltipViewKt.AppTooltipView$lambda$11(this.action);
            default:
                return AppTooltipViewKt.AppTooltipView$lambda$12(this.action);
        }
    }
}
