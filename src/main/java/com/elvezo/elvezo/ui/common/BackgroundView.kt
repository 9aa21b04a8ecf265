/*
 * Draws one background image that fills its parent, cropped to keep its aspect ratio and faded to
 * 10% opacity.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.elvezo.elvezo.R

/**
 * The null contentDescription makes accessibility services treat the image as decorative and skip
 * it.
 */
@Composable
fun BackgroundView() {
    // Background image
    Image(
        painter = painterResource(id = R.drawable.background_img),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .alpha(.1f),
        contentScale = ContentScale.Crop
    )
}
