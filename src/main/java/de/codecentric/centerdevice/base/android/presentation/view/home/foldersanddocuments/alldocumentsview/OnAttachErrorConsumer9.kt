/*
 * RxJava error consumer that only prints the stack trace; the error is not rethrown.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import io.reactivex.functions.Consumer

object OnAttachErrorConsumer9 : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
