/*
 * Returns documentDate when the document-date mode preference is on, otherwise versionDate; either
 * may be null.
 */
@file:JvmName("DocumentModelKt")

package de.codecentric.centerdevice.base.android.presentation.model

import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import java.util.Date

fun DocumentModel.getDate(): Date? = if (PresentationSharedPreferences.isDocumentDateModeEnabled()) documentDate else versionDate
