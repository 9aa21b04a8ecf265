/*
 * Renders three editable coin parameter fields for diameter, mass and fineness, stacked in a
 * padded column. Each field has its own remembered text state. Each field reads its state through
 * a delegated property. Its change callback passes the new text to a private helper that writes
 * the text back to the state, which recomposes the field with the new value. Values stay raw
 * strings and are never parsed here.
 */
package com.elvezo.elvezo.ui.cointest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ParameterFieldsLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The initial text applies only on first composition; remember keeps the state afterwards,
        // so user edits survive recomposition.
        val diameter = remember { mutableStateOf("24.5") }
        val diameterValue by diameter
        ParameterFieldView(
            "Diameter (mm)",
            diameterValue,
            remember { { onDiameterChanged(diameter, it) } },
            true,
            false,
            "diameter_field",
            "Diameter Information",
            "Enter the diameter of the coin in millimeters."
        )
        Spacer(modifier = Modifier.height(8.dp))
        val mass = remember { mutableStateOf("0.5") }
        val massValue by mass
        ParameterFieldView(
            "Mass (g)",
            massValue,
            remember { { onMassChanged(mass, it) } },
            true,
            true,
            "mass_field",
            "Mass Information",
            "Enter the mass of the coin in grams."
        )
        Spacer(modifier = Modifier.height(8.dp))
        val fineness = remember { mutableStateOf("99.9") }
        val finenessValue by fineness
        ParameterFieldView(
            "Fineness",
            finenessValue,
            remember { { onFinenessChanged(fineness, it) } },
            false,
            false,
            "fineness_field",
            "Fineness Information",
            "Enter the fineness of the coin (e.g., 99.9 for gold)."
        )
    }
}

/**
 * Stores the text unchanged, so empty or non-numeric input is kept as typed.
 */
private fun onDiameterChanged(diameter: MutableState<String>, it: String) {
    diameter.value = it
}

private fun onFinenessChanged(fineness: MutableState<String>, it: String) {
    fineness.value = it
}

private fun onMassChanged(mass: MutableState<String>, it: String) {
    mass.value = it
}
