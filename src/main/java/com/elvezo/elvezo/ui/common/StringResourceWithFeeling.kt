/*
 * Pairs a string resource ID with a TextFeeling and sets its display color from that feeling.
 */
package com.elvezo.elvezo.ui.common

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class StringResourceWithFeeling (
    @StringRes val stringResourceId: Int,
    val feeling: TextFeeling
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString, but copy
     * recomputes it.
     */
    val color = feeling2Color(feeling)
}
