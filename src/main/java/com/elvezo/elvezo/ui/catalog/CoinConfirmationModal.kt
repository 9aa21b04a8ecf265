/*
 * Renders a modal dialog with the coin's name and image, a highlighted warning, a link row, a
 * checkbox and two equal-width buttons. It keeps no state of its own, and every user action is
 * reported through one of the three callbacks. The link is the only action handled here: it opens
 * a URL taken from a string resource.
 */
package com.elvezo.elvezo.ui.catalog

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.ui.common.CoinImageView
import com.elvezo.elvezo.ui.common.CoinNameView
import com.elvezo.elvezo.ui.common.openLink

/**
 * Asks the user to confirm the picked coin before the test, with a "don't show again" box.
 */
@Composable
fun CoinConfirmationModal(
    coin: Coin,
    dontShowAgain: Boolean,
    onDontShowAgainChange: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read during composition because the click lambda below runs outside it, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // A back press or a tap outside the dialog calls onDismiss, the same callback as the go-back
    // button, so the caller cannot tell these cases apart.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.testTag("CoinConfirmationModal"),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CoinNameView(
                    coin = coin,
                    coinType = coin.type,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
                )
                CoinImageView(coin = coin, defaultImage = false, coinType = coin.type, locked = false)
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.secondaryContainer
                ) {
                    ConfirmationWarningText()
                }
                // The whole row is the click target. The URL comes from a string resource, so it
                // can differ by locale, and openLink receives a VIEW intent for it.
                Row(
                    modifier = Modifier.clickable {
                        context.openLink(
                            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.best_practices_url)))
                        )
                    }
                ) {
                    WhyCorrectCoinMattersLink()
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checked state comes only from dontShowAgain, so the box does not change
                    // unless the caller stores the new value and recomposes. Only the box toggles;
                    // tapping the label text next to it does nothing.
                    Checkbox(checked = dontShowAgain, onCheckedChange = onDontShowAgainChange)
                    Text(
                        text = stringResource(R.string.dont_show_again),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Both buttons use weight(1f), so after the 8 dp gap they split the row's
                    // width equally.
                    OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) { GoBackButtonLabel() }
                    // Confirming does not close the dialog; the caller must stop showing it,
                    // usually from within onConfirm.
                    Button(onClick = onConfirm, modifier = Modifier.weight(1f)) { YesContinueButtonLabel() }
                }
            }
        }
    }
}
