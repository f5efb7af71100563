/*
 * Loads every user and group through GetAllUsersAndGroups and shows them on an attached
 * ShareRelatedSearchView. Both lists are mapped to view models, and entries whose label reads
 * "null" are dropped. attachView must come before getAllUsersAndGroups. The observer reads the
 * presenter's current view, so its results are dropped after detachView.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetUsersAndGroupsBySearchTerm
import de.codecentric.centerdevice.base.android.domain.model.GroupDomain
import de.codecentric.centerdevice.base.android.domain.model.UserDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper

class ShareRelatedSearchPresenter(
  private val searchUsersAndGroups: GetUsersAndGroupsBySearchTerm,
  private val getAllUsersAndGroups: GetAllUsersAndGroups,
  private val usersMapper: UserModelMapper, private val groupsMapper: GroupModelMapper
) {
  private var view: ShareRelatedSearchView? = null

  fun attachView(view: ShareRelatedSearchView) {
    this.view = view
  }

  fun detachView(view: ShareRelatedSearchView) {
    // Detaching while no view is attached throws IllegalStateException, so a second detach without
    // a new attach fails.
    this.view ?: throw IllegalStateException("No views to detach in ShareRelatedSearchPresenter")
    this.view = null
  }

  fun getAllUsersAndGroups() {
    // Throws IllegalArgumentException through assertNotNull when no view is attached, so the
    // following view?.apply always runs its body.
    assertNotNull("View is null in ShareRelatedSearchPresenter", view)
    view?.apply {
      showLoading()
      // No setData is needed here, because fetching everything needs no input.
      getAllUsersAndGroups.execute(GetAllUsersAndGroupsObserver())
    }
  }

  inner class GetAllUsersAndGroupsObserver : DefaultObserver<Pair<List<UserDomain>, List<GroupDomain>>>() {
    override fun onNext(usersToGroupsPair: Pair<List<UserDomain>, List<GroupDomain>>) {
      // A label is dropped when its trimmed text equals "null" ignoring case. For example, " NULL
      // " is removed, while "nullable" is kept.
      val usersModels = usersMapper.transformList(usersToGroupsPair.first).filter {
        !it.label.trim().equals("null", ignoreCase = true)
      }
      val groupModels = groupsMapper.transformList(usersToGroupsPair.second).filter {
        !it.label.trim().equals("null", ignoreCase = true)
      }
      view?.showAllUsersAndGroups(usersModels, groupModels)
    }

    override fun onComplete() {
      view?.hideLoading()
    }

    /**
     * Loading is hidden before the error is shown, in the same order as the share observers.
     */
    override fun onError(exception: Throwable) {
      view?.apply {
        val messageToDisplay = ErrorMessageFactory.create(appContext, exception as Exception)
        hideLoading()
        showError(messageToDisplay)
      }
    }
  }

}
