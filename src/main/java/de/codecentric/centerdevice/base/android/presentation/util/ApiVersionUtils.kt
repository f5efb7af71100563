package de.codecentric.centerdevice.base.android.presentation.util

import android.os.Build

/**
 * Check if the API currently called on is Lollipop or below.
 *
 * The pattern this utils function should be used in is the following:
 * ```
 * if(!isLollipopOrBellow()) {
 *    ...
 * } else {
 *    ...
 * }
 * ```
 * or
 * ```
 * if(isLollipopOrBellow()) {
 *    ...
 * } else {
 *    ...
 * }
 * ```
 * where the "..." contains the respective implementation block with the API condition
 */
fun isLollipopOrBellow(): Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP
