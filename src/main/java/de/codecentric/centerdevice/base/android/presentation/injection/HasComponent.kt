/*
 * Lets a holder expose its typed dependency-injection component to callers.
 */
package de.codecentric.centerdevice.base.android.presentation.injection

interface HasComponent<C> {
    val component: C
}
