/*
 * Holds a label, a creator and four detail label/value pairs as display text.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

import android.text.SpannableString

/**
 * Labels default to empty strings and styled values to null; createdBy defaults to an empty string
 * but also accepts null.
 */
data class TimelineDetailsModel(
    val label: String = "",
    val createdBy: String? = "",
    val details1: String = "",
    val details1Value: SpannableString? = null,
    val details2: String = "",
    val details2Value: SpannableString? = null,
    val details3: String = "",
    val details3Value: SpannableString? = null,
    val details4: String = "",
    val details4Value: SpannableString? = null
)
