/*
 * Bundles the unlock type, theme and debug flag into an AppState, keeping the argument order
 * unchanged.
 */
package com.elvezo.elvezo.viewmodel.catalog

import com.elvezo.elvezo.model.iap.UnlockDBType
import com.elvezo.elvezo.ui.common.UITextWithFeeling

internal fun toAppState(unlockDBType : UnlockDBType, appTheme: UITextWithFeeling, isDebug: Boolean) = FilterViewModel.AppState(unlockDBType, appTheme, isDebug)
