/*
 * Places the parameter field column inside a Material 3 Surface with its default styling.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val ParameterFieldsSurfaceLambda: @Composable () -> Unit = {
    Surface(
        content = ParameterFieldsLambda
    )
}
