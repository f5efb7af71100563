/*
 * Models the kinds of tag screen action as a closed set of singletons, each pairing an action
 * string with the bundle key its data travels under. from() maps an incoming action string back to
 * its object, and any string other than the two known ones falls to UnknownTagAction, so callers
 * can branch on the is-predicates instead of comparing strings.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

sealed class TagAction(val action: String, val bundleDataKey: String) {
    object SelectTagsAction : TagAction(
        action = "select_tags_action",
        bundleDataKey = "preselected_tags_key"
    ) {
        override fun isSelectionAction(): Boolean = true
        override fun isTagDocumentsAction(): Boolean = false
        override fun isUnknown(): Boolean = false
    }

    object TagDocumentsAction : TagAction(
        action = "tag_documents_action",
        bundleDataKey = "documents_key"
    ) {
        override fun isSelectionAction(): Boolean = false
        override fun isTagDocumentsAction(): Boolean = true
        override fun isUnknown(): Boolean = false
    }

    object UnknownTagAction : TagAction(
        action = "unknown_tag_action",
        bundleDataKey = "no_data"
    ) {
        override fun isSelectionAction(): Boolean = false
        override fun isTagDocumentsAction(): Boolean = false
        override fun isUnknown(): Boolean = true
    }

    /**
     * Uses the runtime class name, so each object prints its own name.
     */
    override fun toString(): String {
        return "${this::class.java.simpleName}(" +
            "action='$action', bundleDataKey='$bundleDataKey')"
    }

    abstract fun isSelectionAction(): Boolean
    abstract fun isTagDocumentsAction(): Boolean
    abstract fun isUnknown(): Boolean

    companion object {
        /**
         * Matching is exact and case-sensitive; an empty or differently cased string yields
         * UnknownTagAction.
         */
        fun from(action: String): TagAction = when (action) {
            TagDocumentsAction.action -> TagDocumentsAction
            SelectTagsAction.action -> SelectTagsAction
            else -> UnknownTagAction
        }
    }
}
