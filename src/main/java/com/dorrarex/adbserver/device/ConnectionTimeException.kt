/*
 * Unchecked exception whose message is always null and which is created without a cause.
 */
package com.dorrarex.adbserver.device

public class ConnectionTimeException : RuntimeException() {
    override val message: String? = null
}
