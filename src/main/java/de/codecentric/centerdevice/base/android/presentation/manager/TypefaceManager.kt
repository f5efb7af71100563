/*
 * Loads typefaces from app assets, caching each in a shared map keyed by its exact asset path, and
 * can replace a static Typeface field by reflection so a custom font stands in for a default one.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Context
import android.graphics.Typeface
import timber.log.Timber
import java.util.HashMap

object TypefaceManager {
    private val typeFaces = HashMap<String, Typeface>()

    fun getTypeFace(context: Context, fontPath: String?): Typeface? {
        // A null path returns null without touching the cache.
        fontPath?.let {
            var tf: Typeface? = typeFaces.get(fontPath)
            if (tf == null) {
                try {
                    tf = Typeface.createFromAsset(context.assets, fontPath)
                    typeFaces.put(fontPath, tf)
                } catch (e: Exception) {
                    return null
                }
            }

            return tf
        }
        return null
    }

    fun overrideFont(context: Context, defaultFontNameToOverride: String, customFontFileNameInAssets: String) {
        try {
            val customFontTypeface = Typeface.createFromAsset(context.assets, customFontFileNameInAssets)
            // The field is looked up by the given name among Typeface's declared fields and set
            // with a null receiver, i.e. as a static field; any failure is only logged.
            val defaultFontTypefaceField = Typeface::class.java.getDeclaredField(defaultFontNameToOverride)
            defaultFontTypefaceField.isAccessible = true
            defaultFontTypefaceField.set(null, customFontTypeface)
        } catch (e: Exception) {
            val errorMessage = "Can not set custom font $customFontFileNameInAssets instead of $defaultFontNameToOverride"
            Timber.e(errorMessage, e)
        }
    }
}
