/*
 * Marker view type for the cancel-all presenter; it declares no methods.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface CancelAllDownloadsCallback : PresentingView
