package com.elvezo.elvezo.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Content of the verify text button. */
@JvmField
internal val lambda1: @Composable RowScope.() -> Unit = { VerifyButtonLabel() }
