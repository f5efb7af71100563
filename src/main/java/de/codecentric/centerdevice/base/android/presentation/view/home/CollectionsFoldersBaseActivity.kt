/*
 * Abstract base activity that holds one upload pair per instance, while its companion
 * PublishSubject of Int events is shared by every subclass instance.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home

import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity

import io.reactivex.subjects.PublishSubject

abstract class CollectionsFoldersBaseActivity : BaseActivity() {

    companion object {
        val createFolderSubject = PublishSubject.create<Int>()
    }

    var uploadPair: Pair<Int, String> = Pair(0, "")

}
