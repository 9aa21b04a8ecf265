/*
 * Holds a UI text in one of three forms: a resource ID, a literal string, or a resource ID with
 * format arguments.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.runtime.Immutable

@Immutable
sealed class UIText {
    @Immutable
    data class ResText(val resId: Int) : UIText()
    @Immutable
    data class StringText(val text: String) : UIText()
    @Immutable
    data class ResTextWithArgs(val resId: Int, val args: Array<Any>) : UIText() {
        /**
         * Arrays compare by identity, so equals and hashCode use contentEquals and contentHashCode
         * instead. As a result, two ResTextWithArgs(1, arrayOf("a")) built separately are equal
         * and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ResTextWithArgs

            if (resId != other.resId) return false
            if (!args.contentEquals(other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + args.contentHashCode()
            return result
        }
    }
}
