package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling

@Immutable
sealed class UIResult<out T> {
    @Immutable
    data class Success<out T : Any>(val data: T) : UIResult<T>()

    @Immutable
    data class FailureMessage(val message: String) : UIResult<Nothing>()

    @Immutable
    data class FailureMessageCode(val code: Int) : UIResult<Nothing>()

    @Immutable
    data class FailureMessageCodeArgs(val code: Int, val args: Array<out Any>) : UIResult<Nothing>()

    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is FailureMessage -> "FailureMessage[message=$message]"
        is FailureMessageCode -> "FailureMessageCode[code=$code]"
        is FailureMessageCodeArgs -> "FailureMessageCode[code=$code, args=$args]"
    }

    /**
     * Only Success calls convertSuccessText and gets NORMAL. Every failure gets WTF, and a code
     * goes to UIText.ResText unresolved, with its args when present.
     */
    fun toUITextWithFeeling(convertSuccessText: (T) -> String): UITextWithFeeling {
        return when (this) {
            is Success -> {
                UITextWithFeeling(
                    text = UIText.StringText(convertSuccessText(data)),
                    textFeeling = TextFeeling.NORMAL
                )
            }
            is FailureMessage -> {
                UITextWithFeeling(
                    text = UIText.StringText(message),
                    textFeeling = TextFeeling.WTF
                )
            }
            is FailureMessageCode -> {
                UITextWithFeeling(
                    text = UIText.ResText(code),
                    textFeeling = TextFeeling.WTF
                )
            }
            is FailureMessageCodeArgs -> {
                UITextWithFeeling(
                    text = UIText.ResTextWithArgs(code, args),
                    textFeeling = TextFeeling.WTF
                )
            }
        }
    }
}
