/*
 * Makes a folder's text path start with a slash by mutating it in place, e.g. "a/b" becomes
 * "/a/b".
 */
package de.codecentric.centerdevice.base.android.domain.interactor.folder

import de.codecentric.centerdevice.base.android.domain.model.FolderDomain

internal fun addPathSlashIfNeeded(domain: FolderDomain) {
  if (domain.textPath.startsWith("/")) return
  domain.textPath = "/${domain.textPath}"
}
