/*
 * Declares a requery entity for the search_history table with no properties of its own.
 */
package de.codecentric.centerdevice.base.android.data.cache.database.tenant

import io.requery.Entity
import io.requery.Persistable
import io.requery.Table

@Entity
@Table(name = "search_history")
interface SearchHistoryData: Persistable
