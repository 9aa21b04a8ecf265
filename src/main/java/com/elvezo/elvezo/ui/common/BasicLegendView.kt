/*
 * Draws a coin's legend icons as a row or a column of 16dp images, one per entry from
 * getCoinLegends, using each entry's icon and description resource IDs. Both views build the list
 * from the same coin, unlock flag and lock type. The vertical view always passes false for
 * showLabel. Previews wrap each case in AppTheme.
 */
package com.elvezo.elvezo.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.getCoinLegends
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.ui.theme.AppTheme

// ==========================================
// Horizontal View
// ==========================================

@Composable
fun HorizontalLegendView(
    coin: Coin,
    isUnlocked: Boolean,
    lockType: UnlockDBType,
    showLabel: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the container only; each icon gets its own fixed-size
    // modifier.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The legend list is rebuilt on each recomposition, and icons appear in the order it
        // returns. If it is empty, the row lays out no children.
        getCoinLegends(coin, isUnlocked, lockType, showLabel).forEach {
            // Each icon takes its content description from a string resource, so screen readers
            // can announce it.
            Image(
                painter = painterResource(it.iconId),
                contentDescription = stringResource(it.descriptionId),
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

// ==========================================
// Vertical View
// ==========================================

@Composable
fun VerticalLegendView(
    coin: Coin,
    isUnlocked: Boolean,
    lockType: UnlockDBType,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passing false here means this layout never gets what the label flag would add. Callers
        // needing that use HorizontalLegendView.
        getCoinLegends(coin, isUnlocked, lockType, false).forEach {
            Image(
                painter = painterResource(it.iconId),
                contentDescription = stringResource(it.descriptionId),
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

// ==========================================
// Previews
// ==========================================

@Composable
@Preview(name = "(H) Free Coin")
private fun HFreeCoin() = AppTheme { HorizontalLegendView(Coin(), true, UnlockDBType.KLOCKED, true) }

/**
 * A cost of 100 with isUnlocked false makes this case differ from the free Coin() preview.
 */
@Composable
@Preview(name = "(H) Paid Locked")
private fun HPaidLocked() = AppTheme { HorizontalLegendView(Coin(cost = 100), false, UnlockDBType.KLOCKED, true) }

@Composable
@Preview(name = "(H) Subscribed")
private fun HSubscribed() = AppTheme { HorizontalLegendView(Coin(cost = 100), false, UnlockDBType.kUNLOCK_BY_SUBSCRIPTION, true) }

@Composable
@Preview(name = "(V) Free Coin")
private fun VFreeCoin() = AppTheme { VerticalLegendView(Coin(), true, UnlockDBType.KLOCKED) }

@Composable
@Preview(name = "(V) Paid Locked")
private fun VPaidLocked() = AppTheme { VerticalLegendView(Coin(cost = 100), false, UnlockDBType.KLOCKED) }

/**
 * The same coin with isUnlocked false again, so only the lock type changes the result.
 */
@Composable
@Preview(name = "(V) Credit Unlocked")
private fun VCreditUnlocked() = AppTheme { VerticalLegendView(Coin(cost = 100), false, UnlockDBType.kUNLOCK_BY_CREDIT) }
