/*
 * Packs the arguments of one of two composables so they can be run later through the two-argument
 * invoke. The first constructor sets kind 0 and routes to the button content in ButtonViewKt; the
 * second sets kind 1 and routes to the image view in ImageViewKt. Fields are typed Object where
 * the two uses differ, and invoke casts them back to the types that the chosen constructor
 * accepted.
 */
package com.elvezo.elvezo.ui.common;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonOrImageComposable implements Function2 {
    /**
     * Holds a Function0 for kind 0 and a String for kind 1; secondary and extra follow the same
     * split between the two constructors.
     */
    public final Object primary;
    public final Function2 content;
    public final Modifier modifier;
    public final Object secondary;
    public final Object extra;
    public final boolean enabled;
    /**
     * Both flag ints are forwarded unchanged as the last two int arguments before the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    public ButtonOrImageComposable(Function0 primary, Modifier modifier, boolean enabled, PaddingValues secondary, MutableInteractionSource extra, Function2 content, int changedFlags, int defaultFlags) {
        this.primary = primary;
        this.modifier = modifier;
        this.enabled = enabled;
        this.secondary = secondary;
        this.extra = extra;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.kind = 0;
    }

    public ButtonOrImageComposable(String primary, Function2 content, Modifier modifier, String secondary, ContentScale extra, boolean enabled, int changedFlags, int defaultFlags) {
        this.primary = primary;
        this.content = content;
        this.modifier = modifier;
        this.secondary = secondary;
        this.extra = extra;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a boxed Integer; a null obj2 throws NullPointerException
        // when it is unboxed.
        switch (this.kind) {
            case 0:
                return ButtonViewKt.iOSButtonContent(
                        (Function0) this.primary,
                        this.modifier,
                        this.enabled,
                        (PaddingValues) this.secondary,
                        (MutableInteractionSource) this.extra,
                        this.content,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) obj,
                        (int) obj2
                );
            // Only kind 1 reaches here, since the two constructors set only 0 or 1.
            default:
                return ImageViewKt.callImageView(
                        (String) this.primary,
                        this.content,
                        this.modifier,
                        (String) this.secondary,
                        (ContentScale) this.extra,
                        this.enabled,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) obj,
                        (int) obj2
                );
        }
    }
}
