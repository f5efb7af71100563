/*
 * Lets a Dagger component built around one Activity inject that exact instance wherever Activity
 * is requested.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.modules

import android.app.Activity

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    fun activity(): Activity = activity
}
