/*
 * Declares setup from UrlConstantsDomain and removal of data and databases, each reporting a
 * Boolean through an Observable.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.UrlConstantsDomain

import io.reactivex.Observable

interface CoreSetupRepository {
    fun setAppConstantsAndCoreDatabase(urlConstants: UrlConstantsDomain): Observable<Boolean>
    fun deleteDataAndDatabases(): Observable<Boolean>
}
