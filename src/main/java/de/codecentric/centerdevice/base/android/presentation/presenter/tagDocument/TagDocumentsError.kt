/*
 * Failed tagging state keeping the requested tag changes and a message string resource id.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

import de.landbw.izlbw.izmyshare.android.R

class TagDocumentsError(private val addedTags: List<String>, private val removedTags: List<String>, val errorMessage: Int = R.string.error_while_tagging_document) : TagDocumentViewState()
