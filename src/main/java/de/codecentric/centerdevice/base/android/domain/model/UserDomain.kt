package de.codecentric.centerdevice.base.android.domain.model

/**
 * Class for user domain model.
 *
 * @property userId Unique identifier for the user.
 * @property firstName First name of the user.
 * @property lastName Last name of the user.
 * @property email Email address of the user.
 * @property tenantId Tenant ID of the user.
 * @property role Role of the user.
 * @property status Status of the user.
 */
class UserDomain(
    val userId: String,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var tenantId: String? = null,
    var role: String? = null,
    var status: String? = null,
) {
    /**
     * Returns the label of the user, which is the concatenation of first name and last name,
     * or the email address if both first name and last name are empty.
     *
     * @return The label of the user.
     */
    val label: String get() = if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty())
        /**
         * Names made only of spaces don't count as empty, so they skip the email and give an empty
         * label. With one name set, trim drops the joining space, so "Ada" and null give "Ada".
         */
        email.orEmpty().trim()
    else
        "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
}
