/*
 * Outcome type published by the create-collection view model.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions

sealed class CreateCollectionStatus
