/*
 * Creates ShareRelatedSearchPresenter objects for Dagger from four providers. Two are interactors:
 * GetUsersAndGroupsBySearchTerm and GetAllUsersAndGroups. Two are mappers: UserModelMapper and
 * GroupModelMapper. The providers are stored once, by the constructor or create. Every get passes
 * them to provideInstance, which resolves each one and builds a fresh presenter. No presenter or
 * dependency is cached by this factory, so repeated get calls return separate presenters.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.share;

import dagger.internal.Factory;

import de.codecentric.centerdevice.base.android.domain.interactor.share.GetAllUsersAndGroups;
import de.codecentric.centerdevice.base.android.domain.interactor.share.GetUsersAndGroupsBySearchTerm;
import de.codecentric.centerdevice.base.android.presentation.mapper.GroupModelMapper;
import de.codecentric.centerdevice.base.android.presentation.mapper.UserModelMapper;

import javax.inject.Provider;

public final class ShareRelatedSearchPresenter_Factory implements Factory<ShareRelatedSearchPresenter> {
  /**
   * Supplies the search-term interactor, which is the presenter's first constructor argument.
   */
  private final Provider<GetUsersAndGroupsBySearchTerm> searchUsersAndGroupsProvider;

  private final Provider<GetAllUsersAndGroups> getAllUsersAndGroupsProvider;

  private final Provider<UserModelMapper> usersMapperProvider;

  /**
   * Supplies the group mapper, which comes last in the constructor order.
   */
  private final Provider<GroupModelMapper> groupsMapperProvider;

  public ShareRelatedSearchPresenter_Factory(
      Provider<GetUsersAndGroupsBySearchTerm> searchUsersAndGroupsProvider,
      Provider<GetAllUsersAndGroups> getAllUsersAndGroupsProvider,
      Provider<UserModelMapper> usersMapperProvider,
      Provider<GroupModelMapper> groupsMapperProvider) {
    this.searchUsersAndGroupsProvider = searchUsersAndGroupsProvider;
    this.getAllUsersAndGroupsProvider = getAllUsersAndGroupsProvider;
    this.usersMapperProvider = usersMapperProvider;
    this.groupsMapperProvider = groupsMapperProvider;
  }

  @Override
  public ShareRelatedSearchPresenter get() {
    // Delegates so that the instance path and the static path construct presenters in the same
    // way.
    return provideInstance(searchUsersAndGroupsProvider, getAllUsersAndGroupsProvider, usersMapperProvider, groupsMapperProvider);
  }

  public static ShareRelatedSearchPresenter provideInstance(
      Provider<GetUsersAndGroupsBySearchTerm> searchUsersAndGroupsProvider,
      Provider<GetAllUsersAndGroups> getAllUsersAndGroupsProvider,
      Provider<UserModelMapper> usersMapperProvider,
      Provider<GroupModelMapper> groupsMapperProvider) {
    // Providers are resolved in constructor order: search-term interactor, all-users interactor,
    // user mapper, group mapper. The mapper types differ, so they cannot be swapped unnoticed at
    // compile time. A throwing provider aborts the call before construction.
    return new ShareRelatedSearchPresenter(searchUsersAndGroupsProvider.get(), getAllUsersAndGroupsProvider.get(), usersMapperProvider.get(), groupsMapperProvider.get());
  }

  public static ShareRelatedSearchPresenter_Factory create(
      Provider<GetUsersAndGroupsBySearchTerm> searchUsersAndGroupsProvider,
      Provider<GetAllUsersAndGroups> getAllUsersAndGroupsProvider,
      Provider<UserModelMapper> usersMapperProvider,
      Provider<GroupModelMapper> groupsMapperProvider) {
    // Stores the four providers and calls none of them. Dependencies are resolved only when get
    // runs.
    return new ShareRelatedSearchPresenter_Factory(searchUsersAndGroupsProvider, getAllUsersAndGroupsProvider, usersMapperProvider, groupsMapperProvider);
  }
}
