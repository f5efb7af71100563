package de.codecentric.centerdevice.base.android.domain.interactor

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents an execution unit for **Rx Completable**.
 */
abstract class CompletableUseCase<in PARAMS>(
	private val threadExecutor: ThreadExecutor,
	private val postExecutionThread: PostExecutionThread
) {

	/**
	 * Gathers every subscription from execute and invoke so dispose() cancels them all together.
	 */
	private var disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * params defaults to null, so buildUseCaseObservable must accept null. Work runs on the
	 * executor; callbacks arrive on the post-execution scheduler.
	 */
	open fun execute(observer: DisposableCompletableObserver, params: PARAMS? = null) {
		val observableCompletable = buildUseCaseObservable(params)
			.subscribeOn(Schedulers.from(threadExecutor))
			.observeOn(postExecutionThread.scheduler)
			.subscribeWith(observer)
		// Once dispose() has run, the composite stays disposed and add() disposes this
		// subscription at once, so the instance is not reusable.
		disposables.add(observableCompletable)
	}

	/**
	 * Same pipeline as execute, but params must be given explicitly.
	 */
	operator fun invoke(observer: DisposableCompletableObserver, params: PARAMS) {
		val observableCompletable = buildUseCaseObservable(params)
			.subscribeOn(Schedulers.from(threadExecutor))
			.observeOn(postExecutionThread.scheduler)
			.subscribeWith(observer)
		disposables.add(observableCompletable)
	}

	fun dispose() {
		if (!disposables.isDisposed) disposables.dispose()
	}

	/**
	 * Builds an [Completable] which will be used when executing the current [CompletableUseCase].
	 */
	internal abstract fun buildUseCaseObservable(params: PARAMS?): Completable
}
