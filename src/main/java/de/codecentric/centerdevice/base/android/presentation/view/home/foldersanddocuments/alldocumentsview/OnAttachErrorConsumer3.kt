/*
 * RxJava error consumer that only prints the throwable's stack trace to standard error.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import io.reactivex.functions.Consumer

object OnAttachErrorConsumer3 : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
