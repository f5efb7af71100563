/*
 * Bundles the REST and auth URLs, redirect URL, client id and secret, certificate strings and a
 * production flag.
 */
package de.codecentric.centerdevice.base.android.domain.model

class UrlConstantsDomain(
    val restUrl: String,
    val authUrl: String,
    val redirectUrl: String,
    val clientId: String,
    val clientSecret: String,
    val certificates: Array<String>,
    val isProduction: Boolean
)
