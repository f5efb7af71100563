/*
 * Fills the presenter and intent-controller fields of a SearchResultsView, one static method per
 * field. The methods keep no state and do not depend on each other, so they can run in any order,
 * and each overwrites whatever its field held before.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.results;

import de.codecentric.centerdevice.base.android.presentation.intent.IntentController;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.DocumentActionsPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.documents.SimpleDocumentPresenter;
import de.codecentric.centerdevice.base.android.presentation.presenter.search.SearchPresenter;

public final class SearchResultsView_MembersInjector {
  public static void injectSearchPresenter(SearchResultsView instance,
      SearchPresenter searchPresenter) {
    // The argument is stored unchecked, so passing null leaves the view without a search
    // presenter.
    instance.searchPresenter = searchPresenter;
  }

  public static void injectDocumentActionsPresenter(SearchResultsView instance,
      DocumentActionsPresenter documentActionsPresenter) {
    instance.documentActionsPresenter = documentActionsPresenter;
  }

  public static void injectSimpleDocumentPresenter(SearchResultsView instance,
      SimpleDocumentPresenter simpleDocumentPresenter) {
    instance.simpleDocumentPresenter = simpleDocumentPresenter;
  }

  public static void injectIntentController(SearchResultsView instance,
      IntentController intentController) {
    instance.intentController = intentController;
  }
}
