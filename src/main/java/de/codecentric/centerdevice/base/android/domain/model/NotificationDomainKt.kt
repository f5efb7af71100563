/*
 * Notification epoch milliseconds; current time substitutes for a missing timestamp.
 */
@file:JvmName("NotificationDomainKt")

package de.codecentric.centerdevice.base.android.domain.model

val NotificationDomain.timeInMilliseconds: Long
    get() = timestamp?.time ?: System.currentTimeMillis()
