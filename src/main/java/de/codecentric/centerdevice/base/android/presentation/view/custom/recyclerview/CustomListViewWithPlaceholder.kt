/*
 * A list widget that inflates a recycler view beside a placeholder frame and shows one or the
 * other: the list when its adapter has items, the frame otherwise. The frame holds either a
 * loading bar or an empty-state view. Adapter data changes reach updateViews through the recycler
 * view's data observer, which is wired to this view in onFinishInflate. showLoading and
 * hideLoading set isLoadingInProgress and swap the frame's content. While that flag is set,
 * visibility stays as it is. setLayoutManager switches between a linear and a grid manager, each
 * time installing a fresh endless-scroll listener that asks the callback for more items.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.exception.RecyclerViewEmptyPlaceholderNotDefinedException
import de.codecentric.centerdevice.base.android.presentation.util.EndlessRecyclerViewScrollListener
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.custom.LoadingProgressBar
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class CustomListViewWithPlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        RelativeLayout(context, attrs, defStyle), CustomRecyclerViewDataChangeCallback, LayoutManagerCallback {

    companion object {
        private val COLUMNS_LANDSCAPE_MODE = 4
        private val COLUMNS_PORTRAIT_MODE = 2

        // Orientation codes returned by getRotation
        private val ORIENTATION_PORTRAIT = 98
        private val ORIENTATION_LANDSCAPE = 99
    }

    /**
     * Filled in init from the required placeholder attribute; hideLoading puts this view back into
     * the frame.
     */
    private var emptyPlaceholder: View? = null
    private var callback: CustomListViewCallback? = null
    private var loadingBar: LoadingProgressBar? = null
    private var linearLayoutManager: CustomLinearManager = CustomLinearManager(context)
    private val gridLayoutManager: CustomGridManager
    var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * One-shot flag: the next onItemsLoaded scrolls to the top and clears it.
     */
    var scrollToTop: Boolean = false
    var isLoadingInProgress: Boolean = false

    /**
     * Looked up by id on every access; it is null in edit mode, where the layout is never
     * inflated.
     */
    val recyclerView: CustomRecyclerView?
        get() = this.findViewById<CustomRecyclerView>(BaseR.id.custom_recycler_view)

    /**
     * First visible row from whichever manager is attached, or 0 when there is no recycler view.
     */
    val listPosition: Int
        get() {
            val recyclerView = recyclerView
            if (recyclerView != null) {
                return getFirstVisiblePosition(recyclerView)
            }
            return 0
        }

    val numOfColumns: Int

    init {

        // Edit mode skips inflation and the placeholder check, so previews work without the
        // attribute.
        if (!isInEditMode) {
            setViews(context, attrs)
        }
        linearLayoutManager.setManagerCallback(this)
        // Fixed for the view's lifetime, and must be set before the grid manager below, which
        // takes it: 4 columns if the display was rotated 90 or 270 degrees at construction, 2
        // otherwise.
        numOfColumns = if (isLandscapeMode(context)) COLUMNS_LANDSCAPE_MODE else COLUMNS_PORTRAIT_MODE
        gridLayoutManager = CustomGridManager(context, numOfColumns)
        gridLayoutManager.setManagerCallback(this)
    }

    /**
     * The recycler view exists only after inflation; the data callback set here must come before
     * any setAdapter call, and the loading bar created here enables the placeholder swaps.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView?.setDataChangeCallback(this)
        loadingBar = LoadingProgressBar(context)
    }

    fun setContentDescription(contentDesc: String) {
        recyclerView?.setContentDescription(contentDesc)
    }

    private fun setViews(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.recycler_view_with_placeholder, this)
        initEmptyPlaceholder(context, attrs)
    }

    private fun initEmptyPlaceholder(context: Context, attrs: AttributeSet?) {
        // Index 0 is the placeholder layout; the -1 default makes getPlaceholderEmptyView throw,
        // so construction fails without it.
        val typedArray = context.obtainStyledAttributes(attrs, BaseR.styleable.CustomListViewWithPlaceholder)
        val emptyPlaceholderId = typedArray.getResourceId(0, -1)
        emptyPlaceholder = getPlaceholderEmptyView(emptyPlaceholderId, context)
        typedArray.recycle()
    }

    @Throws(RecyclerViewEmptyPlaceholderNotDefinedException::class)
    private fun getPlaceholderEmptyView(placeholerId: Int, context: Context): View {
        if (placeholerId >= 0) {
            return View.inflate(context, placeholerId, null)
        } else {
            throw RecyclerViewEmptyPlaceholderNotDefinedException("CustomListViewWithPlace")
        }
    }

    fun setCallback(callback: CustomListViewCallback) {
        this.callback = callback
    }

    override fun onUpdateViews() {
        updateViews()
    }

    /**
     * False both without an adapter and with zero items, so updateViews shows the placeholder for
     * either; itemCount 3 shows the list instead.
     */
    private fun areThereItemsToBeShown(): Boolean {
        val itemsNumbers: Int?
        if (recyclerView?.adapter != null) {
            itemsNumbers = recyclerView?.adapter?.itemCount
            return itemsNumbers!! > 0
        } else {
            return false
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView?.setAdapter(adapter)
    }

    private fun updateViews() {
        if (!isLoadingInProgress) {
            if (areThereItemsToBeShown()) {
                findViewById<FrameLayout>(BaseR.id.custom_recycler_view_placeholder).makeGone()
                recyclerView?.makeVisible()
            } else {
                findViewById<FrameLayout>(BaseR.id.custom_recycler_view_placeholder).makeVisible()
                recyclerView?.makeGone()
            }
        }
    }

    fun setLoadingBarText(loadingBarText: String) {
        loadingBar?.setLabel(if (loadingBarText.isEmpty()) context.getString(R.string.common_loading_message) else loadingBarText)
    }

    fun showLoading() {
        isLoadingInProgress = true
        setPlaceholderToLoading()
        updateViews()
    }

    /**
     * Does nothing until onFinishInflate has created the loading bar; the same guard applies to
     * the swap back to the empty view.
     */
    private fun setPlaceholderToLoading() {
        loadingBar?.let {
            val placeholder = findViewById<FrameLayout>(BaseR.id.custom_recycler_view_placeholder)
            placeholder.removeAllViews()
            placeholder.addView(loadingBar)
            placeholder.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
            loadingBar?.show()
        }
    }

    fun hideLoading() {
        isLoadingInProgress = false
        setPlaceholderToEmpty()
        updateViews()
    }

    private fun setPlaceholderToEmpty() {
        loadingBar?.let {
            val placeholder = findViewById<FrameLayout>(BaseR.id.custom_recycler_view_placeholder)
            placeholder.removeAllViews()
            placeholder.addView(emptyPlaceholder)
            placeholder.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            loadingBar?.hide()
        }
    }

    fun setLayoutManager(isGrid: Boolean) {
        if (isGrid) setGridLayoutManager()
        else setLinearLayoutManager()
    }

    private fun setGridLayoutManager() {
        recyclerView?.let {
            // Section header view types span every column, other items one cell: with 2 columns a
            // header fills its row and items pair up below it.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (it.adapter?.getItemViewType(position) == R.layout.section_left_item
                            || it.adapter?.getItemViewType(position) == R.layout.share_section_header_item) {
                        return numOfColumns
                    } else {
                        return 1
                    }

                }
            }
            with(it) {
                // Clearing first means only the new endless-scroll listener stays attached after a
                // switch.
                clearOnScrollListeners()
                layoutManager = gridLayoutManager
                addOnScrollListener(gridLayoutManager, false)
                // Padding is in pixels: 4 above and below in grid mode, 0 in list mode.
                setPadding(0, 4, 0, 4)
            }
        }
        callback?.onSwitchView(isGrid = true)
    }

    private fun addOnScrollListener(layoutManager: RecyclerView.LayoutManager, isList: Boolean) {
        // The cast follows isList and throws if the manager is of the other type.
        scrollListener = object : EndlessRecyclerViewScrollListener(if (isList) layoutManager as CustomLinearManager else layoutManager as CustomGridManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (view.adapter != null) {
                    // Items are requested only once the adapter holds more than 10, with page
                    // times 50: page 3 asks for 150.
                    if (view.adapter?.itemCount!! > 10) {
                        callback?.onLoadMore(page * 50)
                    }
                }
            }
        }
        scrollListener?.let { recyclerView?.addOnScrollListener(it) }
    }

    fun scrollToTop() {
        // Waits 500 ms before scrolling, and looks up the recycler view again when it runs.
        recyclerView?.postDelayed(object : Runnable {
            override fun run() {
                recyclerView?.smoothScrollToPosition(0)
            }
        }, 500L)
    }

    private fun setLinearLayoutManager() {
        recyclerView?.let {
            with(it){
                clearOnScrollListeners()
                layoutManager = linearLayoutManager
                addOnScrollListener(layoutManager as CustomLinearManager, true)
                setPadding(0, 0, 0, 0)
            }
        }
        callback?.onSwitchView(isGrid = false)
    }

    override fun onItemsLoaded(everythingLoaded: Int, itemsPositionStart: Int) {
        if (scrollToTop) {
            linearLayoutManager.scrollToPosition(0)
            scrollToTop = false
        }
    }

    private fun getFirstVisiblePosition(view: RecyclerView): Int {
        // Tries the grid manager first, then the linear one; with neither, the result is 0.
        var resultPosition: Int? = (view.layoutManager as? CustomGridManager)?.findFirstVisibleItemPosition()
        if (resultPosition == null) resultPosition = (view.layoutManager as? CustomLinearManager)?.findFirstVisibleItemPosition()
        return resultPosition ?: 0
    }

    private fun isLandscapeMode(context: Context) = getRotation(context) == ORIENTATION_LANDSCAPE

    /**
     * ROTATION_0 and ROTATION_180 give the portrait code, other rotations the landscape code; the
     * codes are only compared with each other.
     */
    private fun getRotation(context: Context): Int {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val rotation = display.rotation
        return if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
            ORIENTATION_PORTRAIT
        else
            ORIENTATION_LANDSCAPE
    }

    /**
     * Changes the text in the empty-state view, which is visible once hideLoading has put it back;
     * if the view has no such TextView, nothing changes.
     */
    fun setEmptyViewHolderText(label: String) {
        emptyPlaceholder?.let {
            val emptyViewText = it.findViewById<TextView>(BaseR.id.document_empty_placeholder_textview)
            emptyViewText?.text = label
        }
    }
}
