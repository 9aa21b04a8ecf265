package com.elvezo.elvezo.viewmodel.common

import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.common.UITextWithFeeling

/**
 * true dims the view to half opacity, and false restores full opacity.
 */
@BindingAdapter("conditionalAlpha")
fun setConditionalAlpha(view: View, isTrue: Boolean) {
    // Set alpha based on the condition
    view.alpha = if (isTrue) 0.5f else 1.0f
}

// Custom binding adapter to handle UITextWithFeeling
@BindingAdapter("uiTextWithFeeling")
fun TextView.setUiTextWithFeeling(uiTextWithFeeling: UITextWithFeeling?) {
    // A null value leaves the current text and colour unchanged.
    uiTextWithFeeling?.let {
        // Set the text based on the UIText type
        when (val uiText = it.uiText) {
            is UIText.StringText -> text = uiText.text
            is UIText.ResText -> setText(uiText.resId)
            is UIText.ResTextWithArgs -> text = context.getString(uiText.resId, *uiText.args)
        }

        // Set the color to the TextView
        setTextColor(it.color.toArgb())
    }
}

@BindingAdapter("app:showIfTrue")
fun View.showView(value: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (value) View.VISIBLE else View.GONE
}
