/*
 * Loads timeline events for the screen. getTimeline runs the GetTimeline use case with the chosen
 * filters, maps the domain results to presentation models and publishes them through
 * timelineLiveData. clearAll calls the use case's dispose.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import de.codecentric.centerdevice.base.android.domain.interactor.GetTimeline
import de.codecentric.centerdevice.base.android.domain.model.TimelineResponseDomain
import de.codecentric.centerdevice.base.android.presentation.mapper.TimelineModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.TimelineModel
import de.codecentric.centerdevice.base.android.presentation.util.livedata.ActionLiveData
import de.codecentric.centerdevice.base.android.presentation.viewmodel.ViewModelExt

import io.reactivex.observers.DisposableSingleObserver

import timber.log.Timber

class TimelineViewModel(
        private val getTimeline: GetTimeline,
        private val mapper: TimelineModelMapper) : ViewModelExt() {


    /**
     * Receives a new list only when a load succeeds. A failed load leaves its last value
     * untouched.
     */
    val timelineLiveData: ActionLiveData<List<TimelineModel>> = ActionLiveData()

    /**
     * All three filters default to empty values and are passed on unchanged in GetTimeline.Params.
     * Inside this method, getTimeline written without parentheses refers to the constructor
     * property, not to the method itself.
     */
    fun getTimeline(filterEventList: List<String> = emptyList(),
                    filterUsers: List<String> = emptyList(),
                    filterDate: Pair<String, String> = Pair("", "")) {
        getTimeline.execute(object : DisposableSingleObserver<List<TimelineResponseDomain>>() {

            override fun onSuccess(response: List<TimelineResponseDomain>) {
                // The whole response is mapped in one call, and the mapped list replaces the
                // previous value rather than being appended to it.
                timelineLiveData.value = mapper.timelineDomainToModel(response)
            }

            override fun onError(e: Throwable) {
                // Errors are only logged at debug level, so observers of timelineLiveData get no
                // signal that a load failed.
                Timber.d("This happened: ${e.message}")
            }
        }, GetTimeline.Params(
                timelineEventList = filterEventList,
                timelineFilterUsers = filterUsers,
                timelineFilterDate = filterDate))
    }

    override fun clearAll() {
        getTimeline.dispose()
    }
}
