/*
 * Holds a coin's ready-to-show text, image URLs and legend entries. Parcelize generates the
 * Parcelable code so instances can be passed in bundles.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.elvezo.elvezo.data.core.CoinType
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class CoinDisplayModel(
    val id: Int,
    val type: CoinType,
    val displayName: String,
    val displayYear: String,
    val displayDetail: String,
    val isFree: Boolean,
    val obverseUrl: String?,
    val reverseUrl: String?,
    val legend: List<CoinLegend>
): Parcelable
