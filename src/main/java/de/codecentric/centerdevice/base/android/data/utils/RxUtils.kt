/*
 * Wraps a list as an Observable that emits the whole list once.
 */
package de.codecentric.centerdevice.base.android.data.utils

import io.reactivex.Observable

fun <E> List<E>.toObservable(): Observable<List<E>>{
    return Observable.just(this)
}
