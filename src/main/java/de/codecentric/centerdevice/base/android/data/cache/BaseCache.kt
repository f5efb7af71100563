/*
 * Generic cache contract where entries are written as E values and read back as T values through
 * Observables.
 */
package de.codecentric.centerdevice.base.android.data.cache

import io.reactivex.Observable
import java.io.IOException

public interface BaseCache<T, E> {

    @Throws(IOException::class)
    public fun put(e: E)

    public fun putAll(list: List<E>)

    public fun getAll(): Observable<List<T>>

    public fun getBy(id: String): Observable<T>

    public fun deleteAll()
}
