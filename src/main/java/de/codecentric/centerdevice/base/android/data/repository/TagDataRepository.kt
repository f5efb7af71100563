/*
 * Returns the tag list by creating a store from the factory on each call and passing its stream of
 * all tags through unchanged.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.tagsdatasource.TagDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.repository.TagRepository
import io.reactivex.Observable

class TagDataRepository(private val factory: TagDataStoreFactory) : TagRepository {

    override fun getTags(): Observable<List<String>> {
        return factory.create().getAllTags()
    }
}
