package com.elvezo.elvezo.model.cointest

import com.elvezo.elvezo.data.Constants
import com.elvezo.elvezo.data.core.CoinType

/**
 * The limits are inclusive; a missing value is invalid. Gold allows a lower fineness than silver.
 */
fun isDiameterValid(diameter: Float?): Boolean =
    diameter != null && diameter in Constants.kMIN_DIAMETER..Constants.kMAX_DIAMETER

fun isMassValid(mass: Float?): Boolean = mass != null && mass in Constants.kMIN_MASS..Constants.kMAX_MASS

fun isPurityValid(type: CoinType, purity: Float?): Boolean = purity != null && purity in
    (if (type == CoinType.GOLD) Constants.kMIN_GOLD_FINENESS else Constants.kMIN_SILVER_FINENESS)..Constants.kMAX_FINENESS
