/*
 * Gson body naming a collection and whether it is public; public is false unless given.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest

import com.google.gson.annotations.SerializedName

data class CollectionRequestBody(@JvmField @SerializedName("name") var name: String,
                                 @JvmField @SerializedName("public") var public: Boolean = false)
