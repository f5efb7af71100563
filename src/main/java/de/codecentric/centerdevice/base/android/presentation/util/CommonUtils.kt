/*
 * Top-level helpers and extensions for Android presentation code: view visibility, colours,
 * drawables, date and byte-size text, toasts and snackbars, the clipboard, menu fonts, dp-to-pixel
 * conversion, text spans and measure specs. Several helpers exist both as a plain function and as
 * an extension, and the wrapper forms delegate to a single body, with @JvmName setting the names
 * Java callers see. All toast helpers end in the reified Context.showMessage(String), which the
 * resource-id and Fragment forms call. Fonts come from an asset path stored in a string resource
 * and are applied either to a TextView or through CustomTypefaceSpan.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import de.landbw.izlbw.izmyshare.android.R

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

inline fun <reified T : Context> T.isNetworkAvailable(): Boolean {
    // Returns false when there is no active network at all, and true while that network is
    // connected or still connecting.
    val mgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = mgr.activeNetworkInfo
    return network != null && network.isConnectedOrConnecting
}

fun String.isSearchable(): Boolean {
    // Example: "ab" gives false and "abc" gives true.
    return this.length >= 3
}


@Suppress("DEPRECATION")
fun Context.drawable(drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}

fun makeVisible(view: View?) {
    view?.visibility = View.VISIBLE
}

fun makeGone(view: View?) {
    view?.visibility = View.GONE
}

fun makeInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

/**
 * The same three as extensions, e.g. view.makeGone().
 */
@JvmName("makeVisibleExt")
fun View?.makeVisible() = makeVisible(this)

@JvmName("makeGoneExt")
fun View?.makeGone() = makeGone(this)

@JvmName("makeInvisibleExt")
fun View?.makeInvisible() = makeInvisible(this)

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}


/**
 * An empty list hides the view with GONE, so it takes no layout space; any other list, whatever
 * its contents, shows it.
 */
fun View.updateVisibilityFor(list: List<Any>) {
    when {
        list.isEmpty() -> {
            makeGone(this)
        }
        else -> {
            makeVisible(this)
        }
    }
}

fun Activity.color(@ColorRes color: Int) = ContextCompat.getColor(this, color)
fun Context.color(@ColorRes color: Int) = ContextCompat.getColor(this, color)
@JvmName("colorIn")
fun color(context: Context, @ColorRes color: Int) = ContextCompat.getColor(context, color)


fun getDateStringForDocDetails(date: Date?, ctx: Context): String {
    val string_dateAtUm = ctx.getString(R.string.date_at_or_um)
    // The localized word is wrapped in single quotes so SimpleDateFormat prints it as literal text
    // between the date and the time, for example "dd.MM.yyyy", then the word, then "HH:mm".
    val sdf = SimpleDateFormat("dd.MM.yyyy '$string_dateAtUm' HH:mm", Locale.getDefault())
    return sdf.format(date)
}

fun getTimeFromDate(date: Date?): String {
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    return sdf.format(date)
}

fun Date.getDateString(): String {
    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    return sdf.format(this)
}

/**
 * The date in the device's own date format, as the date headers of the lists show it.
 */
fun Date.getDateString(context: Context): String = android.text.format.DateFormat.getDateFormat(context).format(this)

fun String.getFirstLetterUpperCase(): String {
    // Requires a non-empty string, because substring(0, 1) throws on "". Only the first character
    // is returned, upper-cased with the default locale, so "anna" gives "A".
    return this.substring(0, 1).toUpperCase()
}

fun String.getUploadName(): String {
    // For "a/b/c.pdf" this returns "c.pdf". With no slash, lastIndexOf gives -1, the start index
    // becomes 0, and the whole string is returned.
    return this.substring(this.lastIndexOf('/') + 1)
}

fun Intent.getStringExtraSafe(key: String, defaultValue: String): String {
    val value = getStringExtra(key)
    return value ?: defaultValue
}

/**
 * The number is printed with one decimal in the given locale, so the decimal separator follows
 * that locale.
 */
fun humanReadableByteCount(locale: Locale, bytes: Long, si: Boolean): String {
    val unit = if (si) 1000 else 1024
    // Values below one unit are printed as whole bytes, for example "999 B".
    if (bytes < unit) return "$bytes B"
    // exp is the whole power of the unit that fits into bytes. For 1536 with si false:
    // log(1536)/log(1024) is about 1.06, so exp is 1.
    val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble())).toInt()
    // The prefix letter is chosen by exp, and "i" is appended for binary units. 1536 gives "1.5
    // KiB" with si false, and with si true it gives "1.5 kB".
    val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i"
    return String.format(
        locale,
        "%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), pre
    )
}

@SuppressLint("ResourceType")
inline fun <reified T : Context> T.showMessage(message: String) {
    val toast = Toast.makeText(WeakReference(this).get(), message, Toast.LENGTH_SHORT)
    // The font's asset path is read from a string resource. The ?. calls skip the font when the
    // toast has no view or the view has no message TextView, and the toast is still shown.
    val typeface = Typeface.createFromAsset(assets, getString(R.string.fonts_lato_regular))
    (toast.view?.findViewById(android.R.id.message) as TextView?)?.typeface = typeface
    toast.show()
}

/**
 * This function returns a Snackbar with the provided parameters
 */
fun Context.getSnackBar(
    view: View,
    message: String,
    duration: Int
): Snackbar {
    val builder = Snackbar.make(view, message, duration)
    val sbView = builder.view as? Snackbar.SnackbarLayout
    // The accent background and the white text are applied only when the view is a SnackbarLayout.
    // The snackbar is returned without being shown, so the caller must call show().
    sbView?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_accent))
    sbView?.findViewById<TextView>(de.codecentric.centerdevice.base.android.R.id.snackbar_text)?.setTextColor(Color.WHITE)
    return builder
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is stored as plain text under a fixed label.
    val clip = ClipData.newPlainText("Copied Public Link", text)
    clipboard.setPrimaryClip(clip)
}

inline fun <reified T : Context> T.showMessage(@StringRes resId: Int) {
    this.showMessage(getString(resId))
}

/**
 * The two above for callers that pass the context, e.g. showMessage(applicationContext, text).
 */
@JvmName("showMessageIn")
fun showMessage(context: Context, message: String) = context.showMessage(message)

@JvmName("showMessageIn")
fun showMessage(context: Context, @StringRes resId: Int) = context.showMessage(resId)

@JvmName("showMessageIn")
fun showMessage(fragment: Fragment, message: String) = fragment.showMessage(message)

@JvmName("showMessageIn")
fun showMessage(fragment: Fragment, @StringRes resId: Int) = fragment.showMessage(resId)

/**
 * common method to show message from fragment
 */
fun Fragment.showMessage(@StringRes resId: Int) {
    // A toast is shown only while userVisibleHint is true. requireContext throws when the fragment
    // is not attached.
    if (userVisibleHint) {
        requireContext().showMessage(getString(resId))
    }
}

/**
 * common method to show message from fragment
 */
fun Fragment.showMessage(message: String) {
    if (userVisibleHint) {
        requireContext().showMessage(message)
    }
}

/**
 * apply font style for menu items
 */
fun applyCustomFont(activity: Activity, menu: Menu) {
    val typeface = Typeface.createFromAsset(activity.assets, activity.getString(R.string.fonts_lato_regular))
    // Only the items directly in this menu are visited, not items in submenus. Each title is
    // replaced by a SpannableString whose typeface span covers the whole title.
    for (i in 0 until menu.size()) {
        val menuItem = menu.getItem(i)
        val spannableString = SpannableString(menuItem.title)
        val customTypefaceSpan = CustomTypefaceSpan("", typeface)
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        menuItem.title = spannableString
    }
}

fun getBigNotificationIcon(context: Context): Bitmap {
    val bmp: Bitmap
    val options = BitmapFactory.Options()
    // RGB_565 stores two bytes per pixel and has no alpha channel, which halves the memory of the
    // default ARGB_8888.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    bmp = BitmapFactory.decodeResource(context.resources, R.drawable.launcher_icon, options)
    return bmp
}

fun ViewGroup.getDimen(@DimenRes resId: Int): Int {
    // getDimensionPixelOffset converts the dimension to pixels and truncates the fraction.
    return context.resources.getDimensionPixelOffset(resId)
}

fun ViewGroup.dpToPx(valueInDp: Int): Int {
    val metrics = context.resources.displayMetrics

    // The scale is the screen's horizontal dpi divided by 160 and the result is rounded. With xdpi
    // 320, 10 dp gives 20 px.
    return Math.round(valueInDp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
}

/**
 *  convert DP (density-independent px) to PX (physical pixels)
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * dp to px as [px] does, called as getPx(46), 46.getPx() or 46.getPx.
 */
@JvmName("getPxFor")
fun getPx(dp: Int): Int = dp.px

@JvmName("getPxOf")
fun Int.getPx(): Int = px

val Int.getPx: Int
    get() = px


//region TextSpannable
fun CharSequence.toSpannable(): SpannableString {
    // The whole text gets a span whose object is the SPAN_INTERMEDIATE value.
    return span(this, Spannable.SPAN_INTERMEDIATE)
}

fun CharSequence.makeUnderline(): SpannableString {
    return span(this, UnderlineSpan())
}

/**
 * A String is wrapped in a new SpannableString, an existing SpannableString is marked in place and
 * returned, and any other CharSequence is copied into a new SpannableString. The span always covers
 * the whole text.
 */
private fun span(textSpan: CharSequence, what: Any): SpannableString {
    val spannable = if (textSpan is String) SpannableString(textSpan) else textSpan as? SpannableString ?: SpannableString(textSpan)
    spannable.setSpan(what, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
//endregion TextSpannable

fun calculateSize(measureSpec: Int, desiredSize: Int): Int {
    val resultSize: Int
    val specMode = MeasureSpec.getMode(measureSpec)
    val specSize = MeasureSpec.getSize(measureSpec)
    resultSize = when (specMode) {
        // AT_MOST caps the desired size, so a spec of 200 with 300 desired gives 200. EXACTLY
        // always returns the spec size, and UNSPECIFIED returns the desired size.
        MeasureSpec.AT_MOST -> Math.min(desiredSize, specSize)
        MeasureSpec.EXACTLY -> specSize
        else -> desiredSize
    }
    return resultSize
}

@Suppress("NOTHING_TO_INLINE")
inline infix fun <T> Boolean.then(value: T): T? {
    // Example: true then "x" gives "x", and false then "x" gives null.
    return if (this) {
        value
    } else null
}
