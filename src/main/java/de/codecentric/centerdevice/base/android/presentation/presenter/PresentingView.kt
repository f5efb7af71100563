/*
 * Base view contract that gives presenters an Android Context from their view.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter

import android.content.Context

interface PresentingView {

    val appContext: Context
}
