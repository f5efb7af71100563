/*
 * Runs the Observable a subclass builds, subscribing on the given executor and delivering events
 * on the post-execution scheduler, and keeps every resulting subscription in one
 * CompositeDisposable. Each execute calls buildUseCaseObservable anew, so every observer gets its
 * own fresh stream. Callers pass observers to execute and call dispose to cut all of them at once.
 */
package de.codecentric.centerdevice.base.android.domain.interactor

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a use case (Interactor in terms of Clean Architecture) without params.
 * This class represents an execution unit for **Rx Observables**.
 */
abstract class UseCase<T>(
	private val threadExecutor: ThreadExecutor,
	private val postExecutionThread: PostExecutionThread
) {

	private val disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * Subscribes the observer on the executor; callbacks arrive on the post-execution scheduler.
	 */
	fun execute(observer: DisposableObserver<T>) {
		disposables.add(buildUseCaseObservable()
			.subscribeOn(Schedulers.from(threadExecutor))
			.observeOn(postExecutionThread.scheduler)
			.subscribeWith(observer))
	}

	fun dispose() {
		// clear rather than dispose: the running subscriptions are cut but the container stays
		// open, so a later execute still subscribes normally.
		if (!disposables.isDisposed) disposables.clear()
	}

	/**
	 * Builds an [Observable] which will be used when executing the current [UseCase].
	 */
	abstract fun buildUseCaseObservable(): Observable<T>
}
