package de.codecentric.centerdevice.base.android.presentation.util

fun String.toInitialsOrMonkeyCharacter(): String {
    // Text without a space always gives "@". "ab cd" gives "AC". Empty parts left by doubled
    // spaces are skipped.
    return if (this.contains(" ")) {
        val splitedText = trim().split(" ").filter { it.isNotEmpty() }
        splitedText.map { it.first().toString().toUpperCase() }
            .reduce { acc, s -> "$acc$s" }
    } else {
        "@"
    }
}
