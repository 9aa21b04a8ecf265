package com.elvezo.elvezo.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.ui.theme.AppTheme

/**
 * A spinner for selecting a region (Region)
 */
@Composable
fun RegionSpinner(
    regionList: List<Region>?,
    selectedRegionId: Int,
    onSelectionChanged: (Region) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // A null list is treated as empty.
    val regions = regionList.orEmpty()

    // Falls back to Region.defaultAll() when no region has this id, including when the list is
    // null or empty, so the spinner always has a value to show.
    val selectedRegion = regions.firstOrNull { it.id == selectedRegionId } ?: Region.defaultAll()

    val label = stringResource(R.string.textRegion)

    // Names keep the order of regions, so the index the dropdown reports maps back to the same
    // Region.
    val regionNames = regions.map { it.toString() }

    // The callback indexes regionList directly; when non-empty it holds the same items as regions,
    // and the null/empty check keeps it from throwing. With no regions the spinner is disabled
    // whatever isEnabled says.
    LabeledDropdownSpinner(
        label = label,
        options = regionNames,
        selectionText = selectedRegion.name,
        onSelectionChanged = { index ->
            if (!regionList.isNullOrEmpty()) onSelectionChanged(regionList[index])
        },
        enabled = isEnabled && regions.isNotEmpty(),
        modifier = modifier,
        testTagPrefix = "region_spinner"
    )
}

/**
 * Shows two enabled selections, a disabled one and the null-list case.
 */
@Preview(showBackground = true)
@Composable
fun RegionSpinnerPreview() {
    // Sample data for the preview
    val sampleRegions = listOf(
        Region(id = 0, name = "All Regions"),
        Region(id = 1, name = "United States"),
        Region(id = 2, name = "Europe"),
        Region(id = 3, name = "Asia")
    )

    // Wrap the preview in our theme for proper styling
    AppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Scenario 1: first region selected (selection is enabled)
            RegionSpinner(
                regionList = sampleRegions,
                selectedRegionId = sampleRegions[0].id,
                onSelectionChanged = { /* Do nothing in preview */ },
                isEnabled = true
            )

            // Scenario 2: another region selected (selection is enabled)
            RegionSpinner(
                regionList = sampleRegions,
                selectedRegionId = sampleRegions[2].id,
                onSelectionChanged = { /* Do nothing in preview */ },
                isEnabled = true
            )

            // Scenario 3: selection is disabled
            RegionSpinner(
                regionList = sampleRegions,
                selectedRegionId = sampleRegions[1].id,
                onSelectionChanged = { /* Do nothing in preview */ },
                isEnabled = false // Simulate disabled state
            )

            // Scenario 4: Empty list (UI should show an empty, disabled spinner)
            RegionSpinner(
                regionList = null,
                selectedRegionId = Region.defaultAll().id,
                onSelectionChanged = { /* Do nothing in preview */ },
                isEnabled = true // Simulate enabled state
            )
        }
    }
}
