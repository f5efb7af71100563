/*
 * Turns a document's representation strings into booleans; Java sees these functions as static
 * methods of DocumentRepresentationsResponseKt.
 */
@file:JvmName("DocumentRepresentationsResponseKt")

package de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse

/**
 * A null representations object or a null field gives false, and because ignoreCase is false, YES
 * also gives false.
 */
fun DocumentResponse.isJpg(): Boolean = representations?.jpg.equals("yes", false)
fun DocumentResponse.isPng(): Boolean = representations?.png.equals("yes", false)
fun DocumentResponse.isMp4(): Boolean = representations?.mp4.equals("yes", false)
fun DocumentResponse.isPdf(): Boolean = representations?.pdf.equals("yes", false)
fun DocumentResponse.isFulltext(): Boolean = representations?.fulltext.equals("yes", false)
