/*
 * Draws a coin picture clipped to a circle, using either a bundled gold or silver drawable or a
 * remote image loaded through the shared Coil loader. When customizedFlag is set, the drawable is
 * shown directly and the URL is ignored. Otherwise the URL is fetched, and the drawable is shown
 * if loading fails. The preview initializes the shared loader from the preview context before
 * rendering one example of each branch.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.network.common.CoilImageLoader

@Composable
fun CoinImage(referenceCoinUrl: String?, coinType: CoinType, customizedFlag: Boolean) {
    // Any type other than GOLD gets the silver drawable.
    val imageRes = if (coinType == CoinType.GOLD) R.drawable.goldcoin else R.drawable.silvercoin

    // aspectRatio(1f) aims for a square box so that the circle clip comes out round rather than
    // oval.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .clip(CircleShape)
    ) {
        if (customizedFlag) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "Obverse image of coin",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        } else {
            // The error painter shows the coin-type drawable when the remote load fails.
            AsyncImage(
                model = referenceCoinUrl,
                contentDescription = "Obverse image of coin",
                imageLoader = CoilImageLoader.imageLoader,
                modifier = Modifier.fillMaxSize(),
                error = painterResource(id = imageRes),
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 400, name = "Selected Coin Image Preview")
@Composable
fun CoinImagePreview() {
    val context = LocalContext.current
    // Initialized here because the second example reads CoilImageLoader.imageLoader.
    CoilImageLoader.initialize(context)
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Preview with the local coin drawable
        Box(modifier = Modifier.size(150.dp)) {
            CoinImage(null, CoinType.GOLD, true)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Preview with a remote URL (falls back to the local drawable on error)
        Box(modifier = Modifier.size(150.dp)) {
            // Exercises the remote branch; if the URL cannot be loaded, the silver drawable
            // appears instead.
            CoinImage("https://example.com/sample_coin.jpg", CoinType.SILVER, false)
        }
    }
}
