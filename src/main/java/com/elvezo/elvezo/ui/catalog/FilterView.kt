/*
 * Renders the catalog filter panel: sub-database, coin type and region pickers, a year field, a
 * keyword field with a search button, and a colored status line. Every displayed value comes from
 * FilterViewModel's uiState flow, and user edits go back through small private handlers that call
 * the view model's setters. The year and keyword fields keep local text state. The year reaches
 * the view model only when its field loses focus; the keyword goes on every keystroke and again on
 * blur. Pickers wait for filterLoaded, and the search button also waits while isLoading is true.
 */
package com.elvezo.elvezo.ui.catalog

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.data.core.Region
import com.elvezo.elvezo.model.catalog.CatalogRepositoryFake
import com.elvezo.elvezo.model.common.LogManagerFake
import com.elvezo.elvezo.model.iap.PrivilegeInfoCoordinatorFake
import com.elvezo.elvezo.ui.common.TextFeeling
import com.elvezo.elvezo.ui.common.UIText
import com.elvezo.elvezo.ui.theme.AppTheme
import com.elvezo.elvezo.ui.theme.ThemeColors
import com.elvezo.elvezo.viewmodel.catalog.FilterViewModel

/**
 * Plain string constants named after spinner items; note the numeric suffixes do not follow
 * declaration order, since POPULAR ends in 1 and VERIFIED in 2.
 */
const val COIN_PROPERTY_SPINNER_ITEM_ALL = "coin_property_spinner_item_0"
const val COIN_PROPERTY_SPINNER_ITEM_VERIFIED = "coin_property_spinner_item_2"
const val COIN_PROPERTY_SPINNER_ITEM_POPULAR = "coin_property_spinner_item_1"
const val COIN_PROPERTY_SPINNER_ITEM_FREE = "coin_property_spinner_item_3"
const val COIN_TYPE_SPINNER_ITEM_ALL = "coin_type_spinner_item_0"
const val COIN_TYPE_SPINNER_ITEM_GOLD = "coin_type_spinner_item_1"
const val COIN_TYPE_SPINNER_ITEM_SILVER = "coin_type_spinner_item_2"
const val REGION_SPINNER_ITEM_ALL = "region_spinner_item_0"

// -1 means any year
private fun displayYear(input: Int): String {
    // For example, -1 becomes "*" and 1998 becomes "1998"; any other negative number is printed as
    // is.
    return if (input == -1) "*" else "$input"
}

@Composable
fun FilterView(viewModel: FilterViewModel, modifier: Modifier = Modifier) {
    // Each new state emitted by the flow triggers recomposition, so every value read below is the
    // latest snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val loading = uiState.isLoading
    val subDBType = uiState.subDBID
    val coinType = uiState.coinTypeID
    val region = uiState.regionID
    val year = uiState.year
    val keyword = uiState.keyword
    val regionList = uiState.regionList
    val isLoaded = uiState.filterLoaded
    val status = uiState.statusProperties

    // remember has no key, so this only seeds the text once; later year changes reach it through
    // the LaunchedEffect keyed on year.
    val yearText = remember { mutableStateOf(displayYear(year)) }
    val keywordText = remember { mutableStateOf(keyword) }
    // Tracks keyword focus so the keyword effect does not overwrite text the user is in the middle
    // of typing.
    val isKeywordFocused = remember { mutableStateOf(false) }

    // Read from resources, so this string changes with the app language; that change restarts the
    // effect keyed on it.
    val databaseLocal = LocalContext.current.getString(R.string.coin_name_localization)
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs on first composition and again whenever databaseLocal changes.
    LaunchedEffect(key1 = databaseLocal) { // 언어가 바뀌면 데이터베이스 언어 설정
        viewModel.setDatabaseLocal(databaseLocal)
    }

    // Also runs on first composition; after a blur commits a new year, this replaces the field's
    // text with the stored value.
    LaunchedEffect(key1 = year) { // 연도가 바뀌면 즉시 텍스트 입력창에도 적용
        yearText.value = displayYear(year)
    }
    // If keyword changes while the field is focused, the update is skipped and not retried until
    // keyword changes again.
    LaunchedEffect(key1 = keyword) { // 키워드 입력창에 적용하되, 포커스가 잡혀있을 때는 제외
        if(!isKeywordFocused.value) { keywordText.value = keyword }
    }

    Column (
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // sub db
        SubDBSpinner(
            selectedId = subDBType,
            onSelectionChanged = { onSubDBSelected(viewModel, it) },
            enabled = isLoaded,
            modifier = Modifier.testTag("CoinListScreen_coin_property_spinner"),
        )

        // coin Type, year
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The weights 1, 0.45 and 0.8 split this row's width in that ratio between the picker,
            // the label and the year field.
            CoinTypeSpinner(
                selectedId = coinType,
                onSelectionChanged = { onCoinTypeSelected(viewModel, it) },
                modifier = Modifier
                    .weight(1f)
                    .testTag("CoinListScreen_coin_type_spinner"),
                enabled = isLoaded
            )
            // year input text
            Text(
                text = stringResource(R.string.textYear),
                modifier = Modifier
                    .weight(0.45f)
                    .padding(end = 2.dp),
                color = MaterialTheme.colorScheme.onSurface

            )
            // Built once per recomposition from the theme, so the typed text follows light or dark
            // onSurface.
            val customTextStyle = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface
            )
            // onValueChange only edits local text; the view model receives the year when focus
            // leaves this field, including the automatic clear after four characters.
            BasicTextField(
                value = yearText.value,
                onValueChange = { newValue ->
                    onYearChanged(focusManager, yearText, newValue)
                },
                modifier = Modifier
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(4.dp)
                    )
                    .padding(8.dp)
                    .background(Color.Transparent)
                    .weight(.8f)
                    .onFocusChanged { onYearFocusChanged(viewModel, year, yearText, it) }
                    .testTag("CoinListScreen_year_input"),
                textStyle = customTextStyle,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )
        }

        // region spinner
        RegionSpinner(
            regionList = regionList,
            selectedRegionId = region,
            onSelectionChanged = { onRegionSelected(viewModel, it) },
            modifier = Modifier.testTag("CoinListScreen_region_spinner"),
            isEnabled = isLoaded
        )

        // keyword, search button
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same 0.45 weight as the year label, so both labels get the same share of
            // their rows.
            Text(
                text = stringResource(R.string.textKeyword),
                modifier = Modifier
                    .weight(0.45f)
                    .padding(end = 2.dp),
                color = MaterialTheme.colorScheme.onSurface
            )
            val customTextStyle = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onSurface
            )

            // Unlike the year field, each keystroke is sent to the view model right away.
            BasicTextField(
                value = keywordText.value,
                onValueChange = { newValue -> onKeywordChanged(viewModel, keywordText, newValue) },
                modifier = Modifier
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(4.dp)
                    )
                    .padding(8.dp)
                    .background(Color.Transparent) // Make background transparent
                    .weight(1f)
                    .onFocusChanged { onKeywordFocusChanged(viewModel, isKeywordFocused, keywordText, it) }
                    .testTag("CoinListScreen_keyword_input"),
                textStyle = customTextStyle,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )

            // search button
            TextButton(
                onClick = { onSearchWithLocale(viewModel, databaseLocal) },
                modifier = Modifier.testTag("CoinListScreen_search_button"),
                enabled = isLoaded && !loading
            ) {
                Text(text = stringResource(R.string.buttonSearch))
            }
        }

        // search result status text
        val statusText = when (val text = status.uiText) {
            is UIText.ResText -> stringResource(text.resId)
            is UIText.StringText -> text.text
            is UIText.ResTextWithArgs -> stringResource(text.resId, *text.args)
        }
        // Used as an expression without else, this when must cover every TextFeeling value.
        val statusColor = when (status.feeling) {
            TextFeeling.NORMAL -> MaterialTheme.colorScheme.onSurface
            TextFeeling.HAPPY -> ThemeColors.greenPrimary
            TextFeeling.WTF -> ThemeColors.redPrimary
            // A fixed color, so it looks the same in light and dark themes, unlike the NORMAL
            // branch.
            TextFeeling.CAUTIOUS -> Color(0xFFFF9800) // Orange
        }

        // Status line is right-aligned under the controls, in the small body style.
        Text(
            text = statusText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            color = statusColor,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall
        )

    }
}

/**
 * Gaining focus empties the field so a new year can be typed. Losing focus sends the raw text to
 * setYear and then shows year, the value captured when this lambda was built. For example, with
 * year 1998, typing 2005 and leaving shows 1998 until the new state arrives and the year effect
 * writes 2005.
 */
private fun onYearFocusChanged(viewModel: FilterViewModel, year: Int, yearText: MutableState<String>, focusState: FocusState) {
    if (focusState.isFocused) {
        yearText.value = ""
    } else {
        viewModel.setYear(yearText.value)
        yearText.value = displayYear(year)
    }
}

/**
 * Only the length is limited; characters are not filtered here. Pasting "123456" keeps "1234".
 * Reaching four characters clears focus, which runs the blur branch of onYearFocusChanged and
 * commits the year.
 */
private fun onYearChanged(focusManager: FocusManager, yearText: MutableState<String>, newValue: String) {
    yearText.value = newValue.take(4)
    if (yearText.value.length == 4) {
        focusManager.clearFocus()
    }
}

/**
 * Local text and view model are updated together, so the field shows exactly what was sent.
 */
private fun onKeywordChanged(viewModel: FilterViewModel, keywordText: MutableState<String>, newValue: String) {
    keywordText.value = newValue
    viewModel.setKeyword(newValue)
}

// 지역 선택 시.
private fun onRegionSelected(viewModel: FilterViewModel, region: Region) {
    // Forwards the picked region unchanged; the view model decides what follows from it.
    viewModel.setRegion(region)
}

// 코인 종류 선택 시.
private fun onCoinTypeSelected(viewModel: FilterViewModel, type: CoinType ) {
    // Forwards the picked coin type unchanged to the view model.
    viewModel.setCoinType(type)
}
/**
 * Same pass-through pattern for the sub-database picker.
 */
private fun onSubDBSelected(viewModel: FilterViewModel, type: SubDBType) {
    viewModel.setSubDB(type)
}

// 검색 버튼을 눌렀을 때 강제로 새로 로딩
private fun onSearchWithLocale(viewModel: FilterViewModel, databaseLocal: String) {
    // Sends the current resource locale string with the search, not only the one set earlier
    // through setDatabaseLocal.
    viewModel.forceSearchCoinsWithLocale(databaseLocal)
}

// 포커스 상태를 저장하고, 포커스를 잃으면 키워드 적용
private fun onKeywordFocusChanged(viewModel: FilterViewModel, isKeywordFocused: MutableState<Boolean>,
                          keywordText: MutableState<String>, focusState: FocusState ) {
    // Recorded first so the keyword effect sees the new focus state; on blur the same text sent
    // per keystroke is sent once more.
    isKeywordFocused.value = focusState.isFocused
    if (!focusState.isFocused) {
        viewModel.setKeyword(keywordText.value)
    }
}

/**
 * Builds a real view model over fake repository, privilege and log objects, with privileges
 * locked, so the preview runs without app wiring.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun FilterViewPreviewContent() {
    // A bare Application instance, created without a running app behind it, used only to satisfy
    // the constructor.
    val viewModel = FilterViewModel(
        Application(),
        CatalogRepositoryFake.createDefault(),
        PrivilegeInfoCoordinatorFake.locked(),
        logManager = LogManagerFake()
    )
    // Wrapped in AppTheme so MaterialTheme colors and typography inside FilterView resolve to the
    // app's theme.
    AppTheme {
        FilterView(viewModel = viewModel, modifier = Modifier.fillMaxWidth().padding(16.dp))
    }

}

/**
 * The two previews differ only in uiMode, showing the same content in light and then dark night
 * mode.
 */
@Preview(name = "Light mode", showBackground = true, showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun FilterViewPreviewLightMode() {
    FilterViewPreviewContent()
}

@Preview(name = "Dark mode",  showBackground = true, showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FilterViewPreviewDarkMode() {
    FilterViewPreviewContent()
}
