/*
 * Declares the activity-scoped Dagger graph for search. It adds document and search modules to
 * AppComponent's exports, and, unlike most screen components, it lists no ActivityModule. It
 * injects the search activity and its filter and result views.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.SearchModule
import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.SearchFiltersBaseView
import de.codecentric.centerdevice.base.android.presentation.view.search.results.SearchResultsView

@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [DocumentsModule::class, SearchModule::class])
interface SearchComponent {

    fun inject(target: SearchActivity)
    /**
     * Injecting the base filter view fills only fields declared on SearchFiltersBaseView and its
     * supertypes.
     */
    fun inject(target: SearchFiltersBaseView)
    fun inject(target: SearchResultsView)

    companion object {
    }
}
