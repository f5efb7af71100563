/*
 * Combines the double-tap and gesture callbacks into one listener type.
 */
package com.solvalio.viewer.listeners;

import android.view.GestureDetector;

public interface OnGestureListenerExt extends GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
}
