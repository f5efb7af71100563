/*
 * Supplies the main-thread scheduler for post-execution work.
 */
package de.codecentric.centerdevice.base.android.presentation

import android.os.Looper

import de.codecentric.centerdevice.base.android.domain.executor.PostExecutionThread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class UIThread @Inject constructor() : PostExecutionThread {

    /**
     * A new scheduler is built on each read, and the true flag makes it post asynchronous
     * messages, which synchronization barriers do not hold back.
     */
    override val scheduler: Scheduler get() {
        return AndroidSchedulers.from(Looper.getMainLooper(), true)
    }

}
