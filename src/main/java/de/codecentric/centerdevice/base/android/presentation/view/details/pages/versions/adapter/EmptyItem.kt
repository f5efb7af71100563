/*
 * Stateless marker for the single placeholder row appended after all versions.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter

object EmptyItem : VersionListItem()
