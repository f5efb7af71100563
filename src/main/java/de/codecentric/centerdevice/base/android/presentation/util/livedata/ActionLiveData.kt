/*
 * Makes a set value a one-shot action: each observer is wrapped so it skips null, forwards a
 * value, then resets it to null.
 */
package de.codecentric.centerdevice.base.android.presentation.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ActionLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasObservers()

        // Delivers each non-null value once, then clears it
        super.observe(owner, object : Observer<T> {
            override fun onChanged(data: T?) {
                if (data == null) {
                    return
                }
                observer.onChanged(data)
                // Clearing stops a later or re-attached observer from getting the same value
                // again; the null this posts is dropped by the check above.
                value = null
            }
        })
    }
}
