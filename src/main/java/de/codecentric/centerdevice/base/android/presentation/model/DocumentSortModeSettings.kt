/*
 * Default sort settings: fulltext results sort by score and filtered lists by version date, both
 * descending.
 */
package de.codecentric.centerdevice.base.android.presentation.model

data class DocumentSortModeSettings(val fulltext: Fulltext = Fulltext("score", "desc"),
                                    val filter: Filter = Filter("version-date", "desc"))
