package de.codecentric.centerdevice.base.android.presentation.exception

/**
 * Emitted in case the empty view is not defined.
 * @param className The name of the class where the empty view must be set
 */
internal class RecyclerViewEmptyPlaceholderNotDefinedException(className: String)
    : RuntimeException() {

    /**
     * Construction always throws a plain RuntimeException. %n inserts the platform line separator
     * between both sentences.
     */
    init {
        throw RuntimeException(String
            .format("Empty view must be set for %1\$s.%nFor that purpose you should use foo:empty_placeholder in your xml layout file.", className))
    }
}
