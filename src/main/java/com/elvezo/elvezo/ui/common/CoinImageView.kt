/*
 * Draws a coin as two side-by-side round images, obverse and reverse, inside a box whose width is
 * twice its height. Each side shows either a photo loaded from a URL or a help-icon placeholder
 * tinted by coin type. A locked coin is dimmed and gets a padlock overlaid in the centre. The
 * preview functions at the end render several sizes and states with a sample coin.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.network.common.CoilImageLoader
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors

/** Display images of coin obverse and reverse or placeholders */
@Composable
fun CoinImageView(
	coin: Coin?,
	defaultImage: Boolean,
	coinType: CoinType,
	locked: Boolean,
	modifier: Modifier = Modifier
) {
	// Tint color for placeholder images, based on coin type
	val backgroundColor = when(coinType){
		// The `when` has no else branch, so a new CoinType value needs a colour added here. ALL
		// follows the theme's primary colour, while GOLD and SILVER use fixed theme colours.
		CoinType.ALL -> MaterialTheme.colorScheme.primary
		CoinType.GOLD -> ThemeColors.goldPrimary
		CoinType.SILVER -> ThemeColors.silverPrimary
	}
	
	// Create Box to scale obverse and reverse images
	Box(modifier.aspectRatio(2f), contentAlignment = Alignment.Center) {
		// Create Row for obverse and reverse images
		Row(
			modifier = Modifier.alpha(if(locked) 0.8f else 1f),
			horizontalArrangement = Arrangement.spacedBy(0.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Track which images to draw
			val drawDefaultObverse = defaultImage || coin?.obverseUrl == null
			// The defaultImage flag overrides any URLs, and a null coin gives null URLs, so both
			// sides fall back to the placeholder. With defaultImage false and only reverseUrl
			// null, the obverse loads its photo and the reverse shows the icon.
			val drawDefaultReverse = defaultImage || coin?.reverseUrl == null
			
			// Obverse Image
			Box(Modifier.weight(1f).aspectRatio(1f)) {
				if(!drawDefaultObverse) {
					// Coil shows a spinner until the request finishes. On failure the error slot
					// draws the same placeholder as a missing URL, so a broken link looks just
					// like an absent one.
					SubcomposeAsyncImage(
						model = coin?.obverseUrl,
						contentDescription = "Image from Uri",
						modifier = Modifier
							.fillMaxSize()
							.clip(CircleShape),
						loading = {
							CircularProgressIndicator()
						},
						error = {
							// If the URL fails to load, display a fallback
							CoinDefaultImage(backgroundColor)
						}
					)
				} else {
					CoinDefaultImage(backgroundColor)
				}
			}
			
			// Reverse Image
			Box(Modifier.weight(1f).aspectRatio(1f)) {
				// This side is decided separately from the obverse, so one side can show a photo
				// while the other shows the placeholder.
				if(!drawDefaultReverse) {
					SubcomposeAsyncImage(
						model = coin?.reverseUrl,
						contentDescription = "Image from Uri",
						modifier = Modifier
							.fillMaxSize()
							.clip(CircleShape),
						loading = {
							CircularProgressIndicator()
						},
						error = {
							// If the URL fails to load, display a fallback
							CoinDefaultImage(backgroundColor)
						}
					)
				} else {
					CoinDefaultImage(backgroundColor)
				}
			}
		}
		
		// Locker icon
		if(locked) {
			// This is declared after the Row, so it draws on top of both images, centred by the
			// Box's alignment. In a 200×100 dp box the bounds are 60×30 dp, and Fit keeps the
			// icon's own proportions inside them.
			Image(
				painter = painterResource(id = R.drawable.locker128),
				contentDescription = null,
				modifier = Modifier
					.fillMaxSize(0.3f) // 30% size of parent
					.alpha(0.7f),
				contentScale = ContentScale.Fit
			)
		}
	}
}

/** Display placeholder help icon tinted with the given color */
@Composable
private fun CoinDefaultImage (
	color: Color
) {
	// The tint recolours the whole vector, so the icon's own colour never shows.
	Image(
		imageVector = Icons.AutoMirrored.Filled.Help,
		contentDescription = "Help icon",
		modifier = Modifier.fillMaxSize(),
		colorFilter = ColorFilter.tint(color)
	)
}

@Composable
fun CoinImageViewPreviewContent() {
	// The shared Coil loader is set up from the preview's context before any image request. This
	// call runs on every recomposition of this function.
	CoilImageLoader.initialize(LocalContext.current)
	// Every example below passes defaultImage = true, so these URLs are never requested and only
	// placeholders render.
	val sampleCoin = Coin(
		id = 1,
		name = "American Eagle",
		type = CoinType.GOLD,
		obverseUrl = "https://example.com/eagle_obverse.jpg",
		reverseUrl = "https://example.com/eagle_reverse.jpg"
	)
	// The examples are wrapped in AppTheme so that MaterialTheme.colorScheme.primary comes from
	// the app theme.
	AppTheme {
		// Example usage
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(16.dp),
			horizontalAlignment = Alignment.Start
		) {
			// Constrained by width - Gold
			CoinImageView(
				coin = sampleCoin,
				defaultImage = true,
				coinType = CoinType.GOLD,
				locked = false,
				modifier = Modifier.width(100.dp)
			)
			// Constrained by width - Silver
			CoinImageView(
				coin = sampleCoin,
				defaultImage = true,
				coinType = CoinType.SILVER,
				locked = false,
				modifier = Modifier.width(200.dp)
			)
			// Constrained by width (full) - Locked
			CoinImageView(
				coin = sampleCoin,
				defaultImage = true,
				coinType = CoinType.GOLD,
				locked = true,
				modifier = Modifier.width(400.dp)
			)
			// Constrained by height
			CoinImageView(
				coin = sampleCoin,
				defaultImage = true,
				coinType = CoinType.GOLD,
				locked = true,
				modifier = Modifier.height(100.dp) /* width always twice height */
			)
		}
	}
}

@Preview(
	name = "Coin Image View - Dark Mode",
	showBackground = true,
	showSystemUi = true
)
@Composable
fun CoinImageViewPreviewDark() {
	// Both preview entries render the same shared content, and only their preview names differ.
	CoinImageViewPreviewContent()
}

@Preview(
	name = "Coin Image View - Light Mode", 
	showBackground = true,
	showSystemUi = true
)
@Composable
fun CoinImageViewPreviewLight() {
	// This shows the same examples as the dark preview, so the four layouts are defined once in
	// the shared function.
	CoinImageViewPreviewContent()
}
