/*
 * Unchecked exception whose message is always null and which is created without a cause.
 */
package com.dorrarex.kaspresso.compose.pack.branch

class ComposeBuilderException : RuntimeException() {

    override val message: String? = null
}
