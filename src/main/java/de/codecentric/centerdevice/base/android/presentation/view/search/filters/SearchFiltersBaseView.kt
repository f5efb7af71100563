/*
 * A RelativeLayout that gathers search filters (an upload date range, document extensions and
 * tags), keeps the user's choices in one Filter, and asks the injected SearchFacetsPresenter for
 * facet counts whenever the query, a selection or the dates change. The presenter answers through
 * presentFacetsResult, which fills both pickers with the returned terms, toggles the pickers,
 * dividers and empty-list view, and updates the hit count in the notification. Outcomes leave the
 * view through three process-wide PublishSubjects in the companion object. Setup happens in
 * onFinishInflate, the search-request subscription lives from attach to detach, and the filter
 * survives recreation through SavedState.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.components.SearchComponent
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Facet
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Filter
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.UploadDate
import de.codecentric.centerdevice.base.android.presentation.model.SearchModel
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchFacetsPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchFacetsView
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners.FilterSelectionStateChangeListener
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.date.SearchFiltersDatePicker
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.extensions.Extension
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.extensions.ExtensionFilterAdapter
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.tags.Tag
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.tags.TagFilterAdapter

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import timber.log.Timber

class SearchFiltersBaseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), SearchFacetsView, SearchFilterResultsNotification.Callback, FilterSelectionStateChangeListener, SearchFiltersDatePicker.DateChangedCallback {

    /**
     * Companion members are shared by every instance. filterSubject emits only from onGoToResults
     * when hits is positive, resetSubject emits true from onReset, and emptyResultSubject emits
     * true on a zero-hit result and false from onNoResults.
     */
    companion object {
        val filterSubject: PublishSubject<Filter> = PublishSubject.create()
        val resetSubject: PublishSubject<Boolean> = PublishSubject.create()
        val emptyResultSubject: PublishSubject<Boolean> = PublishSubject.create()
    }

    /**
     * Satisfies SearchFacetsView by handing out this view's own context.
     */
    override val appContext: Context
        get() = context

    /**
     * Used to store information about dates selected from the UI.
     */
    private var fromDate: Long = 0
    /**
     * Epoch milliseconds taken from Date.time in onDatesChanged and 0 until then; they are kept
     * beside filter.uploadDate so the date picker can be restored from raw values.
     */
    private var toDate: Long = 0
    private var datesView: SearchFiltersDatePicker? = null

    private var extensionsView: SearchFilterPicker<Extension>? = null
    private var tagsView: SearchFilterPicker<Tag>? = null
    private var extensionDividerView: View? = null
    private var tagsDividerView: View? = null

    @Inject
    lateinit var searchFacetsPresenter: SearchFacetsPresenter

    /**
     * Starts empty so dispose is always callable; each attach replaces it with a new subscription.
     */
    private var disposableSearchRequest: Disposable = Disposables.empty()

    /**
     * Read by every searchFacetsBy call, and onAttachedToWindow searches immediately, so
     * setSearchInfo must run before the view is attached or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchInfo: Pair<String, String>

    private var searchText: String = ""

    /**
     * Mutated in place by the selection and date handlers and replaced with a fresh Filter on
     * reset.
     */
    private var filter = Filter()
    /**
     * Written only when a result has at least one hit; a zero-hit result leaves the previous
     * value.
     */
    private var hits: Int = 0
    private var maxItemsToShow: Int = 7

    private var searchNotification: SearchFilterResultsNotification? = null

    /**
     * A new list on each call, asking for the extension and tags facets, each with 5000 as the
     * second Facet argument.
     */
    private fun generateDefaultFacets(): List<Facet> {
        return listOf(Facet("extension", 5000), Facet("tags", 5000))
    }

    /**
     * Needs the inflated children, so it runs from onFinishInflate. The context must return a
     * SearchComponent for "search_component", or the cast throws before injection.
     */
    fun init(context: Context) {
        // Without this, onSaveInstanceState and onRestoreInstanceState are not invoked for this
        // view.
        isSaveEnabled = true

        ((context.getSystemService("search_component") as SearchComponent).inject(this))

        datesView = findViewById(R.id.search_dates) as SearchFiltersDatePicker?
        datesView?.setCallback(this)
        extensionDividerView = findViewById(R.id.search_filter_extension_divider)
        tagsDividerView = findViewById(R.id.search_filter_tags_divider)

        val notification = findViewById(R.id.search_filter_notification) as SearchFilterResultsNotification?
        searchNotification = notification

        searchNotification?.setCallback(this)

        extensionsView = findViewById(R.id.search_extensions) as SearchFilterPicker<Extension>?
        extensionsView?.build {
            title = context.getString(de.landbw.izlbw.izmyshare.android.R.string.search_document_type)
            setAdapter(ExtensionFilterAdapter(context, ArrayList<Extension>()))
            limitNumberOfItemsToShow(maxItemsToShow)
            (findViewById(R.id.search_filter_image) as AppCompatImageView).setImageResource(de.landbw.izlbw.izmyshare.android.R.drawable.filter_document_type_drawable)
            setListener(this@SearchFiltersBaseView)
        }

        tagsView = findViewById(R.id.search_tags) as SearchFilterPicker<Tag>?
        tagsView?.build {
            title = context.getString(de.landbw.izlbw.izmyshare.android.R.string.search_tags)
            setAdapter(TagFilterAdapter(context, ArrayList<Tag>()))
            limitNumberOfItemsToShow(maxItemsToShow)
            (findViewById(R.id.search_filter_image) as AppCompatImageView).setImageResource(de.landbw.izlbw.izmyshare.android.R.drawable.filter_tag_drawable)
            setListener(this@SearchFiltersBaseView)
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout editor has no injector or presenter, so setup is skipped there.
        if (!isInEditMode) {
            init(context)
        }
    }

    /**
     * Sets the screen tag and resource id passed along with every facet search.
     */
    fun setSearchInfo(searchInfo: Pair<String, String>) {
        this.searchInfo = searchInfo
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any other Parcelable type makes this cast throw.
        val savedState = parcelable as SavedState
        super.onRestoreInstanceState(savedState.superState);

        // Fields are restored before the child views so the pickers and the follow-up search see
        // the saved filter.
        filter.uploadDate = savedState.date
        filter.tags = savedState.tags
        filter.extensions = savedState.extensions
        fromDate = savedState.fromDate
        toDate = savedState.toDate
        Timber.e("Filter filePath: "+ filter)

        datesView?.onRestoreViewState(fromDate, toDate)
        // Only term strings are saved, so counts start at 0 until the next facet result.
        tagsView?.onRestoreViewState(filter.tags?.map { Tag(it, 0) } ?: emptyList())
        extensionsView?.onRestoreViewState(filter.extensions?.map { Extension(it, 0) } ?: emptyList())

        // searchText is not saved, so the search after restore always uses an empty query.
        searchFacetsPresenter.searchFacetsBy("", filter, generateDefaultFacets(), searchInfo)
    }

    /**
     * Stores only the filter lists, uploadDate and raw dates; hits and searchText are rebuilt from
     * later searches.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // Now we need to update the state with the Filter fields.
        savedState.date = filter.uploadDate
        savedState.tags = filter.tags
        savedState.extensions = filter.extensions
        savedState.fromDate = fromDate
        savedState.toDate = toDate
        return savedState
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            searchFacetsPresenter.attachView(this)

            // Each request replaces the query and searchInfo and searches again with the current
            // filter; data and its searchQuery must be non-null because of the !! on the next
            // line.
            disposableSearchRequest = SearchActivity.searchRequestSubject.subscribe({ data->
                searchText = data?.searchQuery!!
                searchInfo = Pair(data.screenTag, data.resourceId)
                searchFacetsPresenter.searchFacetsBy(searchText, filter, generateDefaultFacets(), searchInfo)
            }, ({ throwable ->
                throwable.printStackTrace()
            }))
            // The first facet search after attach uses an empty query and whatever filter the view
            // holds.
            searchFacetsPresenter.searchFacetsBy("", filter, generateDefaultFacets(), searchInfo)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            disposableSearchRequest.dispose()
            searchFacetsPresenter.detachView(this)
        }
    }

    override fun onFilterSelectionStateChanged() {
        Timber.e("Filter state changed...")

        // A missing picker leaves the matching filter list null.
        filter.tags = tagsView?.retrieveSelectedItems()
        filter.extensions = extensionsView?.retrieveSelectedItems()

        searchFacetsPresenter.searchFacetsBy(searchText, filter, generateDefaultFacets(), searchInfo)
    }

    /**
     * pair must be non-null because of the !! below. Example: a start Date of epoch 0 becomes
     * fromDate 0 and is formatted as "1970-01-01T00:00Z", because the formatter is pinned to UTC
     * and US locale.
     */
    override fun onDatesChanged(pair: Pair<Date, Date>?) {
        Timber.e("from " + pair?.first + " to " + pair?.second)
        fromDate = pair?.first?.time!!
        toDate = pair.second.time

        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        filter.uploadDate = UploadDate(dateFormatter.format(pair.first), dateFormatter.format(pair.second))

        searchFacetsPresenter.searchFacetsBy(searchText, filter, generateDefaultFacets(), searchInfo)
    }

    /**
     * Clears all three pickers, sends an empty-query search with a blank Filter, and only then
     * emits true on resetSubject.
     */
    override fun onReset() {
        datesView?.reset()
        extensionsView?.reset()
        tagsView?.reset()

        filter = Filter()
        searchFacetsPresenter.searchFacetsBy("", filter, generateDefaultFacets(), searchInfo)
        resetSubject.onNext(true)
    }

    override fun onGoToResults() {
        // With no known hits nothing is emitted, but the keyboard is hidden in both cases.
        if (hits > 0) {
            filterSubject.onNext(filter)
        }
        KeyboardUtils.hideKeyboard(context, this)
    }

    override fun onNoResults() {
        emptyResultSubject.onNext(false)
    }

    /**
     * Zero hits takes an early return: the notification switches to its no-results state, the
     * empty view is shown and true is emitted, while the pickers and hits keep their previous
     * contents.
     */
    override fun presentFacetsResult(facetsResult: Pair<Long, SearchModel.FacetViewModel>) {
        Timber.e("hits " + facetsResult.first + " facets " + facetsResult.second)

        if (facetsResult.first.toInt() == 0) {
            searchNotification?.setNoResults()
            makeVisible(findViewById(R.id.search_list_empty))
            emptyResultSubject.onNext(true)
            return
        }
        makeGone(findViewById(R.id.search_list_empty))

        // Example: 12 hits with three tag terms and no extension terms hides the extension picker
        // and its divider, shows the tags picker and divider, and shows 12 in the notification.
        val extensions = getExtensionsOrEmptyList(facetsResult)
        val tags = getTagsOrEmptyList(facetsResult)

        extensionsView?.let { it.addItemsAndUpdateVisibility(extensions) }
        extensionDividerView?.let { it.updateVisibility(extensions) }

        tagsView?.let { it.addItemsAndUpdateVisibility(tags) }
        tagsDividerView?.let { it.updateVisibility(tags) }

        hits = facetsResult.first.toInt()
        searchNotification?.setNumberOfDocuments(hits)
    }

    override fun showError(errorMessage: String) {
        Timber.e(errorMessage)
    }

    /**
     * Resets all filters and searches the facets again for the given query.
     */
    fun restoreFromOffline(searchQuery: String) {
        searchText = searchQuery
        datesView?.reset()
        extensionsView?.reset()
        tagsView?.reset()

        filter = Filter()
        searchFacetsPresenter.searchFacetsBy(searchText, filter, generateDefaultFacets(), searchInfo)
    }

    /**
     * Visibility is set before the items are passed, and an empty list hides the picker but is
     * still handed to addItems.
     */
    private fun <T : FilterModel> SearchFilterPicker<T>.addItemsAndUpdateVisibility(items: List<T>) {
        if (items.isNotEmpty()) {
            makeVisible(this)
        } else {
            makeGone(this)
        }
        this.addItems(items)
    }

    private fun getTagsOrEmptyList(facetsResult: Pair<Long, SearchModel.FacetViewModel>): List<Tag> {
        // Any missing level in the chain gives an empty list; a term that is null throws on the
        // !!.
        return facetsResult.second?.tags?.terms?.let {
            it.map({ termReply -> Tag(termReply.term!!, termReply.count) })
        } ?: emptyList()
    }

    private fun getExtensionsOrEmptyList(facetsResult: Pair<Long, SearchModel.FacetViewModel>): List<Extension> {
        return facetsResult.second?.extension?.terms?.let {
            it.map({ termReply -> Extension(termReply.term!!, termReply.count) })
        } ?: emptyList()
    }

    /**
     * Used for the divider views so each divider follows the visibility of its picker.
     */
    private fun View.updateVisibility(list: List<FilterModel>) {
        if (list.isNotEmpty()) {
            makeVisible(this)
        } else {
            makeGone(this)
        }
    }

    /**
     * Create a Parcelable object to persist view state
     * Persist fields that define all possible filters from UI
     */
    private class SavedState : View.BaseSavedState {
        internal var fromDate: Long = 0
        internal var toDate: Long = 0

        internal var tags: List<String>? = null
        internal var extensions: List<String>? = null
        internal var date: UploadDate? = null

        constructor(superState: Parcelable?) : super(superState) {

        }

        /**
         * Reads the fields back in the order writeToParcel wrote them.
         */
        constructor(source: Parcel) : super(source) {
            fromDate = source.readLong()
            toDate = source.readLong()
            // A list written as null comes back as null here, so an unset filter list is restored
            // unset.
            tags = source.createStringArrayList()
            extensions = source.createStringArrayList()
            // UploadDate's class loader is used so its Parcelable creator can be found.
            date = source.readParcelable(UploadDate::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            // When out is null, only the superclass state is handled and no fields are written.
            out?.apply {
                writeLong(fromDate)
                writeLong(toDate)
                writeStringList(tags)
                writeStringList(extensions)
                writeParcelable(date, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
