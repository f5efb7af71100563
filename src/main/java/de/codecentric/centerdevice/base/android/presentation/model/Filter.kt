/*
 * Pairs a sort field name with its order, e.g. "version-date" and "desc".
 */
package de.codecentric.centerdevice.base.android.presentation.model

class Filter(val field: String, val order: String)
