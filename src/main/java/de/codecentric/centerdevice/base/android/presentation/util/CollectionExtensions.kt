/*
 * Each extension empties the receiver, then adds all new items, keeping the same instance.
 */
package de.codecentric.centerdevice.base.android.presentation.util

fun <T> MutableList<T>.replaceAllWith(newItems: List<T>) {
    this.clear()
    this.addAll(newItems)
}

fun <T> MutableSet<T>.replaceAllWith(newItems: List<T>) {
    this.clear()
    this.addAll(newItems)
}
