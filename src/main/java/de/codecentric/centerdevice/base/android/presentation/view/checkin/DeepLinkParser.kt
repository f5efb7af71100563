package de.codecentric.centerdevice.base.android.presentation.view.checkin

import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink.CollectionDeepLink
import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink.CollectionListDeepLink
import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink.DocumentDeepLink
import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink.DocumentListDeepLink
import de.codecentric.centerdevice.base.android.presentation.view.checkin.DeepLink.FolderDeepLink
import timber.log.Timber

class DeepLinkParser {

	companion object {
		// Keys are checked in insertion order; the first one found in the path wins
		private val prioritisedDeepLinkFactoryMap = mapOf<String, (id: String, tenantId: String, url: String) -> DeepLink>(
			"document" to { id, tenantId, url ->
				DocumentDeepLink(id, tenantId, url)
			},
			"folder" to { id, tenantId, url ->
				FolderDeepLink(id, tenantId, url)
			},
			"collection" to { id, tenantId, url ->
				val deeplink = when (id) {
					"1" -> CollectionListDeepLink(id, tenantId, url)
					in listOf("2", "3", "4") -> DocumentListDeepLink(id, tenantId, url)
					else -> CollectionDeepLink(id, tenantId, url)
				}
				deeplink
			}
		)

		fun parse(url: String): DeepLink? {
			val cleanUrl = url.removePrefix("https://")
			val splitPath = cleanUrl.split("/")
			for (key in prioritisedDeepLinkFactoryMap.keys) {
				if (splitPath.contains(key)) {
					// Without a "tenant" segment or without a segment after a key, the link isn't parsed.
					val tenantId = splitPath.getIdOf("tenant") ?: return null
					val id = splitPath.getIdOf(key) ?: return null

					val deepLinkFactory = prioritisedDeepLinkFactoryMap[key]
					if (deepLinkFactory == null)  {
						Timber.e("Unknown deep link. Link:$url")
						return null
					}
					return deepLinkFactory.invoke(id, tenantId, url)
				}
			}
			return null
		}

		/**
		 * Returns the segment right after the first occurrence of keyWord, or null if keyWord is
		 * absent or is the last segment.
		 */
		private fun List<String>.getIdOf(keyWord: String): String? {
			return this.dropWhile { it != keyWord }.drop(1).firstOrNull()
		}
	}


}
