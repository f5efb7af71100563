/*
 * Builds a new share strategy per call for a resource type, passing each the same two presenters
 * and the id list given at construction.
 */
package de.codecentric.centerdevice.base.android.presentation.view.share.shareStrategy

import de.codecentric.centerdevice.base.android.presentation.presenter.share.SharePresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.share.UnSharePresenter

class ShareStrategyFactory(private val sharePresenter: SharePresenter,
                           private val unSharePresenter: UnSharePresenter,
                           private val resourceIds: List<String>) {

  enum class ShareType { FOLDER, COLLECTION, DOCUMENT, DOCUMENTS }

  fun createStrategyFor(shareType: ShareType): ShareStrategy =
          when (shareType) {
            // Collection and folder keep only the first id, throwing NoSuchElementException on an
            // empty list; DOCUMENT and DOCUMENTS share one strategy that chooses by list size.
            ShareType.COLLECTION -> ShareCollectionStrategy(sharePresenter, unSharePresenter, resourceIds.first())
            ShareType.DOCUMENT, ShareType.DOCUMENTS -> ShareDocumentStrategy(sharePresenter, unSharePresenter, resourceIds)
            ShareType.FOLDER -> ShareFolderStrategy(sharePresenter, unSharePresenter, resourceIds.first())
          }

}
