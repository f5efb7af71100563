/*
 * A group model whose label is computed once, on first read, from the default locale at that
 * moment.
 */
package de.codecentric.centerdevice.base.android.domain.model

import java.util.Locale

class GroupDomain(val groupId: String,
                       var groupName: String? = null,
                       var groupColor: Int=0,
                       val groupUsers :List<UserDomain> =emptyList()) {
    val label  : String by lazy {
        val locale = Locale.getDefault()
        // An id starting with ALL_USERS_ in any case gets a fixed label, German only for de or
        // de_DE. Other groups use the trimmed name, where a null name becomes "null".
        if(groupId.startsWith("ALL_USERS_",true)){
        if (locale == Locale.GERMAN || locale == Locale.GERMANY) "Interne Benutzer" else "Internal users"
        }else groupName.toString().trim()}
}
