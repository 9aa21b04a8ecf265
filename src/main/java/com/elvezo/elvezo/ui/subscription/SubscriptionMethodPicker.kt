/*
 * Renders a single-choice segmented row with one button per SubscriptionMethod value. It holds no
 * selection of its own: the caller passes in the current method and receives the tapped one
 * through onSelected.
 */
package com.elvezo.elvezo.ui.subscription

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.elvezo.elvezo.R
import com.elvezo.elvezo.model.iap.SubscriptionMethod

/**
 * Lets the user pick how to pay for the subscription: card (Google Play) or credit points.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SubscriptionMethodPicker(
    selected: SubscriptionMethod,
    onSelected: (SubscriptionMethod) -> Unit,
    modifier: Modifier = Modifier
) {
    // Entries keep declaration order, so the button order follows the enum.
    val methods = SubscriptionMethod.entries
    // The test tag is added to the caller's modifier, so the caller's modifiers still apply.
    SingleChoiceSegmentedButtonRow(modifier = modifier.testTag("SubscriptionScreen_method_picker")) {
        // Index and count pick each button's shape, so only the two ends get outer corners; every
        // method other than kCARD shows the credit label.
        methods.forEachIndexed { index, method ->
            SegmentedButton(
                selected = method == selected,
                onClick = { onSelected(method) },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = methods.size),
                label = {
                    Text(
                        stringResource(
                            if (method == SubscriptionMethod.kCARD) R.string.iap_method_google else R.string.iap_method_credit
                        )
                    )
                }
            )
        }
    }
}
