/*
 * Carries a public link's URLs, password, expiry and download limits across Android component
 * boundaries as a Parcelable. writeToParcel writes eight values and Creator.createFromParcel reads
 * them back in exactly the same order, so both must change together.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class PublicLinkModel(
  val linkId: String?,
  val webUrl: String? = null,
  private val restUrl: String? = null,
  val password: String? = null,
  val expiryDate: Date? = null,
  val viewOnly: Boolean = false,
  val maxDownloads: Int = 0,
  val numDownloads: Int = 0
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(linkId)
    parcel.writeString(webUrl)
    parcel.writeString(restUrl)
    parcel.writeString(password)
    // The Date goes through Java serialization and comes back via a cast to Date?, which preserves
    // null.
    parcel.writeSerializable(expiryDate)
    // The Boolean is stored as 1 or 0 and restored by comparing with 0.
    parcel.writeInt(if (viewOnly) 1 else 0)
    parcel.writeInt(maxDownloads)
    parcel.writeInt(numDownloads)
  }

  companion object {
    /**
     * JvmField turns CREATOR into a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PublicLinkModel> = Creator()
  }

  class Creator : Parcelable.Creator<PublicLinkModel> {
    override fun createFromParcel(parcel: Parcel): PublicLinkModel {
      return PublicLinkModel(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<PublicLinkModel?> {
      return Array(size) { null }
    }
  }
}
