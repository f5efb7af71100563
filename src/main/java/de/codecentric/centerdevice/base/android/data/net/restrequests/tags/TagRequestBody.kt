/*
 * Builds a search body that asks only for a facet over the "tags" field, with rows at 0 so that no
 * result rows are requested.
 */
package de.codecentric.centerdevice.base.android.data.net.restrequests.tags

import com.google.gson.annotations.SerializedName

class TagRequestBody(

        @SerializedName("action")
        private val action: String = "search",

        @SerializedName("params")
        private val params: Params = Params()

) {
    class Params(

            @SerializedName("facet")
            private val facets: List<Facet> = listOf((Facet())),

            @SerializedName("rows")
            private val rows: Int = 0
    )

    class Facet(

            @SerializedName("field")
            private val field: String = "tags"

    )


}
