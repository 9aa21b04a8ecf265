package com.elvezo.elvezo.util

import java.util.Locale

/**
 * Sanitizes user input for use in FTS5 MATCH queries.
 *
 * - Lowercases the input and replaces curly (smart) quotes with straight quotes
 * - Strips leading `*` and spaces
 * - Replaces all double quotes with spaces
 * - Replaces dashes with spaces unless the input is fully quoted
 *
 * A fully quoted input is returned wrapped in double quotes; an input with nothing
 * meaningful left returns an empty string.
 */
fun sanitizeUserInputForFTS(input: String): String {
    // "“Half-Dollar”" becomes "\"half-dollar\"", keeping the dash because the input is fully
    // quoted. "*half-dollar" becomes "half dollar". A trailing '*' survives because only leading
    // ones are stripped, and single quotes are kept.
    var sanitized = input
        .lowercase(Locale.ROOT)

    // Replace curly (smart) quotes with straight quotes
    sanitized = sanitized
        .replace("“", "\"")
        .replace("”", "\"")
        .replace("‘", "'")
        .replace("’", "'")
        .trim()

    // Strip leading '*' and spaces
    sanitized = sanitized.trimStart('*', ' ')

    // Covers input made only of spaces and asterisks.
    if (sanitized.isEmpty()) return ""

    // Detect if input is fully quoted
    val isFullyQuoted = sanitized.first() == '"' && sanitized.last() == '"'

    // Remove all quotes and dashes *inside* the string
    sanitized = sanitized.replace("\"", " ")
    // A lone '"' counts as fully quoted, yet after quote removal it ends up empty and returns "".
    if (!isFullyQuoted) {
        sanitized = sanitized.replace("-", " ")
    }

    // Clean up extra whitespace
    sanitized = sanitized.trim()

    // If nothing meaningful remains return empty
    if (sanitized.isEmpty()) return ""

    // Re-wrap in quotes if the input was fully quoted
    return if (isFullyQuoted) "\"$sanitized\"" else sanitized
}

/**
 * Sanitizes user input for use in FTS5 MATCH queries with prefix search (e.g. `term*`).
 *
 * - Lowercases the input and replaces curly (smart) quotes with straight quotes
 * - Strips leading and trailing `*` and spaces
 * - Replaces all double quotes with spaces
 * - Replaces dashes with spaces unless the input is fully quoted
 *
 * Output format:
 * - If input is fully quoted: returns `"term"`
 * - Otherwise: returns `term*`
 * - If the sanitized result is empty: returns an empty string
 */
fun sanitizeUserInputForFTSv2(input: String): String {
    // Unlike the first version, '*' and spaces are trimmed from both ends, but tabs and newlines
    // are not.
    var sanitized = input
        .lowercase(Locale.ROOT)
        .replace("“", "\"")
        .replace("”", "\"")
        .replace("‘", "'")
        .replace("’", "'")
        .trim('*', ' ')

    if (sanitized.isEmpty()) return ""

    // Check if fully quoted
    val isFullyQuoted = sanitized.first() == '"' && sanitized.last() == '"'

    // Remove inner quotes always
    sanitized = sanitized.replace("\"", " ")

    // Remove inner dashes unless phrase fully quoted
    if (!isFullyQuoted) {
        // "Half-Dollar" becomes "half dollar*", while "\"half-dollar\"" keeps its dash.
        sanitized = sanitized.replace("-", " ")
    }

    // Normalize spaces
    sanitized = sanitized.trim()

    if (sanitized.isEmpty()) return ""

    // The prefix '*' is added only to unquoted input and applies to the last word alone, as in
    // "half dollar*".
    return when {
        isFullyQuoted -> "\"$sanitized\""
        else -> "$sanitized*"
    }
}

/**
 * String for use in plain SQL `LIKE` queries.
 *
 * LIKE-specific metacharacters (`%`, `_`, `\`) are **not** escaped and thus retain their
 * wildcard functionality.
 *
 * Sanitization:
 * - Lowercases the input.
 * - Removes all double quotes (", “ and ”).
 * - Removes all single quotes (', ‘ and ’).
 * - Removes all asterisks (*).
 * - Trims surrounding whitespace.
 *
 * @param input Raw user input typically from a search field.
 * @return Sanitized string for plain `LIKE` usage.
 */
fun sanitizeUserInputForSQL(input: String): String =
    input
        .lowercase(Locale.ROOT)
        .replace("“", "")
        .replace("”", "")
        .replace("‘", "")
        .replace("’", "")
        .replace("\"", "")      // remove double quotes
        .replace("'", "")       // remove single quotes
        .replace("*", "")
        .trim()
