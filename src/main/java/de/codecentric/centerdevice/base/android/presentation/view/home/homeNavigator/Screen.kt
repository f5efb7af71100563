/*
 * Defines the closed set of screens the home area can show. Each screen carries a fragment
 * factory, titles, flags for tabs and the floating action button, and a parent test that
 * HomePageNavigator uses to decide whether a new screen extends the current stack. Tabbed screens
 * come in pairs grouped under a sealed parent, which asList expands into the tab list. Containers
 * (collections, folders and the two search screens) carry an optional model. The companion
 * rebuilds a screen from a RestorableScreen through a table of factories keyed by screenId.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.homeNavigator

import android.content.Context
import androidx.fragment.app.Fragment
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.CollectionsAndFoldersFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.downloads.DownloadsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.favorites.FavoritesFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.MyDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.CollectionFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.FolderFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.settings.SettingsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.timeline.TimelineFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.uploads.UploadsFragment
import de.codecentric.centerdevice.base.android.presentation.view.searchCollection.SearchFolderCollectionsFragment
import de.codecentric.centerdevice.base.android.presentation.view.searchFavorites.SearchFavoritesFragment
import de.codecentric.centerdevice.base.android.presentation.view.workflow.myrequest.MyRequestCompletedFragment
import de.codecentric.centerdevice.base.android.presentation.view.workflow.myrequest.MyRequestStartedFragment
import de.codecentric.centerdevice.base.android.presentation.view.workflow.todo.ToDoCompletedFragment
import de.codecentric.centerdevice.base.android.presentation.view.workflow.todo.ToDoStartedFragment
import de.landbw.izlbw.izmyshare.android.R

fun Screen.asList(): List<Screen> {
    if (this is Screen.Documents) {
        return listOf(Screen.Documents.AllDocuments, Screen.Documents.MyDocuments)
    }
    if (this is Screen.CollectionAndFavorites) {
        return listOf(Screen.CollectionAndFavorites.Root, Screen.CollectionAndFavorites.Favorites)
    }
    if (this is Screen.ToDos) {
        return listOf(Screen.ToDos.Started, Screen.ToDos.Completed)
    }
    if (this is Screen.MyRequests) {
        return listOf(Screen.MyRequests.Started, Screen.MyRequests.Completed)
    }
    return listOf(this)
}

/**
 * True for collections, folders and the two search screens; CollectionNavigator accepts only
 * these.
 */
fun Screen.isContainer(): Boolean {
    return this is Screen.Container
}

/**
 * True only for CollectionAndFavorites.Root and Favorites, not for the containers reached from
 * them.
 */
fun Screen.isInRoot(): Boolean {
    return this is Screen.CollectionAndFavorites
}

/**
 * screenId is the value stored in RestorableScreen and the key of screenCreatorMap. It is not
 * unique, since the two pages of most tabbed families share one id. model is set only for
 * Collection and Folder.
 */
sealed class Screen(val screenId: Int, val model: Model? = null) {

    abstract fun fragment(): Fragment

    abstract fun tabTitle(context: Context): String

    abstract fun toolbarTitle(context: Context): String

    /**
     * These flags are fixed per screen; only Collection derives requiresFab, from its model.
     */
    abstract val requiresTabs: Boolean
    abstract val requiresFab: Boolean
    abstract fun uploadDestinationTitle(context: Context): String

    /**
     * Answers whether the given screen may be pushed on top of this one in the same stack. Only a
     * non-smart Collection and a Folder return true, and only for a Folder argument.
     */
    abstract fun isParentOf(screen: Screen): Boolean

    /**
     * The id and name feed the fragment and the titles. The flags drive requiresFab and
     * isParentOf, and are saved for restoring.
     */
    interface Model {
        val id: String?
        val name: String?
        val isCollection: Boolean
        val isSmart: Boolean
    }

    /**
     * Both pages share id 7 and use the all-documents string as their upload destination title.
     */
    sealed class Documents(screenId: Int) : Screen(screenId, null) {
        override val requiresTabs: Boolean = true
        override val requiresFab: Boolean = true

        object AllDocuments : Documents(7) {
            val toolbarTitle = R.string.home_title_documents
            val tabTitle = R.string.all_documents_screen_title
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun tabTitle(context: Context) = context.getString(tabTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): Fragment = AllDocumentsFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
        }

        /**
         * Has the same id as AllDocuments, so Screen.from restores a saved MyDocuments as
         * AllDocuments.
         */
        object MyDocuments : Documents(7) {
            val toolbarTitle = R.string.home_title_documents
            val tabTitle = R.string.my_documents_screen_name
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun tabTitle(context: Context) = context.getString(tabTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): Fragment = MyDocumentsFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
        }
    }

    /**
     * Containers never show tabs; when a model is present, it supplies the toolbar, tab and upload
     * titles.
     */
    sealed class Container(screenId: Int, model: Model? = null) : Screen(screenId, model) {
        override val requiresTabs: Boolean = false

        class Collection(model: Model) : Container(9, model) {
            /**
             * A smart collection requires no action button and, per isParentOf, cannot hold
             * folders.
             */
            override val requiresFab: Boolean = !model.isSmart

            override fun tabTitle(context: Context): String = toolbarTitle(context)

            /**
             * A null name yields an empty title, not the text null.
             */
            override fun toolbarTitle(context: Context): String = model?.name.orEmpty()

            override fun fragment(): CollectionFragment {
                // model is declared nullable in Screen, so it is checked here, even though this
                // constructor only takes a non-null model.
                val m = model ?: throw IllegalStateException("Model mustn't be null")
                return CollectionFragment.newInstance(m.id, m.name)
            }

            /**
             * For example, a non-smart collection is a parent of any Folder, so HomePageNavigator
             * keeps its inner navigator. A smart collection, or any non-Folder argument, gives
             * false and the navigator is rebuilt.
             */
            override fun isParentOf(screen: Screen): Boolean {
                val m = model ?: throw IllegalStateException("Model mustn't be null")
                return !m.isSmart && screen is Folder
            }

            override fun uploadDestinationTitle(context: Context): String {
                return model?.name.orEmpty()
            }
        }

        /**
         * Folders nest without limit, because isParentOf accepts any Folder whatever its model.
         */
        class Folder(model: Model) : Container(10, model) {
            override val requiresFab: Boolean = true

            override fun tabTitle(context: Context): String = toolbarTitle(context)

            override fun toolbarTitle(context: Context): String = model?.name.orEmpty()

            override fun fragment(): FolderFragment {
                val m = model ?: throw IllegalStateException("Model mustn't be null")
                return FolderFragment.newInstance(m.id, m.name)
            }

            override fun isParentOf(screen: Screen): Boolean = screen is Folder

            override fun uploadDestinationTitle(context: Context): String {
                return model?.name.orEmpty()
            }
        }

        /**
         * Id 11 has no entry in screenCreatorMap, so a saved SearchFoldersCollections screen makes
         * Screen.from throw; all of its titles are empty.
         */
        object SearchFoldersCollections : Container(11, null) {
            override val requiresFab: Boolean = false
            override fun tabTitle(context: Context): String = toolbarTitle(context)
            override fun toolbarTitle(context: Context): String =""
            override fun fragment(): Fragment = SearchFolderCollectionsFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
            override fun uploadDestinationTitle(context: Context): String = ""
        }

        /**
         * Id 16 has no entry in screenCreatorMap either, so restoring this screen throws too.
         */
        object SearchFavorites : Container(16, null) {
            override val requiresFab: Boolean = false
            override fun tabTitle(context: Context): String = toolbarTitle(context)
            override fun toolbarTitle(context: Context): String = ""
            override fun fragment(): Fragment = SearchFavoritesFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
            override fun uploadDestinationTitle(context: Context): String = ""
        }
    }

    /**
     * This is the only tabbed family with a distinct id per page, so both Root (8) and Favorites
     * (15) restore as themselves.
     */
    sealed class CollectionAndFavorites(screenId: Int) : Screen(screenId, null) {
        override val requiresTabs: Boolean = true
        override val requiresFab: Boolean = true

        object Root : CollectionAndFavorites(8) {
            val toolbarTitle = R.string.home_title_collections
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun tabTitle(context: Context) = context.getString(toolbarTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): CollectionsAndFoldersFragment = CollectionsAndFoldersFragment()
            override fun isParentOf(screen: Screen): Boolean = false
        }

        object Favorites : CollectionAndFavorites(15) {
            val toolbarTitle = R.string.home_title_favorites
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun tabTitle(context: Context) = context.getString(toolbarTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): FavoritesFragment = FavoritesFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
        }
    }

    /**
     * Both pages share id 12, and Screen.from restores either one as Started.
     */
    sealed class ToDos(screenId: Int) : Screen(screenId, null) {
        override val requiresFab: Boolean = false
        override val requiresTabs: Boolean = true

        object Started : ToDos(12) {
            val toolbarTitle = R.string.home_title_todo
            val tabTitle = R.string.workflow_started
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun tabTitle(context: Context) = context.getString(tabTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): Fragment = ToDoStartedFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
        }

        /**
         * Uses the same toolbar string as Started; only the tab title differs.
         */
        object Completed : ToDos(12) {
            val tabTitle = R.string.workflow_completed
            val toolbarTitle = R.string.home_title_todo
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun tabTitle(context: Context) = context.getString(tabTitle)
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): Fragment = ToDoCompletedFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
        }
    }

    /**
     * Both pages share id 13, and Screen.from restores either one as Started.
     */
    sealed class MyRequests(screenId: Int) : Screen(screenId, null) {
        override val requiresFab: Boolean = false
        override val requiresTabs: Boolean = true

        object Started : MyRequests(13) {
            val toolbarTitle = R.string.home_title_my_requests
            val tabTitle = R.string.workflow_started
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun tabTitle(context: Context) = context.getString(tabTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): Fragment = MyRequestStartedFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
        }

        /**
         * Unlike Started, the toolbar here uses the tab's string instead of the family title.
         */
        object Completed : MyRequests(13) {
            val tabTitle = R.string.workflow_completed
            val toolbarTitle = R.string.workflow_completed
            val uploadDestinationTitle = R.string.all_documents_screen_title
            override fun tabTitle(context: Context) = context.getString(tabTitle)
            override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
            override fun uploadDestinationTitle(context: Context) = context.getString(uploadDestinationTitle)
            override fun fragment(): Fragment = MyRequestCompletedFragment.newInstance()
            override fun isParentOf(screen: Screen): Boolean = false
        }
    }

    /**
     * Single-page screen: no tabs, one string for both the toolbar and the tab, and an empty
     * upload destination title.
     */
    object Settings : Screen(2, null) {
        override val requiresFab: Boolean = false
        override val requiresTabs: Boolean = false
        val toolbarTitle = R.string.home_title_settings
        override fun tabTitle(context: Context) = context.getString(toolbarTitle)
        override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
        override fun fragment(): Fragment = SettingsFragment()
        override fun isParentOf(screen: Screen): Boolean = false
        override fun uploadDestinationTitle(context: Context): String = ""
    }

    object Downloads : Screen(5, null) {
        override val requiresFab: Boolean = false
        override val requiresTabs: Boolean = false
        val toolbarTitle = R.string.home_title_downloads
        override fun tabTitle(context: Context) = context.getString(toolbarTitle)
        override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
        override fun fragment(): Fragment = DownloadsFragment.newInstance()
        override fun isParentOf(screen: Screen): Boolean = false
        override fun uploadDestinationTitle(context: Context): String = ""
    }

    /**
     * The only single-page screen that requires the action button.
     */
    object Uploads : Screen(6, null) {
        override val requiresTabs: Boolean = false
        override val requiresFab: Boolean = true
        val toolbarTitle = R.string.home_title_uploads
        override fun tabTitle(context: Context) = context.getString(toolbarTitle)
        override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
        override fun fragment(): Fragment = UploadsFragment.newInstance()
        override fun isParentOf(screen: Screen): Boolean = false
        override fun uploadDestinationTitle(context: Context): String = ""
    }

    object Timeline : Screen(14, null) {
        override val requiresFab: Boolean = false
        override val requiresTabs: Boolean = false
        val toolbarTitle = R.string.home_title_timeline
        override fun tabTitle(context: Context) = context.getString(toolbarTitle)
        override fun toolbarTitle(context: Context) = context.getString(toolbarTitle)
        override fun fragment(): Fragment = TimelineFragment()
        override fun isParentOf(screen: Screen): Boolean = false
        override fun uploadDestinationTitle(context: Context): String = ""
    }

    /**
     * Builds Models and rebuilds screens from RestorableScreen; the opposite mapping is in
     * CollectionNavigator.getRestorableScreens.
     */
    companion object {
        /**
         * Both flags are fixed to false, so a Collection built from this model is non-smart and
         * requires the action button.
         */
        fun newScreenModel(folderModel: FolderModel): Model = object : Model {
            override val isCollection = false
            override val isSmart = false
            override val id = folderModel.id
            override val name = folderModel.name
            private val isSharedWithMe = folderModel.isSharedWithMe
        }

        /**
         * Returns null unless both resourceId and name were saved; the flags are copied exactly as
         * stored.
         */
        fun newScreenModel(restorableScreen: RestorableScreen): Model? = restorableScreen.resourceId?.let { id ->
            restorableScreen.name?.let { name ->
                object : Model {
                    override val id = id
                    override val name = name
                    override val isCollection = restorableScreen.isCollection
                    override val isSmart = restorableScreen.isSmart
                    private val isSharedWithMe = restorableScreen.isSharedWithMe
                }
            }
        }

        /**
         * Looks up the factory by screenId and passes it the model, which may be null. For
         * example, id 9 saved with a null name gives a null model, and the factory throws its own
         * message. An id with no entry, such as 11, throws Unknown screen constant. Shared tabbed
         * ids map to the first page of their family.
         */
        fun from(restorableScreen: RestorableScreen): Screen = newScreenModel(restorableScreen).let {
            screenCreatorMap[restorableScreen.screenId]?.invoke(it)
        } ?: throw IllegalStateException("Unknown screen constant")

        // Screen factories keyed by the persisted screen id
        private val screenCreatorMap: Map<Int, (Model?) -> Screen?> = mapOf(
                8 to { CollectionAndFavorites.Root },
                15 to { CollectionAndFavorites.Favorites },
                9 to { model -> Container.Collection(model ?: throw IllegalStateException("Model must be passed for Collection screen")) },
                10 to { model -> Container.Folder(model ?: throw IllegalStateException("Model must be passed for FOLDER screen")) },
                7 to { Documents.AllDocuments },
                2 to { Settings },
                5 to { Downloads },
                6 to { Uploads },
                12 to { ToDos.Started },
                13 to { MyRequests.Started },
                14 to { Timeline }
        )
    }
}
