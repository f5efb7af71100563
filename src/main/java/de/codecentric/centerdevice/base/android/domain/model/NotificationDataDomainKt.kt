/*
 * Returns the single key of documents when it has exactly one entry, and "" otherwise.
 */
@file:JvmName("NotificationDataDomainKt")

package de.codecentric.centerdevice.base.android.domain.model

val NotificationDataDomain.sharedDocumentId:String get() {
    return if(this.documents?.size==1)this.documents.keys.first()
    else ""
}
