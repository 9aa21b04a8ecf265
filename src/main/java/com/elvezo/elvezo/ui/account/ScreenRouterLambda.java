/*
 * Captures only a changed int and a variant and, when invoked with a Composer and an Integer,
 * passes the int and both arguments to one of thirty static functions across ten screen and
 * component files. Cases 0 to 28 are explicit and every other value reaches the last
 * CoinListItemKt function. Each target takes the same three arguments, which lets a single class
 * and a single switch serve every entry.
 */
package com.elvezo.elvezo.ui.account;

import androidx.compose.runtime.Composer;

import com.elvezo.elvezo.ui.auth.EnterEmailScreenKt;
import com.elvezo.elvezo.ui.auth.EntranceScreenKt;
import com.elvezo.elvezo.ui.auth.ResetPasswordScreenKt;
import com.elvezo.elvezo.ui.auth.SignInScreenKt;
import com.elvezo.elvezo.ui.auth.SignUpScreenKt;
import com.elvezo.elvezo.ui.auth.UserVerificationScreenKt;
import com.elvezo.elvezo.ui.catalog.CoinConfirmationModalKt;
import com.elvezo.elvezo.ui.catalog.CoinListItemKt;

import kotlin.jvm.functions.Function2;

/* Composable body of one of the screen previews, chosen by variant. */
public final class ScreenRouterLambda implements Function2 {
    public final int variant;
    public final int changed;

    /**
     * The first argument is changed and the second the variant, so ScreenRouterLambda(0, 5) routes
     * to ChangePasswordScreenKt.invokePreviewLight.
     */
    public ScreenRouterLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Cases come in runs of three per file, except AccountScreenKt with four and
            // CoinListItemKt with two; within a run the light, dark and content order differs from
            // file to file.
            case 0:
                return AccountScreenKt.invokeLoggedInPreviewLight(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AccountScreenKt.invokeNotLoggedInPreviewDark(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AccountScreenKt.invokeLoggedInPreviewDark(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AccountScreenKt.invokeNotLoggedInPreviewLight(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 4 to 6 go to ChangePasswordScreenKt in content, light, dark order.
            case 4:
                return ChangePasswordScreenKt.invokePreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ChangePasswordScreenKt.invokePreviewLight(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ChangePasswordScreenKt.invokePreviewDark(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 7 to 9 go to EnterEmailScreenKt in light, content, dark order, unlike the
            // change password run.
            case 7:
                return EnterEmailScreenKt.replayEnterEmailScreenPreviewLightMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return EnterEmailScreenKt.replayEnterEmailScreenPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return EnterEmailScreenKt.replayEnterEmailScreenPreviewDarkMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 10 to 12 go to EntranceScreenKt, dark first and light last.
            case 10:
                return EntranceScreenKt.updatePreviewDarkMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return EntranceScreenKt.updatePreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return EntranceScreenKt.updatePreviewLightMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 13 to 15 go to ResetPasswordScreenKt in light, content, dark order.
            case 13:
                return ResetPasswordScreenKt.recomposeLightModePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ResetPasswordScreenKt.recomposePreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ResetPasswordScreenKt.recomposeDarkModePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 16 to 18 go to SignInScreenKt in light, dark, content order.
            case 16:
                return SignInScreenKt.updatePreviewLightMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return SignInScreenKt.updatePreviewDarkMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return SignInScreenKt.updatePreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 19 to 21 go to SignUpScreenKt in light, content, dark order.
            case 19:
                return SignUpScreenKt.rerenderPreviewLightMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return SignUpScreenKt.rerenderPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return SignUpScreenKt.rerenderPreviewDarkMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 22 to 24 go to UserVerificationScreenKt, dark first and light last.
            case 22:
                return UserVerificationScreenKt.previewDarkModeRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return UserVerificationScreenKt.previewContentRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return UserVerificationScreenKt.previewLightModeRecompose(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Variants 25 to 27 go to CoinConfirmationModalKt.
            case 25:
                return CoinConfirmationModalKt.previewSilverUpdate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return CoinConfirmationModalKt.previewUpdate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return CoinConfirmationModalKt.whyLinkUpdate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return CoinListItemKt.invokeCoinListItemPreviewContent(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Catches 29 and also any out-of-range value, such as -1 or 30, so a bad variant calls
            // invokeCoinListItemPreviewDarkMode instead of throwing.
            default:
                return CoinListItemKt.invokeCoinListItemPreviewDarkMode(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
