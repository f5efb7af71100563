/*
 * Closed set of outcomes published after adding documents to a collection.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.collection

sealed class AddToCollectionState
