package de.codecentric.centerdevice.base.android.domain.model.folder

import java.util.UUID

/**
 * The domain request for a search operation that filters folders by a given search text.
 */
data class SearchFolderRequestDomain(
  val text: String? = null,
  val requestIdentifier: String = UUID.randomUUID().toString()
)
