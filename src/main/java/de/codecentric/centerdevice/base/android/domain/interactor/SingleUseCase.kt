package de.codecentric.centerdevice.base.android.domain.interactor

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread
import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents an execution unit for **Rx Single**.
 */
abstract class SingleUseCase<RESULT, in PARAMS>(
	private val threadExecutor: ThreadExecutor,
	private val postExecutionThread: PostExecutionThread
) {

	/**
	 * Gathers every subscription from execute and invoke so dispose() cancels them all together.
	 */
	private val disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * Call to get the [Single] representing the use case
	 */
	operator fun invoke(params: PARAMS?): Single<RESULT> {
		// Returns the Single without schedulers or tracking; the caller picks threads and disposes
		// its own subscription.
		return this.buildUseCaseSingle(params)
	}

	/**
	 * Executes the current use case.
	 *
	 * @param params Parameters (Optional) used to build/execute this use case.
	 */
	@Suppress("unused")
	open fun execute(observer: DisposableSingleObserver<RESULT>, params: PARAMS? = null) {
		disposables.add(buildUseCaseSingle(params)
			.subscribeOn(Schedulers.from(threadExecutor))
			.observeOn(postExecutionThread.scheduler)
			.subscribeWith(observer))
	}

	@Suppress("unused")
	operator fun invoke(observer: DisposableSingleObserver<RESULT>, params: PARAMS? = null) {
		// Same pipeline as execute, with the same tracking.
		disposables.add(buildUseCaseSingle(params)
			.subscribeOn(Schedulers.from(threadExecutor))
			.observeOn(postExecutionThread.scheduler)
			.subscribeWith(observer))
	}

	/**
	 * Dispose from current [Disposable].
	 */
	@Suppress("unused")
	fun dispose() {
		// Later execute calls still work, since clear() leaves the composite usable.
		if (!disposables.isDisposed) disposables.clear()
	}

	/**
	 * Builds an [Single] which will be used when executing the current [SingleUseCase].
	 */
	abstract fun buildUseCaseSingle(params: PARAMS?): Single<RESULT>
}
