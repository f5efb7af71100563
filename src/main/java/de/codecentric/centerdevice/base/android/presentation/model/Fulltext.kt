package de.codecentric.centerdevice.base.android.presentation.model

/**
 * A fulltext field and its order.
 */
class Fulltext(
        val field: String,
        val order: String
)
