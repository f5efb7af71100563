/*
 * Holder for the ids that a delete did and did not remove.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses

class DeleteResponseData {

    var deleted: List<String>

    var notDeleted: List<String>

    /**
     * Starts both lists empty so neither is null before they are filled.
     */
    constructor() {
        deleted = ArrayList()
        notDeleted = ArrayList()
    }

    /**
     * Keeps the passed lists themselves, so later changes to them show through.
     */
    constructor(del: List<String>, notDel: List<String>) {
        deleted = del
        notDeleted = notDel
    }
}
