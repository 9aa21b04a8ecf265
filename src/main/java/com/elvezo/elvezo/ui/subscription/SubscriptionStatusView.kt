/*
 * Stateless column of up to three lines built from one SubscriptionInfo. The status line is always
 * present, while the channel and end-date lines appear only when those values are non-null. The
 * status is drawn in the primary colour only while the subscription reports itself active.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.model.iap.SubscriptionInfo
import com.elvezo.elvezo.model.iap.SubscriptionStatus
import java.text.DateFormat
import java.util.Date

/**
 * Shows the current subscription status, its channel and its end date. A null subscriptionInfo
 * shows the unsubscribed status alone.
 */
@Composable
internal fun SubscriptionStatusView(subscriptionInfo: SubscriptionInfo?, modifier: Modifier = Modifier) {
    // A null info falls back to kUNSUBSCRIBED, so a status string is always shown.
    val status = subscriptionInfo?.status ?: SubscriptionStatus.kUNSUBSCRIBED
    // Null both when the info is null and when it has no end date.
    val expire = subscriptionInfo?.expireDateSecondGMT
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .testTag("SubscriptionScreen_status"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The colour follows isActive(), not the status: a null info or a false result gives
        // onSurfaceVariant.
        Text(
            text = stringResource(status.stringResId),
            color = if (subscriptionInfo?.isActive() == true) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        // Skipped when either the info or its channel is null.
        subscriptionInfo?.channel?.let {
            Text(
                text = stringResource(it.stringResId),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Multiplying by 1000 turns seconds into the milliseconds that Date expects; for example,
        // 86400 becomes 86400000.
        if (expire != null) {
            // The end date is kept in epoch seconds and shown in the device's date format.
            Text(
                text = DateFormat.getDateInstance().format(Date(expire * 1000)),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
