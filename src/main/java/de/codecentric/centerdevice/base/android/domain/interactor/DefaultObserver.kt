package de.codecentric.centerdevice.base.android.domain.interactor

import io.reactivex.observers.DisposableObserver

/**
 * Default [DisposableObserver] with no functionality which can be subclassed to override
 * just the required callbacks.
 */
open class DefaultObserver<T> : DisposableObserver<T>() {

    override fun onComplete() {}

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    override fun onError(exception: Throwable) {}

    override fun onNext(t: T) {}
}
