/*
 * Lists the tones a text can carry, which feeling2Color turns into colors.
 */
package com.elvezo.elvezo.ui.common

enum class TextFeeling {
    HAPPY, NORMAL, CAUTIOUS, WTF,
}
