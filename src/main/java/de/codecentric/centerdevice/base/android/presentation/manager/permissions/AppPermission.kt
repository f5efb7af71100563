package de.codecentric.centerdevice.base.android.presentation.manager.permissions

/**
 * Base sealed class from which an entity needs to inherit from in order to be added as new permission.
 */
sealed class AppPermission(
    val requestCode: Int,
    val systemPermissions: List<String>,
    val rationaleMessage: Int,
    val deniedMessage: Int
) {

    /**
     * Only the four permissions listed here are mapped; any other code, including 16 for
     * READ_EXTERNAL_STORAGE, makes get return UNKNOWN_PERMISSION. mapOf keeps the last pair for a
     * repeated key, so every mapped subclass needs a distinct requestCode.
     */
    companion object {

        /**
         * Helper val which holds the permissions and their corresponding requestCode references
         */
        private val cachedPermissions = mapOf(
            getEntity(CAPTURE_IMAGE()),
            getEntity(CAPTURE_AND_UPLOAD_IMAGE_OR_FILE()),
            getEntity(DOWNLOAD_COLLECTION()),
            getEntity(DOWNLOAD_COLLECTION_LIST())
        )

        /**
         * Helper function used for parsing a AppPermission entity to mapped value
         * @return Pair<Int, AppPermission> which holds the entity keyed by its requestCode
         */
        private fun getEntity(permission: AppPermission) = permission.requestCode to permission

        /**
         * Mapping function which retrieves the saved permission in the [cachedPermissions]
         * @param requestCode the request code for which a permission is pursued
         *
         * @return [AppPermission] associated with the [requestCode]. Defaults to [UNKNOWN_PERMISSION] in case it doesn't exist
         */
        operator fun get(requestCode: Int): AppPermission {
            // The containsKey check guarantees the lookup below is non-null, so the !! cannot
            // throw.
            return if (cachedPermissions.containsKey(requestCode)) {
                cachedPermissions[requestCode]!!
            } else {
                UNKNOWN_PERMISSION
            }
        }
    }

}
