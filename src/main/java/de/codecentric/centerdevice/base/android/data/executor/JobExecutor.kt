/*
 * Runs each submitted Runnable on a shared thread pool, so that use cases leave the calling
 * thread. The pool keeps three core threads and queues waiting tasks without limit, in submission
 * order.
 */
package de.codecentric.centerdevice.base.android.data.executor

import de.codecentric.centerdevice.base.android.domain.executor.ThreadExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Decorated [ThreadPoolExecutor] on which the use cases run.
 */
class JobExecutor @Inject constructor() : ThreadExecutor {

    private val threadPoolExecutor = ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
            LinkedBlockingQueue(), JobThreadFactory())

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        private val counter = AtomicInteger()

        /**
         * Names the threads android_0, android_1 and so on. getAndIncrement returns the old count,
         * so the first thread gets 0.
         */
        override fun newThread(runnable: Runnable): Thread = Thread(runnable, "android_" + counter.getAndIncrement())
    }
}
