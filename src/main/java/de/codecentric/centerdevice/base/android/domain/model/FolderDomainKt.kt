@file:JvmName("FolderDomainKt")

package de.codecentric.centerdevice.base.android.domain.model

/**
 * Null input, or input with only blank entries, gives "". Entries are not escaped, so a comma
 * inside an id stays in the output.
 */
fun getPathIdsToCSVString(list: List<String>?): String {
	val it = list?: emptyList()
	// The fold builds ",a,b" from ["a", " ", "b"]; removePrefix then drops the leading comma.
	return it.filter { it.isNotBlank() }.fold("") { acc, i -> "$acc,$i"}
		.removePrefix(",")
		.removeSuffix(",")
}
