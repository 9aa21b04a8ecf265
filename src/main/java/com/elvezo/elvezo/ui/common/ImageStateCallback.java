/*
 * Forwards one callback argument, together with a shared MutableState, to one of three handlers
 * picked by kind.
 */
package com.elvezo.elvezo.ui.common;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;

public final class ImageStateCallback implements Function1 {
    public final MutableState state;
    public final int kind;

    public ImageStateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a ContentDrawScope for the auto-size text draw; kind 1 and any other kind
        // expect an AsyncImagePainter error state for the local and remote image views.
        switch (this.kind) {
            case 0:
                return AutoSizeTextKt.AutoSizeText$lambda$7$lambda$6$lambda$5$lambda$4$lambda$3(this.state, (ContentDrawScope) obj);
            case 1:
                return ImageViewKt.LocalImageView$lambda$4$lambda$3(this.state, (AsyncImagePainter.State.Error) obj);
            default:
                return ImageViewKt.RemoteImageView$lambda$6$lambda$5(this.state, (AsyncImagePainter.State.Error) obj);
        }
    }
}
