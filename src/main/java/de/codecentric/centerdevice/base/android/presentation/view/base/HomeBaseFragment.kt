/*
 * Base for home-screen fragments. onAttach builds the restoration helper from the application's
 * window manager and requires the host to implement HomeCallback. The fragment keeps that callback
 * until onDetach clears it. onActivityCreated injects the fragment through the HomeComponent taken
 * from the host activity. The sort criteria start from getFilterSortMode when the fragment is
 * constructed.
 */
package de.codecentric.centerdevice.base.android.presentation.view.base

import android.content.Context
import android.os.Bundle
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.search.getFilterSortMode
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeCallback
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.HomeRestorationHelper

abstract class HomeBaseFragment : BaseFragment() {

    internal var restorationHelper: HomeRestorationHelper? = null
        private set

    internal var sortCriteria: SortCriteria = getFilterSortMode()
    internal var openExternally = false
    internal var sendCopy = false
    internal var homeCallback: HomeCallback? = null
        private set

    override fun onAttach(context: Context) {

        // This runs before super.onAttach and uses activity!!, so it throws if the fragment has no
        // activity yet.
        restorationHelper = HomeRestorationHelper((activity!!.application as CDApplication).windowManager)
        super.onAttach(context)

        // A host that does not implement HomeCallback is rejected at attach time instead of
        // failing later on a null callback.
        if (context is HomeCallback) {
            homeCallback = context
        } else {
            throw RuntimeException("$context must implement HomeCallback")
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // getComponent throws rather than returning null, so injection either happens or fails
        // here.
        getComponent(HomeComponent::class.java)?.inject(this)
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Queues the download directly on the application's download controller, without going through
     * udDelegate.
     */
    internal fun triggerDownloadOf(documents: List<DocumentModel>) {
        (activity!!.application as CDApplication).downloadsController.addDownloadToQueue(documents)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the callback means the detached fragment no longer holds a reference to its
        // former host.
        homeCallback = null
    }
}
