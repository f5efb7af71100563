/*
 * Presenter that takes a SaveNotification use case and a NotificationModelMapper as private
 * constructor properties and declares no members of its own.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import de.codecentric.centerdevice.base.android.domain.interactor.notifications.SaveNotification
import de.codecentric.centerdevice.base.android.presentation.mapper.NotificationModelMapper

class SaveNotificationPresenter(
  private val saveNotification: SaveNotification,
  private val notificationModelMapper: NotificationModelMapper
) {


}
