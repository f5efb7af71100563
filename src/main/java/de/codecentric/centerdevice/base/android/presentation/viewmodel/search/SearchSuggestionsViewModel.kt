/*
 * Turns what the user types into search-history suggestions and forwards requests to add or delete
 * history entries. Results go out on two LiveData streams: one carries suggestion lists and the
 * other carries the outcome of add or delete actions. The history setting is read once at
 * construction, and while it is not enabled every public method returns without doing anything.
 * Each suggestion lookup is tagged with a fresh identifier kept in shared state, so only the reply
 * to the most recent lookup is rendered. clearAll disposes the four use cases held as private
 * properties.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.codecentric.centerdevice.base.android.domain.interactor.search.AddSearchEntryToHistory
import de.codecentric.centerdevice.base.android.domain.interactor.search.DeleteSearchEntryFromHistory
import de.codecentric.centerdevice.base.android.domain.interactor.search.GetSearchSuggestions
import de.codecentric.centerdevice.base.android.domain.interactor.search.SyncSearchHistory
import de.codecentric.centerdevice.base.android.domain.interactor.settings.GetSearchHistorySettings
import de.codecentric.centerdevice.base.android.domain.model.search.SearchSuggestionListDomain
import de.codecentric.centerdevice.base.android.domain.model.settings.SearchHistorySetting
import de.codecentric.centerdevice.base.android.presentation.util.newUUID
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt
import de.landbw.izlbw.izmyshare.android.R

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class SearchSuggestionsViewModel(
    private val syncSearchHistory: SyncSearchHistory,
    private val getSearchSuggestions: GetSearchSuggestions,
    private val addSearchEntryToHistory: AddSearchEntryToHistory,
    private val deleteSearchEntryFromHistory: DeleteSearchEntryFromHistory,
    getSearchHistorySettings: GetSearchHistorySettings
) : ViewModelExt() {
    private val _searchSuggestion: MutableLiveData<SearchSuggestionState> = MutableLiveData()
    val searchSuggestions: LiveData<SearchSuggestionState> = _searchSuggestion

    private val _searchSuggestionAction: MutableLiveData<SearchSuggestionActionState> = MutableLiveData()
    val searchSuggestionAction: LiveData<SearchSuggestionActionState> = _searchSuggestionAction

    /**
     * Holds the identifier of the latest suggestion lookup. Every lookup replaces it, and every
     * reply is compared against it.
     */
    private var requestIdentifier: String = ""
    private var isSearchSettingsEnabled = false

    /**
     * A failed settings read leaves the history features off, just as a disabled setting would.
     */
    init {
        getSearchHistorySettings.execute(object : DisposableSingleObserver<SearchHistorySetting>() {
            override fun onSuccess(setting: SearchHistorySetting) {
                isSearchSettingsEnabled = setting.isEnabled
            }

            override fun onError(e: Throwable) {
                isSearchSettingsEnabled = false
            }
        })
    }

    override fun clearAll() {
        syncSearchHistory.dispose()
        getSearchSuggestions.dispose()
        addSearchEntryToHistory.dispose()
        deleteSearchEntryFromHistory.dispose()
    }

    fun onSearchTermEntered(searchTerm: String) {
        if (!isSearchSettingsEnabled) return

        // Suggestions are looked up for the last word of the search term only
        val subStringSearch = searchTerm.split(" ").lastOrNull() ?: ""

        // For example, "annual re" gives "re", which has length 2, so the result is NoResults.
        // "annual repo" sends "repo". A trailing space, as in "repo ", gives an empty last word
        // and also leads to NoResults.
        if (subStringSearch.length < 3) {
            _searchSuggestion.value = SearchSuggestionState.NoResults
            return
        }

        // A new identifier is made for every lookup, so an earlier lookup's reply can no longer
        // match.
        requestIdentifier = newUUID()
        val request = GetSearchSuggestions.SearchRequest(subStringSearch, requestIdentifier)

        getSearchSuggestions.execute(object : DisposableSingleObserver<SearchSuggestionListDomain>() {
            override fun onSuccess(result: SearchSuggestionListDomain) {
                // Drops stale replies. If "rep" and then "repo" are looked up and the "rep" reply
                // arrives last, its identifier no longer matches and it is ignored.
                if (result.requestIdentifier != requestIdentifier) return

                // Results are put in ascending order of count and cut down to the first ten.
                val suggestions = result.suggestions.map { SearchSuggestionModel(it) }
                    .sortedBy { it.count }
                    .take(10)

                _searchSuggestion.value = SearchSuggestionState.Render(suggestions)
            }

            override fun onError(e: Throwable) {
                // Errors are not checked against the identifier, so a failure from an older lookup
                // still replaces the state on screen.
                _searchSuggestion.value = SearchSuggestionState.Error()
            }
        }, request)
    }

    fun onSearchEntryResultsAddedToHistory(term: String) {
        if (!isSearchSettingsEnabled) return
        val params = AddSearchEntryToHistory.Params(term)

        // Both success and failure are reported on the action stream, not the suggestion stream. A
        // failure carries a string resource id for its message.
        addSearchEntryToHistory(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    _searchSuggestionAction.value = SearchSuggestionActionState.SearchEntryAddedToHistory
                }

                override fun onError(e: Throwable) {
                    _searchSuggestionAction.value = SearchSuggestionActionState.Error(R.string.error_message_add_search_term_to_history)
                }
            }, params
        )
    }

    fun onDeleteSearchSuggestionEntry(searchTermId: String) {
        if (!isSearchSettingsEnabled) return
        // The use case takes a list, so the single id is wrapped in a one-element list.
        val params = DeleteSearchEntryFromHistory.Params(listOf(searchTermId))

        deleteSearchEntryFromHistory(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    _searchSuggestionAction.value = SearchSuggestionActionState.SearchEntryDeletedFromHistory
                }

                override fun onError(e: Throwable) {
                    _searchSuggestionAction.value = SearchSuggestionActionState.Error(R.string.error_message_delete_search_term_from_history)
                }
            }, params
        )
    }
}
