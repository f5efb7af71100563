/*
 * Parcelable base whose describeContents returns 0, so implementers can skip it.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.os.Parcelable

interface KParcelable : Parcelable {
    override fun describeContents(): Int = 0
}
