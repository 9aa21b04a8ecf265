/*
 * Represents an outcome for the UI: either a Success holding typed data or one of three failure
 * forms carrying a message string, an integer code, or a code with arguments. Callers turn any
 * case into a UITextWithFeeling for display through toUITextWithFeeling, supplying only how
 * successful data becomes text.
 */
package com.elvezo.elvezo.model.common

import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling

@Immutable
sealed class UIResult<out T> {
    @Immutable
    data class Success<out T>(val data: T) : UIResult<T>()

    @Immutable
    data class FailureMessage(val message: String) : UIResult<Nothing>()

    @Immutable
    data class FailureMessageCode(val code: Int) : UIResult<Nothing>()

    @Immutable
    data class FailureMessageCodeArgs(val code: Int, val args: Array<Any>) : UIResult<Nothing>()

    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is FailureMessage -> "FailureMessage[message=$message]"
        is FailureMessageCode -> "FailureMessageCode[code=$code]"
        is FailureMessageCodeArgs -> "FailureMessageCodeArgs[code=$code, args=${args.contentToString()}]"
    }

    /**
     * Only Success calls convertSuccessText and gets the NORMAL feeling; every failure case gets
     * WTF, using the raw message, the code alone, or the code with its args, as each case carries
     * them.
     */
    fun toUITextWithFeeling(convertSuccessText: (T) -> String): UITextWithFeeling {
        return when (this) {
            is Success -> {
                UITextWithFeeling(
                    uiText = UIText.StringText(convertSuccessText(data)),
                    feeling = TextFeeling.NORMAL
                )
            }
            is FailureMessage -> {
                UITextWithFeeling(
                    uiText = UIText.StringText(message),
                    feeling = TextFeeling.WTF
                )
            }
            is FailureMessageCode -> {
                UITextWithFeeling(
                    uiText = UIText.ResText(code),
                    feeling = TextFeeling.WTF
                )
            }
            is FailureMessageCodeArgs -> {
                UITextWithFeeling(
                    uiText = UIText.ResTextWithArgs(code, args),
                    feeling = TextFeeling.WTF
                )
            }
        }
    }
}
