/*
 * Connects a GetActiveUserId use case to an ActiveUserView. attachView stores the view,
 * getActiveUserId starts the use case with an inner observer, and detachView clears the view and
 * disposes the use case. The observer passes each result to presentId. It logs each failure and
 * turns it into a message that ErrorMessageFactory builds from the view's appContext. The nullable
 * view is the only shared state, so getActiveUserId must follow attachView, and callbacks arriving
 * after detachView reach no view.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.users

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.user.GetActiveUserId
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import timber.log.Timber

class ActiveUserPresenter constructor(private val getActiveUserId: GetActiveUserId) {

    // =================================================================================================================
    // Private fields
    // =================================================================================================================

    private var activeUserView: ActiveUserView? = null

    // =================================================================================================================
    // View functions
    // =================================================================================================================

    /**
     * Removes the view and disposes the running use case
     */
    fun detachView(view: ActiveUserView) {
        this.activeUserView = null
        getActiveUserId.dispose()
    }

    /**
     * Sets the view
     */
    fun attachView(view: ActiveUserView) {
        this.activeUserView = view
    }

    // =================================================================================================================
    // Methods
    // =================================================================================================================

    /**
     * Loads the id of the active user and presents it on the attached view
     */
    fun getActiveUserId() {
        // Calling this before attachView throws IllegalArgumentException and never starts the use
        // case.
        if (activeUserView == null) throw IllegalArgumentException("View interface cannot be null!")

        // Each call creates a new observer; being an inner class, it reaches this presenter's
        // current view.
        getActiveUserId.execute(GetUserIdObserver())
    }

    private fun showErrorMessage(errorBundle: ErrorBundle) {
        // The view may have been detached before the error arrived, in which case the error is
        // only logged.
        if (activeUserView != null) {
            val errorMessage = ErrorMessageFactory.create(activeUserView!!.appContext, errorBundle.exception)
            activeUserView!!.showError(errorMessage)
        }
    }

    fun presentId(userId: String) {
        // Empty ids are dropped, so the view never receives an empty string.
        if(userId.isNotEmpty()) {
            this.activeUserView?.presentActiveUserId(userId)
        }
    }

    // =================================================================================================================
    // Internal / helper classes
    // =================================================================================================================

    private inner class GetUserIdObserver : DefaultObserver<String>() {

            override fun onNext(result: String) {
                presentId(result)
            }

            override fun onError(exception: Throwable) {
                // The failure is logged before the view check, so it is recorded even with no view
                // attached.
                Timber.e(exception)
                showErrorMessage(DefaultErrorBundle(exception as Exception))
            }
        }

}
