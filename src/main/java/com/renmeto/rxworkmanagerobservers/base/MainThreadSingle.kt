/*
 * Base Single that lets a subclass start its subscription only when subscribeActual runs on the
 * main looper's thread. On any other thread, the observer gets an empty disposable and then a
 * LiveDataSubscribedOnWrongThreadException.
 */
package com.renmeto.rxworkmanagerobservers.base

import android.os.Looper
import com.renmeto.rxworkmanagerobservers.exceptions.LiveDataSubscribedOnWrongThreadException
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables

/**
 * Implementation of [Single] that calls [onSubscribeOnMainThread] when subscribed
 * on the main thread and otherwise emits [LiveDataSubscribedOnWrongThreadException].
 */
abstract class MainThreadSingle<T : Any> : Single<T>() {

    public override fun subscribeActual(observer: SingleObserver<in T>) {
        if (isOnMainThread()) {
            onSubscribeOnMainThread(observer)
        } else {
            subscribeAndCallWrongThreadError(observer)
        }
    }

    private fun subscribeAndCallWrongThreadError(observer: SingleObserver<*>) {
        // onSubscribe must come before onError, because the Single contract requires an observer
        // to receive a disposable before any terminal event.
        observer.onSubscribe(Disposables.empty())
        observer.onError(LiveDataSubscribedOnWrongThreadException())
    }

    abstract fun onSubscribeOnMainThread(observer: SingleObserver<in T>)
}

/**
 * Returns true only when the caller's looper is the main looper, so a thread with no looper gets
 * null and false.
 */
fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
