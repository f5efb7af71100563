package com.renmeto.rxworkmanagerobservers.exceptions

/**
 * Emitted when a [androidx.lifecycle.LiveData] based stream is subscribed off the main thread.
 */
class LiveDataSubscribedOnWrongThreadException :
        RuntimeException("LiveData must be subscribed on the main thread")
