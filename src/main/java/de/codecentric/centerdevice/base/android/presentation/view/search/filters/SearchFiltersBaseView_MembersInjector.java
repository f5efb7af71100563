/*
 * Assigns a SearchFacetsPresenter to a SearchFiltersBaseView's field through a single static
 * method that keeps no state and checks nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters;

import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchFacetsPresenter;

public final class SearchFiltersBaseView_MembersInjector {
  public static void injectSearchFacetsPresenter(SearchFiltersBaseView instance,
      SearchFacetsPresenter searchFacetsPresenter) {
    instance.searchFacetsPresenter = searchFacetsPresenter;
  }
}
