/*
 * Wraps a dimension string such as "240x240"; only the two companion factories can create
 * instances.
 */
package de.codecentric.centerdevice.base.android.presentation.util

class ImageResolution private constructor(val dimensions: String) {
    companion object {
        fun i240x240(): ImageResolution {
            return ImageResolution("240x240")
        }

        fun i1080x1080(): ImageResolution {
            return ImageResolution("1080x1080")
        }
    }
}
