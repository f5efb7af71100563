/*
 * Carries one comment, with its author's names and dates, between screens as a Parcelable, and
 * builds the author's picture address from userId.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CommentModel(
    val commentId: String,
    var userId: String? = null,
    var userLastName: String? = null,
    var userFirstName: String? = null,
    var content: String? = null,
    var dateCreated: Date? = null,
    var dateEdited: Date? = null,
    var sameAsAbove: Boolean = false,
    val isProcessed: Boolean = true
) : Parcelable {

  /**
   * Computed on each access from the current userId. A null userId puts the text "null" into the
   * path.
   */
  val avatarPictureUrl: String
    get() = "https://api.documents.example:443/v2/user/$userId/picture"

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The two dates are written with writeSerializable and cast back to Date? on read, so a null
   * date survives the round trip. The order must match createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(commentId)
    parcel.writeString(userId)
    parcel.writeString(userLastName)
    parcel.writeString(userFirstName)
    parcel.writeString(content)
    parcel.writeSerializable(dateCreated)
    parcel.writeSerializable(dateEdited)
    // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero value as true.
    parcel.writeInt(if (sameAsAbove) 1 else 0)
    parcel.writeInt(if (isProcessed) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CommentModel> {
      override fun createFromParcel(parcel: Parcel) = CommentModel(
          commentId = parcel.readString()!!,
          userId = parcel.readString(),
          userLastName = parcel.readString(),
          userFirstName = parcel.readString(),
          content = parcel.readString(),
          dateCreated = parcel.readSerializable() as Date?,
          dateEdited = parcel.readSerializable() as Date?,
          sameAsAbove = parcel.readInt() != 0,
          isProcessed = parcel.readInt() != 0
      )

      override fun newArray(size: Int) = arrayOfNulls<CommentModel>(size)
    }
  }
}
