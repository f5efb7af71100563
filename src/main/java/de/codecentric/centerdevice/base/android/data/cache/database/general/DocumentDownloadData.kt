/*
 * Marks DocumentDownloadData as a requery entity; the interface declares no properties.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.general

import io.requery.Entity
import io.requery.Persistable

@Entity
interface DocumentDownloadData : Persistable
