/*
 * Declares a source of tag names, emitted as lists through an Observable.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import io.reactivex.Observable

interface TagRepository {

    fun getTags(): Observable<List<String>>

}
