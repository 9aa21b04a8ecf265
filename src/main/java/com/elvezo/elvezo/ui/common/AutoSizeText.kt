package com.elvezo.elvezo.ui.common

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import com.elvezo.elvezo.ui.theme.AppTheme

@Composable
fun AutoSizeText(
    text: String,
    style: TextStyle,
    color: Color,
    maxLines: Int,
    modifier: Modifier = Modifier,
    maxFontSize: TextUnit = TextUnit.Unspecified,
) {
    /** *
     * Composable that draws the text only once it fits: while the text overflows
     * its width, the font size is scaled down in steps of 10%, no further than the
     * ratio of [maxFontSize] to the style's font size (or half the size if
     * [maxFontSize] is unspecified).
     *
     * @param text the text to be displayed
     * @param style a [TextStyle] to apply to the text.
     */
    val defaultFontSize = LocalTextStyle.current.fontSize
    // Holds the shrinking style across recompositions and starts from the passed style.
    val textStyle = remember { mutableStateOf(style) }
    // Stays false until a layout fits or the scale limit is reached, so oversized intermediate
    // layouts are never drawn.
    val readyToDraw = remember { mutableStateOf(false) }
    // Cumulative scale applied to the original font size, multiplied by 0.9 on each overflowing
    // layout.
    val scaleCounter = remember { mutableFloatStateOf(1f) }
    val minRatio = 0.5f

    // Lower bound for the scale. With maxFontSize 14sp and a 20sp style it is 0.7. If maxFontSize
    // exceeds the font size, the bound is above 1 and no shrinking happens.
    val clampFactor =
        if (maxFontSize.isUnspecified)
            minRatio
        else {
            val ref =
                if (style.fontSize.isUnspecified) defaultFontSize else style.fontSize

            // Without any known font size no ratio can be formed, so the bound falls back to half
            // size.
            if (ref.isUnspecified)
                minRatio
            else
                maxFontSize.value / ref.value
        }

    val baseFontSize = if (style.fontSize.isUnspecified) defaultFontSize else style.fontSize

    Text(
        text,
        modifier = modifier.drawWithContent {
            if (readyToDraw.value) {
                drawContent()
            }
        },
        color = color,
        style = textStyle.value,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        onTextLayout = {
            // try to fix the font size until it fits
            if (it.didOverflowWidth && scaleCounter.floatValue > clampFactor && !baseFontSize.isUnspecified) {
                // The check runs before the step, so the final scale can land one step under the
                // bound: with 0.7 the steps are 0.9, 0.81, 0.729, 0.656.
                scaleCounter.floatValue *= 0.9f
                // Always scaled from the original style rather than the current one, so factors
                // are not applied twice; the new style triggers another layout pass.
                textStyle.value = textStyle.value.copy(
                    fontSize = baseFontSize * scaleCounter.floatValue
                )
            } else {
                // otherwise just draw the text
                readyToDraw.value = true
            }
        },
    )
}

/**
 * Base preview content shared by the light and dark previews
 */
@Composable
private fun AutoSizeTextPreviewContent() {
    AppTheme {
        Column()
        {
            Text(
                text = "Title Large Text Style",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )

            AutoSizeText(
                text = "AutoSizeText Text Style 1",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                maxFontSize = 14.sp,
            )

            AutoSizeText(
                text = "AutoSizeText Text Style 2",
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                maxFontSize = 20.sp,
            )

            AutoSizeText(
                text = "AutoSizeText Text Style 3",
                style = MaterialTheme.typography.headlineLarge,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                maxFontSize = 28.sp,
            )

            AutoSizeText(
                text = "AutoSizeText Text Style 4",
                style = MaterialTheme.typography.displaySmall,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                maxFontSize = 40.sp,
            )
        }
    }
}

/**
 * Preview for dark mode
 */
@Composable
@Preview(name = "Dark mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun AutoSizeTextPreviewDark() {
    AutoSizeTextPreviewContent()
}

/**
 * Preview for light mode
 */
@Composable
@Preview(name = "Light mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
private fun AutoSizeTextPreviewLight() {
    AutoSizeTextPreviewContent()
}
