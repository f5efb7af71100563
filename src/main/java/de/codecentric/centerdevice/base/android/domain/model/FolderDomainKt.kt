/*
 * Joins the non-blank ids with commas and treats null as empty, so ["a", " ", "b"] gives "a,b".
 */
@file:JvmName("FolderDomainKt")

package de.codecentric.centerdevice.base.android.domain.model

fun List<String>?.getPathIdsToCSVString(): String {
	val it = this?: emptyList()
	return it.filter { it.isNotBlank() }.fold("") { acc, i -> "$acc,$i"}
		.removePrefix(",")
		.removeSuffix(",")
}
