package de.codecentric.centerdevice.base.android.domain.executor

import java.util.concurrent.Executor

/**
 * Executor implementation that can be used to execute tasks in a background thread.
 */
interface ThreadExecutor : Executor
