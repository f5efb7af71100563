/*
 * Common contract for tag sources that emit all known tag names as one list.
 */
package de.codecentric.centerdevice.base.android.data.repository.tagsdatasource

import io.reactivex.Observable

interface TagDataStore {

    fun getAllTags(): Observable<List<String>>

}
