/*
 * RxJava error consumer that only prints the received throwable's stack trace, without rethrowing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import io.reactivex.functions.Consumer

object OnAttachErrorConsumer7 : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
