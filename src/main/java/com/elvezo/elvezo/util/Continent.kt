/*
 * Enumerates eight region categories, with OTHER as the last constant.
 */
package com.elvezo.elvezo.util

enum class Continent {
    AMERICA,
    EUROPE,
    AFRICA,
    ASIA,
    AUSTRALIA,
    ATLANTIC,
    POLE,
    OTHER
}
