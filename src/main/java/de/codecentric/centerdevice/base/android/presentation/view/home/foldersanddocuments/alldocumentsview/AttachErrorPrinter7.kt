/*
 * RxJava error consumer whose only action is printing the stack trace.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview

import io.reactivex.functions.Consumer

internal object AttachErrorPrinter7 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
