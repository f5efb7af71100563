/*
 * Base64-encodes client credentials for a Basic auth header, and converts hex certificate
 * fingerprints into sha1/ pins. Both results have no line breaks.
 */
package de.codecentric.centerdevice.base.android.data.utils

import android.util.Base64

/**
 * Encodings the REST clients need for their headers and certificate pins.
 */
object DataUtils {

    /**
     * Base64 of "clientId:clientSecret" for the Basic auth header of the token calls.
     */
    @JvmStatic
    fun getCredentialsEncoded(clientSecret: String, clientId: String): String =
            Base64.encodeToString("$clientId:$clientSecret".toByteArray(), Base64.NO_WRAP)

    /**
     * Turns a SHA-1 fingerprint in hex ("64 FA 7F ...") into a pin for the CertificatePinner.
     */
    @JvmStatic
    fun getFingerPrintEncoded(fingerprint: String): String {
        // Only spaces are removed, so every two remaining characters form one byte. Other
        // separators, such as colons, stay in the string.
        val hex = fingerprint.replace(" ", "")
        // Each pair of hex digits becomes one byte: "A1FF" gives 161 and 255, which toByte stores
        // as -95 and -1. An odd trailing digit is dropped by length / 2, and a non-hex pair throws
        // NumberFormatException.
        val bytes = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        // NO_WRAP keeps the encoded pin on a single line after the "sha1/" prefix.
        return "sha1/" + Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
