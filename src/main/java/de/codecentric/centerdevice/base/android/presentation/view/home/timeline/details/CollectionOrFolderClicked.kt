/*
 * Stateless singleton click kind that a ClickConfig slot can be set to.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details

object CollectionOrFolderClicked : ClickHandlerType()
