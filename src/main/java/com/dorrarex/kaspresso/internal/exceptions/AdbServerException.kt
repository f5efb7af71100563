/*
 * Unchecked exception whose message is always null and which is created without a cause.
 */
package com.dorrarex.kaspresso.internal.exceptions

public class AdbServerException : RuntimeException() {
    override val message: String? = null
}
