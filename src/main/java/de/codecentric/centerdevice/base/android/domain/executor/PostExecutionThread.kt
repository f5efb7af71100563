package de.codecentric.centerdevice.base.android.domain.executor

import io.reactivex.Scheduler

/**
 * Observer [Scheduler] for the use cases.
 */
interface PostExecutionThread {
	/**
	 * Use cases observeOn this scheduler, so observer callbacks always run on it.
	 */
	val scheduler: Scheduler
}
