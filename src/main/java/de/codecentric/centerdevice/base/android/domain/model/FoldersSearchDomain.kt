/*
 * Holds folder search results, plus a request identifier that is set after construction.
 */
package de.codecentric.centerdevice.base.android.domain.model

class FoldersSearchDomain (var results: List<FolderDomain> = emptyList()){
    var requestIdentifier: String? = null
}
