/*
 * Builds a share chooser that leaves out the given packages. The extension first finds activities
 * for a bare intent carrying only the prototype's action and type. It drops forbidden packages,
 * sorts the rest by label, and clones the prototype once per target with an explicit component.
 * IntentUtils exposes the same call as a static method.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.util.Comparator
import java.util.HashMap

@Suppress("unused")
fun Context.createFilteredIntentChooser(prototype: Intent, forbiddenChoices: Array<String>, title: Int): Intent {
    val targetedShareIntents = mutableListOf<Intent>()
    val intentMetaInfo = mutableListOf<HashMap<String, String>>()

    // Only action and type are copied, so matching ignores the prototype's data and extras.
    val dummyIntent = Intent(prototype.action)
    dummyIntent.type = prototype.type

    val resInfo = packageManager.queryIntentActivities(dummyIntent, 0)

    if (resInfo.isNotEmpty()) {
        for (resolveInfo in resInfo) {
            if (resolveInfo.activityInfo ==  null || forbiddenChoices.contains(resolveInfo.activityInfo.packageName)) continue

            val info = hashMapOf<String, String>()
            info["packageName"] = resolveInfo.activityInfo.packageName
            info["className"] = resolveInfo.activityInfo.name
            info["simpleName"] = resolveInfo.activityInfo.loadLabel(packageManager).toString()

            intentMetaInfo.add(info)
        }

        if (intentMetaInfo.isNotEmpty()) {
            // Sorting by the user-visible label sets the order in which the targets are listed.
            intentMetaInfo.sortWith(Comparator { lhs, rhs -> (lhs["simpleName"] as String).compareTo(rhs.get("simpleName") as String) })

            for (metaInfo in intentMetaInfo) {
                val targetedShareIntent = prototype.clone() as Intent
                targetedShareIntent.setPackage(metaInfo["packageName"])
                targetedShareIntent.setClassName(metaInfo["packageName"] as String, metaInfo["className"] as String)
                targetedShareIntents.add(targetedShareIntent)
            }

            // The last target becomes the chooser's main intent and the others go in
            // EXTRA_INITIAL_INTENTS; for example, sorted [A, B, C] passes C as main and [A, B] as
            // extras.
            val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(targetedShareIntents.size - 1), getString(title))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())
            return chooserIntent
        }
    }

    // Reached when nothing resolves or every match is forbidden: a plain chooser over the
    // unfiltered prototype.
    return Intent.createChooser(prototype, getString(title))
}

/**
 * [createFilteredIntentChooser] for callers that use the Java-style form.
 */
object IntentUtils {

    @JvmStatic
    fun createFilteredIntentChooser(context: Context, prototype: Intent, forbiddenChoices: Array<String>, title: Int): Intent =
        context.createFilteredIntentChooser(prototype, forbiddenChoices, title)
}
