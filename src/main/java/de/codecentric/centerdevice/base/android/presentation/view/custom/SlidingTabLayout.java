/*
 * Keeps a horizontally scrolling strip of TextView tabs in step with a ViewPager. setViewPager
 * builds the tabs from the adapter and registers an inner listener; while the pager moves, the
 * listener passes page and offset to the strip, which redraws the indicator between two tabs, and
 * scrolls the row so the selected tab stays near the left edge. Settings such as distributeEvenly
 * and content descriptions take effect only when the tabs are built, so they belong before
 * setViewPager.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager, one per page, titled by the adapter's page titles. The selected
 * tab is underlined by an indicator that follows the pager while it scrolls. Written in Java so that
 * callers may use both setDistributeEvenly(..) and distributeEvenly = ...
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Room left before the selected tab when the row is scrolled, so part of the previous tab
     * stays visible; converted to pixels once in the constructor.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    /**
     * E.g. on a display of density 3, 24dp becomes 72 pixels.
     */
    private final int titleOffset;
    /**
     * The only child of this scroll view; every tab is a child of it, so child indexes match page
     * positions.
     */
    private final SlidingTabStrip tabStrip;

    private boolean distributeEvenly;
    private ViewPager viewPager;
    /**
     * Keyed by tab position; positions without an entry get no description.
     */
    private SparseArray<String> contentDescriptions = new SparseArray<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to at least the scroll view's width, which gives the
        // weights of distributeEvenly room to share, so a few tabs fill the row instead of
        // bunching at the left.
        setFillViewport(true);
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Takes the array itself, not a copy, and it must hold at least one colour, since onDraw
        // picks by position modulo its length: with two colours, tab 0 uses the first, tab 1 the
        // second and tab 2 the first again.
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    public boolean getDistributeEvenly() {
        return distributeEvenly;
    }

    /**
     * Set before setViewPager: every tab then gets the same width.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public SparseArray<String> getContentDescriptions() {
        return contentDescriptions;
    }

    /**
     * Content descriptions by tab position, applied when the tabs are built.
     */
    public void setContentDescriptions(SparseArray<String> contentDescriptions) {
        this.contentDescriptions = contentDescriptions;
    }

    /**
     * Builds one tab per page of the pager's current adapter and follows its scrolling.
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs go first, so calling again with another pager rebuilds the row, and a null
        // pager leaves it empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            // Built from the adapter's count at this moment; pages added to the adapter later get
            // no tab unless setViewPager is called again, and a pager without an adapter gets no
            // tabs.
            populateTabStrip();
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // LinearLayout.LayoutParams, because populateTabStrip casts to that type to set weights.
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // E.g. density 2 gives 32 pixels of padding on every side.
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = createDefaultTabView(getContext());
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Zero width with weight 1 lets LinearLayout split the whole row equally, e.g. 3
                // tabs in a 900 pixel row get 300 pixels each whatever their titles.
                lp.width = 0;
                lp.weight = 1;
            }
            tabView.setText(adapter.getPageTitle(i));
            final int position = i;
            // A tap only changes the pager's page; the registered listener then moves the
            // indicator and marks the tab as selected.
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            String description = contentDescriptions.get(i, null);
            if (description != null) {
                tabView.setContentDescription(description);
            }
            tabStrip.addView(tabView);
            // Marks the current page's tab from the start; afterwards onPageSelected keeps the
            // selection up to date.
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Brings the current page's tab into view when the layout joins a window.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        // Ignores positions without a tab, e.g. a page reported while no tabs have been built.
        if (tabIndex < 0 || tabIndex >= tabStrip.getChildCount()) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        // The target is the tab's left edge moved on by the part of the scroll in progress, so the
        // row glides with the pager.
        int targetScrollX = selectedChild.getLeft() + positionOffset;
        if (tabIndex > 0 || positionOffset > 0) {
            // Only the first tab at rest scrolls flush to 0; in every other case titleOffset of
            // the previous tab stays in view, e.g. a tab at left 400 with offset 0 and a 48 pixel
            // titleOffset scrolls to 352.
            targetScrollX -= titleOffset;
        }
        scrollTo(targetScrollX, 0);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * The last scroll state the pager reported, read by onPageSelected.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position < 0 || position >= tabStrip.getChildCount()) {
                return;
            }
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // The share of the current tab's width to scroll on, e.g. halfway (0.5) off a 200
            // pixel tab adds 100 pixels.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While dragging or settling, onPageScrolled moves the indicator and the row frame by
            // frame; only at rest does this method move them itself, straight to the new page.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Updated in every case, so at most one tab reads as selected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
        }
    }

    /**
     * The row holding the tabs; draws the indicator under the selected one.
     */
    private static class SlidingTabStrip extends LinearLayout {
        private static final int INDICATOR_THICKNESS_DIPS = 3;

        private final Paint indicatorPaint = new Paint();
        /**
         * Converted from 3dp once, e.g. 9 pixels at density 3.
         */
        private final int indicatorThickness;
        /**
         * A single default colour, used for every tab until setSelectedIndicatorColors replaces
         * the array.
         */
        private int[] indicatorColors = {0xFF33B5E5};
        private int selectedPosition;
        /**
         * 0 at rest, growing towards 1 while the pager moves on to the next page.
         */
        private float selectionOffset;

        SlidingTabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the indicator would never be
            // drawn.
            setWillNotDraw(false);
            indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (getChildCount() == 0) {
                return;
            }
            // Clamped, so a position left over from a larger set of tabs still draws under the
            // last tab.
            View selectedTitle = getChildAt(Math.min(selectedPosition, getChildCount() - 1));
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                View nextTitle = getChildAt(selectedPosition + 1);
                // A linear blend between the current and the next tab, e.g. offset 0.25 from left
                // 0 towards left 200 gives 50; the right edge blends the same way, so the width
                // also changes between tabs of different widths.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1f - selectionOffset) * right);
            }
            indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
            // A bar indicatorThickness high along the bottom edge of the row.
            canvas.drawRect(left, getHeight() - indicatorThickness, right, getHeight(), indicatorPaint);
        }
    }
}
