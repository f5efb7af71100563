/*
 * Handles an error from an Rx stream by printing its stack trace and nothing more.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview

import io.reactivex.functions.Consumer

internal object CollectionFragmentOnAttachConsumer7 : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
