/*
 * Declares the activity-scoped Dagger graph for the home area. It combines AppComponent's bindings
 * with activity, document, folder, collection and user modules. It injects the home activity, its
 * fragments for collections, downloads, favorites, documents, folders, settings, tenants and
 * uploads, several related activities, the search views, and the tenant dialogs. All targets built
 * from one instance share its ActivityScope bindings.
 */
package de.codecentric.centerdevice.base.android.presentation.injection.components

import de.codecentric.centerdevice.base.android.presentation.injection.modules.ActivityModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.DocumentsModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.FolderModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.CollectionModule
import de.codecentric.centerdevice.base.android.presentation.injection.modules.UsersModule
import dagger.Component
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.SelectTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.view.base.HomeBaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.HomeActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.CollectionsAndFoldersFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.DownloadsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.favorites.FavoritesFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.MyDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.CollectionFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu.BottomSheetCollectionDetailsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.FolderFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator.collectionsandfolders.CollectionOrFolderActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.SettingsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.tenants.TenantsDrawerFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.details.TimelineViewCollectionOrFolderActivity
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.UploadsFragment
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFolderCollectionsFragment
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFoldersAndCollectionsActivity
import de.codecentric.centerdevice.base.android.presentation.view.searchFavorites.SearchFavoritesFragment

/**
 * Scoped bindings here exist once per component instance. Fragments sharing the same home
 * component therefore receive the same scoped objects.
 */
@ActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [ActivityModule::class, DocumentsModule::class, FolderModule::class, CollectionModule::class, UsersModule::class])
interface HomeComponent {

    fun inject(target: ExpiredTestTenantFragmentDialog)

    fun inject(target: SelectTenantFragmentDialog)

    fun inject(target: HomeBaseFragment)

    fun inject(target: HomeActivity)

    fun inject(target: CollectionsAndFoldersFragment)

    /**
     * Dagger tells these overloads apart by parameter type only, so parameter names such as
     * downloads or allDocuments have no effect. Each new target screen needs its own overload
     * added here.
     */
    fun inject(downloads: DownloadsFragment)

    fun inject(target: FavoritesFragment)

    fun inject(allDocuments: AllDocumentsFragment)

    fun inject(myDocuments: MyDocumentsFragment)

    fun inject(target: CollectionFragment)

    fun inject(target: BottomSheetCollectionDetailsFragment)

    fun inject(target: FolderFragment)

    /**
     * Activities are injected from this component too, not only fragments. Every binding their
     * fields need must come from the modules listed above or from AppComponent.
     */
    fun inject(target: CollectionOrFolderActivity)

    fun inject(target: SettingsFragment)

    fun inject(target: TenantsDrawerFragment)
    fun inject(target: TimelineViewCollectionOrFolderActivity)

    /**
     * The uploads screen gets its fields from this graph. Anything it uses must be bound here or
     * exported by AppComponent.
     */
    fun inject (target: UploadsFragment)

    fun inject(target: SearchFolderCollectionsFragment)

    fun inject(target: SearchFoldersAndCollectionsActivity)

    fun inject(target: SearchFavoritesFragment)
}
