/*
 * Maps group REST responses to GroupDomain objects, copying id, name and color; transformList
 * keeps the order of the responses.
 */
package de.codecentric.centerdevice.base.android.data.repository.domainmappers

import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain

class GroupDomainMapper {

    fun transformList(responses: List<GroupResponse>) = responses.map { transform(it) }.toList()

    fun transform(response: GroupResponse) = GroupDomain(response.groupId).apply {
        this.groupName = response.name
        this.groupColor = response.color
    }
}
