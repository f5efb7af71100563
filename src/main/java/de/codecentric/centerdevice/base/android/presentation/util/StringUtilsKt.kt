package de.codecentric.centerdevice.base.android.presentation.util

fun String.toInitialsOrMonkeyCharacter(): String {
    // Text without a space always gives "@". "ab cd" gives "AC". Doubled spaces leave an empty
    // part, and first() throws on it.
    return if (this.contains(" ")) {
        val splitedText = trim().split(" ")
        splitedText.map { it.first().toString().toUpperCase() }
            .reduce { acc, s -> "$acc$s" }
    } else {
        "@"
    }
}
