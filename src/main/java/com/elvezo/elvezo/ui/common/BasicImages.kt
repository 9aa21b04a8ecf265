package com.elvezo.elvezo.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Example of using a template-based image with tint in a Composable.
 *
 * This function demonstrates drawing a vector icon and applying a fixed red tint
 * to it through a [ColorFilter].
 */
@Composable
fun TemplateImageExample() {
    // AutoMirrored icons flip in right-to-left layouts. The tint filter recolors the icon's drawn
    // pixels red regardless of its own colors.
    Image(
        imageVector = Icons.AutoMirrored.Default.Help,
        contentDescription = "Help icon",
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.Red)
    )
}

/**
 * Preview for the image example.
 */
@Composable
@Preview(name = "Template Image Example", showBackground = true, widthDp = 400)
fun TemplateImageExamplePreview() {
    // widthDp fixes the preview canvas at 400dp wide.
    TemplateImageExample()
}
