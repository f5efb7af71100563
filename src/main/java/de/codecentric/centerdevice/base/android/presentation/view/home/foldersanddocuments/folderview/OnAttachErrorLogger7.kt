package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview

import io.reactivex.functions.Consumer

/**
 * An RxJava Consumer for errors; it prints the stack trace of each throwable passed in.
 */
internal object OnAttachErrorLogger7 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
