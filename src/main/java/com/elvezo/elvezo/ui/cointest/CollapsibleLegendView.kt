/*
 * Draws a tappable column for a coin's legends. A header row shows the compact legend strip and an
 * arrow, and below it a list of icon-and-description rows animates open and shut. The legends are
 * looked up again on every recomposition, and the open state is remembered locally, so each
 * instance starts collapsed and the parent cannot open or close it. getCoinLegends and
 * HorizontalLegendView receive the same four arguments, so the header and the detail list are
 * built from the same inputs.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.data.core.Coin
import com.elvezo.elvezo.data.core.getCoinLegends
import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.ui.common.HorizontalLegendView

/**
 * The coin's legend icons in one row; a tap unfolds each legend with its description.
 */
@Composable
fun CollapsibleLegendView(
    coin: Coin,
    isCustomized: Boolean,
    lockType: UnlockDBType,
    modifier: Modifier = Modifier
) {
    // The trailing true matches the last argument passed to HorizontalLegendView below. Changing
    // one without the other would let the strip and the list disagree.
    val legends = getCoinLegends(coin, isCustomized, lockType, true)
    // A coin without any legend draws nothing, so there is no empty header to tap.
    if (legends.isEmpty()) return
    // A plain remember with no key: the flag survives recompositions, even when the coin changes,
    // but is reset to collapsed when the view leaves composition or the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    // The click handler is on the whole column, so tapping the open descriptions collapses them
    // again. Because padding comes after clickable, the padded area is part of the tap target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { expanded = !expanded }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            HorizontalLegendView(coin, isCustomized, lockType, true)
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // expandVertically and shrinkVertically animate only the height, so content below this
        // view slides rather than jumps.
        AnimatedVisibility(visible = expanded, enter = expandVertically(), exit = shrinkVertically()) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // One row per legend, in list order, each with a 16 dp icon beside its
                // description. iconId and descriptionId must be valid resource ids, or the painter
                // and string lookups throw.
                legends.forEach {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(it.iconId),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = stringResource(it.descriptionId),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
