package de.codecentric.centerdevice.base.android.presentation.view.home.pagers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A custom pager that ignores touch events while it shows the first page
 * and has no child views attached yet, so they reach the views beneath it.
 * */


internal class HomePager : ViewPager {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // While page zero is still empty, returning false lets touches fall through to the views
    // beneath instead of being consumed by the pager.
    if (currentItem == 0 && childCount == 0) {
      return false
    }

    return super.onTouchEvent(event)
  }

  override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    // Uses the same condition as onTouchEvent, so the pager doesn't intercept drags meant for the
    // views below.
    if(currentItem == 0 && childCount == 0){
      return false
    }
    return super.onInterceptTouchEvent(event)
  }
}
