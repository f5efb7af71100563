package de.codecentric.centerdevice.base.android.presentation.exception

/**
 * Emitted in case a change listener is not defined.
 * @param listenerName The name of the listener that is not found
 * @param className The name of the class where the listener must be defined
 */
internal class RecyclerViewChangeListenerNotDefinedException(listenerName: String, className: String)
    : RuntimeException() {

    /**
     * Construction always throws a plain RuntimeException, for example "onItemClick not defined
     * for MyAdapter.", so no instance exists.
     */
    init {
        throw RuntimeException(String
            .format("%1\$s not defined for %2\$s.", listenerName, className))
    }
}
