/*
 * Base view model that shares a loading flag with its subclasses and sends both framework clearing
 * and lifecycle destruction into the subclass cleanup hook clearAll.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

abstract class ViewModelExt : ViewModel(), LifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()

    /**
     * [isLoading] in the call form some subclasses use.
     */
    @JvmName("isLoadingLiveData")
    fun isLoading(): MutableLiveData<Boolean> = isLoading

    /**
     * Runs super first and then clearAll, both on normal clearing and on ON_DESTROY of any
     * lifecycle this object observes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public override fun onCleared() = super.onCleared().also { clearAll() }

    abstract fun clearAll()
}
