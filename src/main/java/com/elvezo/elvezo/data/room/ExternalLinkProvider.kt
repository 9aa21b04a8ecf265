/*
 * Declares the three nullable link strings that ExternalLinkEntity fills from its columns.
 */
package com.elvezo.elvezo.data.room

interface ExternalLinkProvider {
    val numistaLink: String?
    val chngcLink: String?
    val otherLink: String?
}
