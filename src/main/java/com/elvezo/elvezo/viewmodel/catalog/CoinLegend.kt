/*
 * Pairs an icon resource id with a description resource id; Parcelize generates the Parcelable
 * code.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class CoinLegend(
    var iconId: Int,
    var descriptionId: Int
): Parcelable
