/*
 * Stateless string helpers: HTML to Spanned, byte counts to readable sizes, text built from
 * document lists, a time-based image name, and text shortening in both extension and Java-callable
 * forms.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.os.Build
import android.text.Html
import android.text.Spanned

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel

import java.text.DecimalFormat

object StringUtils {

    fun fromHtml(source: String): Spanned {
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older releases use the
        // one-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            source,
            Html.FROM_HTML_MODE_LEGACY
        )
        else Html.fromHtml(source)
    }

    fun getReadableSizeFromFile(reqSize: Long): String {
        val twoDecimalForm: DecimalFormat = DecimalFormat("0.00")
        val reqSizeFloat = reqSize.toFloat()
        val bytes = 1024f
        // Sizes under 1 MiB are shown in Kb: 1536 gives "1.50 Kb" and 1048576 gives "1.00 Mb".
        // Sizes of 1 TiB and above give "". DecimalFormat uses the default locale, so the decimal
        // separator may be a comma.
        return when {
            reqSizeFloat < bytes * 1024 -> {
                twoDecimalForm.format(reqSizeFloat / 1024) + " Kb"
            }
            reqSizeFloat < bytes * bytes * 1024 -> {
                twoDecimalForm.format(reqSizeFloat / (1024 * 1024)) + " Mb"
            }
            reqSizeFloat < bytes * bytes * bytes * 1024 -> {
                twoDecimalForm.format(reqSizeFloat / (1024 * 1024 * 1024)) + " Gb"
            }
            else -> ""
        }
    }

    fun getErrorMessageForNotDeletedDocuments(
        notDeletedDocumentsNames: List<String?>,
        message: String
    ): String {
        // Names are appended directly after message with no separator; null names are skipped.
        val ret = StringBuilder(message)
        for (name in notDeletedDocumentsNames) {
            if (name != null) {
                ret.append(name)
                ret.append("\n")
            }
        }
        return ret.toString()
    }

    fun getDocumentIds(documents: List<DocumentModel>): List<String> {
        val list = mutableListOf<String>()
        documents.forEach {
            list.add(it.documentId)
        }
        return list
    }

    fun getDocumentNames(local: List<DocumentModel>, withHeader: Boolean): String {
        val builder = StringBuilder()
        if (withHeader) {
            builder.append("Following documents are not deleted: \n")
        }
        for (documentModel in local) {
            builder.append(documentModel.fileName)
            builder.append("\n")
        }
        return builder.toString()
    }

    fun generateImageName(): String {
        //Used something simple to generate name
        val extravaganzaNumber =
            System.currentTimeMillis().toString().let { it.substring(it.length - 6) }
        // Uses the last six digits of epoch milliseconds, so names repeat every million
        // milliseconds and for calls within the same millisecond.
        return "IMG" + extravaganzaNumber + ".jpg"
    }

    fun String.abbreviate(maxLength: Int): String {
        // The result is exactly maxLength long: "abcdefgh" with 6 gives "abc...". For a longer
        // text, a maxLength below 3 passes a negative count to take, which throws.
        return if (length > maxLength) take(maxLength - 3) + "..." else this
    }

    /**
     * Renamed because this function and the extension above both compile to abbreviate(String,
     * int) in Java.
     */
    @JvmName("abbreviateText")
    fun abbreviate(text: String, maxLength: Int): String = text.abbreviate(maxLength)
}
