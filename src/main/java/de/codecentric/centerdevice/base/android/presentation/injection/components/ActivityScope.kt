package de.codecentric.centerdevice.base.android.presentation.injection.components

import javax.inject.Scope

/**
 * Scope of the per-activity components: one instance per component built by an activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
