/*
 * Keeps the home list's first visible position, its item count and the display rotation captured
 * at start in a HomeRestorationModel. It writes that model into a Bundle under the tag given to
 * setTag and reads it back. Callers can then ask isRotated whether the restored state came from
 * another rotation. setTag has to run before saveState and restoreSavedState, because the tag is
 * the Bundle key.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration

import android.os.Bundle
import android.view.WindowManager
import timber.log.Timber

class HomeRestorationHelper(private val windowManager: WindowManager) {

    private var tag: String? = null

    private var startRotation: Int = -1
    private var model: HomeRestorationModel? = HomeRestorationModel()

    private val currentRotation: Int
        get() = windowManager.defaultDisplay.rotation

    /**
     * True when no model came back (getParcelable gives null for a missing key) or when the saved
     * orientation differs from the rotation recorded by setOnStartRotation; for example, saved 0
     * and start 1 gives true.
     */
    val isRotated: Boolean
        get() = model == null || model?.orientation != startRotation

    val positionInList: Int get() {
        return model?.listPosition ?: 0
    }

    /**
     * A fresh model holds -1, so the getter returns 50 until saveState or the setter stores a real
     * size.
     */
    var itemsSize: Int get() {
        return if (model != null && model!!.listSize != -1)
            model!!.listSize
        else
            50
    }
    set(value) {
        model?.apply { listSize = value }
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setOnStartRotation() {
        this.startRotation = currentRotation
    }

    fun saveState(outStateParam: Bundle?, firstVisibleItemPosition: Int, listSize: Int) {
        model?.apply {
            this.listSize = listSize
            this.listPosition = firstVisibleItemPosition
            // Stores the start rotation, not the live one, so after a restore isRotated compares
            // two start rotations.
            this.orientation = startRotation
        }
        outStateParam?.putParcelable(tag, model)
    }

    fun restoreSavedState(stateParam: Bundle?) {
        stateParam?.let {
            // The model is replaced only when a tag is set; a missing key leaves model null, which
            // isRotated then reports as rotated.
            tag?.let { model = stateParam.getParcelable(it) }
        }
        Timber.e(tag)
    }

    fun resetRotationAndListRelatedValues() {
        model?.apply {
            orientation = -1
            listPosition = 0
            // Unlike a new model, listSize resets to 50, the same fallback the getter returns, and
            // listPosition resets to 0.
            listSize = 50
        }
        startRotation = -1
    }

    companion object

}
