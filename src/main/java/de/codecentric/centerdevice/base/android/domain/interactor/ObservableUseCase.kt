package de.codecentric.centerdevice.base.android.domain.interactor

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a use case (Interactor in terms of Clean Architecture).
 * This class represents an execution unit for **Rx Observables**.
 */
abstract class ObservableUseCase<in PARAMS, RESULT>(
	private val threadExecutor: ThreadExecutor,
	private val postExecutionThread: PostExecutionThread
) {

	/**
	 * Gathers subscriptions so dispose() cancels every running execute at once.
	 */
	private var disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * Unlike the other use cases, params here is non-nullable.
	 */
	open fun execute(observer: DisposableObserver<RESULT>, params: PARAMS) {
		val observableObservable = buildUseCaseObservable(params)
			.subscribeOn(Schedulers.from(threadExecutor))
			.observeOn(postExecutionThread.scheduler)
			.subscribeWith(observer)
		// After dispose(), add() disposes new subscriptions immediately, so this instance cannot
		// run again.
		disposables.add(observableObservable)
	}

	fun dispose() {
		if (!disposables.isDisposed) disposables.dispose()
	}

	/**
	 * Builds an [Observable] which will be used when executing the current [ObservableUseCase].
	 */
	internal abstract fun buildUseCaseObservable(params: PARAMS?): Observable<RESULT>
}
