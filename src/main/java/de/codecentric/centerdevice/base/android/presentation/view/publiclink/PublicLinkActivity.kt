/*
 * Shows or edits a public link for one item handed in through the launching intent, which may be a
 * collection-or-folder, a collection, a document, document details or a folder. The companion
 * builds the intents, and each one stores its model under its own extra key that onCreate reads
 * back. onCreate subscribes to static subjects of the two link views and then, after a delay,
 * onStartViewsInit picks the first non-null model. If that model has a link, it shows the
 * available view; otherwise it shows the create/edit view. Subject events swap the two views and
 * write the new link state into that model. Back either returns from editing to that start state
 * or finishes with a refresh result.
 */
package de.codecentric.centerdevice.base.android.presentation.view.publiclink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.components.DaggerPublicLinkComponent
import de.codecentric.centerdevice.base.android.presentation.injection.components.PublicLinkComponent
import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.isVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.custom.ToolbarCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.staterestoration.RefreshScreenModel
import de.landbw.izlbw.izmyshare.android.R as AppR

class PublicLinkActivity : BaseActivity() {

    companion object {
        /**
         * Returns null when the fragment or its context is null; otherwise the intent carries the
         * document model under "document_arg", the key onCreate reads into docViewModel.
         */
        fun getCallingIntent(fragment: Fragment?, docViewModel: DocumentModel?): Intent? {
            return if (fragment?.context != null) {
                val intent = Intent(
                    fragment.context,
                    PublicLinkActivity::class.java
                )
                intent.putExtra("document_arg", docViewModel)
                intent
            } else {
                null
            }
        }

        /**
         * Same as the fragment variant, but only a null activity yields null.
         */
        fun getCallingIntent(activity: Activity?, docViewModel: DocumentModel?): Intent? {
            return if (activity != null) {
                val intent = Intent(
                    activity,
                    PublicLinkActivity::class.java
                )
                intent.putExtra("document_arg", docViewModel)
                intent
            } else {
                null
            }
        }

        /**
         * Uses "document_details_arg", so the screen reads publicLink, a link object with linkId,
         * instead of the document model's link field.
         */
        fun getCallingIntent(activity: Activity?, docDetailsViewModel: DocumentDetailsModel?): Intent? {
            return if (activity != null) {
                val intent = Intent(
                    activity,
                    PublicLinkActivity::class.java
                )
                intent.putExtra("document_details_arg", docDetailsViewModel)
                intent
            } else {
                null
            }
        }

        /**
         * The "collection_all_arg" model is checked first of all five, so it wins if other extras
         * are also present.
         */
        fun getCallingIntent(fragment: Fragment?, collectionOrFolderModel: CollectionOrFolderModel?): Intent? {
            return if (fragment?.context != null) {
                val intent = Intent(
                    fragment.context,
                    PublicLinkActivity::class.java
                )
                intent.putExtra("collection_all_arg", collectionOrFolderModel)
                intent
            } else {
                null
            }
        }

        /**
         * Stored under "collection_arg"; this model's link is an object whose linkId is passed on
         * to the views.
         */
        fun getCallingIntent(fragment: Fragment?, collectionsViewModel: CollectionModel?): Intent? {
            return if (fragment?.context != null) {
                val intent = Intent(
                    fragment.context,
                    PublicLinkActivity::class.java
                )
                intent.putExtra("collection_arg", collectionsViewModel)
                intent
            } else {
                null
            }
        }

        /**
         * Unlike the other overloads this one never returns null; requireContext throws
         * IllegalStateException if the fragment has no context.
         */
        fun getCallingIntent(fragment: Fragment, folderModel: FolderModel): Intent {
            val intent = Intent(
                fragment.requireContext(), PublicLinkActivity::class.java
            )
            intent.putExtra("folder_arg", folderModel)
            return intent
        }
    }

    /**
     * Found in onCreate with safe casts, so each stays null if the layout id is missing or has
     * another view type, and every use goes through ?.
     */
    private var availableView: PublicLinkAvailableView? = null
    private var editView: PublicLinkCreateEditView? = null

    /**
     * Normally only one of these five is set; branches check them in this declaration order and
     * stop at the first non-null one.
     */
    private var collectionOrFolderViewModel: CollectionOrFolderModel? = null
    private var collectionsViewModel: CollectionModel? = null
    private var docViewModel: DocumentModel? = null
    private var docDetailsViewModel: DocumentDetailsModel? = null
    private var folderViewModel: FolderModel? = null

    /**
     * True only after the edit subject fired, so back returns to the start views instead of
     * leaving the screen.
     */
    private var isInEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppR.layout.activity_public_link)

        // Injection runs before the subscriptions and the delayed init that depend on injected
        // members.
        publicLinkComponent.inject(this)

        setSupportActionBar(findViewById(R.id.link_toolbar))

        findViewById<ToolbarCustom>(R.id.link_toolbar).apply {
            setNavigationOnClickListener { this@PublicLinkActivity.onBackPressed() }
            setNavigationIcon(AppR.drawable.ic_back_black)
            setTitle(getString(AppR.string.menu_external_link))
        }

        // Both views are looked up before any subscription can call makeGone or makeVisible on
        // them.
        editView = findViewById<View>(R.id.create_edit_pl) as? PublicLinkCreateEditView
        availableView = findViewById<View>(R.id.available_pl) as? PublicLinkAvailableView

        // getParcelableExtra yields null for each key the launcher did not set, leaving that model
        // null.
        if (intent != null) {
            collectionOrFolderViewModel = intent.getParcelableExtra("collection_all_arg")
            collectionsViewModel = intent.getParcelableExtra("collection_arg")
            docViewModel = intent.getParcelableExtra("document_arg")
            docDetailsViewModel = intent.getParcelableExtra("document_details_arg")
            folderViewModel = intent.getParcelableExtra("folder_arg")
        }

        //make share view
        disposable.add(
            PublicLinkAvailableView.deleteLinkSubject.subscribe({
                // After a delete, the matching model's link is cleared and the edit view opens
                // with a null link id, so it starts creating a new link; return@subscribe skips
                // the remaining models.
                availableView?.makeGone()
                editView?.makeVisible()
                collectionOrFolderViewModel?.let { viewModel ->
                    viewModel.link = null
                    // A collection-or-folder model is routed to initFolder or initCollection by
                    // its isFolder flag.
                    if (viewModel.isFolder) {
                        editView?.initFolder(viewModel.id, null)
                    } else {
                        editView?.initCollection(viewModel.id, null)
                    }
                    return@subscribe
                }
                collectionsViewModel?.let { viewModel ->
                    viewModel.link = null
                    editView?.initCollection(viewModel.id, null)
                    return@subscribe
                }
                docViewModel?.let { viewModel ->
                    viewModel.link = null
                    editView?.initDoc(viewModel.documentId, null)
                    return@subscribe
                }
                docDetailsViewModel?.let { viewModel ->
                    viewModel.publicLink = null
                    editView?.initDoc(viewModel.documentId, null)
                    return@subscribe
                }
                folderViewModel?.let { viewModel ->
                    viewModel.publicLink = null
                    editView?.initFolder(viewModel.id, null)
                    return@subscribe
                }
            }, { it.printStackTrace() })
        )

        //edit share view
        disposable.add(
            PublicLinkAvailableView.editLinkSubject.subscribe({ link ->
                availableView?.makeGone()
                editView?.makeVisible()
                // run gives return@run a target, so only the first matching model is updated and
                // isInEdit is still set afterwards.
                run {
                    collectionOrFolderViewModel?.let {
                        // The collection-or-folder and document models store only link.linkId,
                        // while collections, document details and folder store the whole link
                        // object.
                        it.link = link.linkId
                        if (it.isFolder)
                            editView?.initFolder(it.id, link.linkId)
                        else
                            editView?.initCollection(it.id, link.linkId)
                        return@run
                    }
                    collectionsViewModel?.let {
                        it.link = link
                        editView?.initCollection(it.id, link.linkId)
                        return@run
                    }
                    docViewModel?.let {
                        it.link = link.linkId
                        editView?.initDoc(it.documentId, link.linkId)
                        return@run
                    }
                    docDetailsViewModel?.let {
                        it.publicLink = link
                        editView?.initDoc(it.documentId, link.linkId)
                        return@run
                    }
                    folderViewModel?.let {
                        it.publicLink = link
                        editView?.initFolder(it.id, link.linkId)
                        return@run
                    }
                }
                // Set regardless of which model matched, even if none did.
                isInEdit = true
            }, { it.printStackTrace() })
        )

        //update share view
        disposable.add(
            PublicLinkCreateEditView.createUpdateSubject.subscribe({
                // After a create or update, the edit view is hidden and the available view is
                // initialised with the emitted value.
                editView?.makeGone()
                availableView?.makeVisible()
                availableView?.init(it)
            }, { it.printStackTrace() })
        )

        //show error and leave
        disposable.add(PublicLinkCreateEditView.errorSubject.subscribe({
            // onBackPressed here leaves the screen only when not in edit; during an edit it resets
            // to the start views instead.
            showMessage(it)
            onBackPressed()
        }, { it.printStackTrace() }))

        //show error and leave
        disposable.add(PublicLinkAvailableView.errorSubject.subscribe({
            // Same handling for errors raised by the available view.
            showMessage(it)
            onBackPressed()
        }, { it.printStackTrace() }))

        // Handler() posts to the current thread's looper, so onStartViewsInit runs on the UI
        // thread 200 ms after onCreate, after all subscriptions exist.
        Handler().postDelayed({ onStartViewsInit() }, 200)
    }

    /**
     * Also called by onBackPressed to leave edit mode, so it reads the link state the subjects
     * have written into the model since launch.
     */
    private fun onStartViewsInit() {
        // Example: a collection-or-folder model with a non-null link shows the available view with
        // that link and titles the toolbar with the name; with a null link it shows the edit view
        // instead.
        collectionOrFolderViewModel?.let {
            if (it.link != null) {
                availableView?.makeVisible()
                editView?.makeGone()
                availableView?.init(collectionOrFolderViewModel?.link!!)
            } else {
                availableView?.makeGone()
                editView?.makeVisible()
                if (collectionOrFolderViewModel?.isFolder == true) {
                    // In this branch the link is null, so init receives the id and a null link id,
                    // which starts link creation.
                    editView?.initFolder(collectionOrFolderViewModel?.id, collectionOrFolderViewModel?.link)
                } else {
                    editView?.initCollection(collectionOrFolderViewModel?.id, collectionOrFolderViewModel?.link)
                }
            }

            findViewById<ToolbarCustom>(R.id.link_toolbar).setTitle(collectionOrFolderViewModel?.name)

            return
        }
        collectionsViewModel?.let {
            if (it.link != null) {
                availableView?.makeVisible()
                editView?.makeGone()
                // For collections the available view gets the link's linkId rather than the link
                // object itself.
                availableView?.init(collectionsViewModel?.link?.linkId!!)
            } else {
                availableView?.makeGone()
                editView?.makeVisible()
                editView?.initCollection(collectionsViewModel?.id, collectionsViewModel?.link?.linkId)
            }

            findViewById<ToolbarCustom>(R.id.link_toolbar).setTitle(collectionsViewModel?.name)
            return
        }
        docViewModel?.let {
            if (it.link != null) {
                availableView?.makeVisible()
                editView?.makeGone()
                availableView?.init(docViewModel?.link!!)
            } else {
                availableView?.makeGone()
                editView?.makeVisible()
                editView?.initDoc(docViewModel?.documentId, docViewModel?.link)
            }

            // Document models title the toolbar with the file name, folders and collections with
            // their name.
            findViewById<ToolbarCustom>(R.id.link_toolbar).setTitle(docViewModel?.fileName)
            return
        }
        docDetailsViewModel?.let {
            if (it.publicLink != null) {
                availableView?.makeVisible()
                editView?.makeGone()
                // Document details and folder models hold a link object, so the available view is
                // given its linkId.
                availableView?.init(docDetailsViewModel?.publicLink!!.linkId!!)
            } else {
                availableView?.makeGone()
                editView?.makeVisible()
                editView?.initDoc(docDetailsViewModel?.documentId, docDetailsViewModel?.publicLink?.linkId)
            }

            findViewById<ToolbarCustom>(R.id.link_toolbar).setTitle(docDetailsViewModel?.fileName)
            return
        }
        folderViewModel?.let {
            if (it.publicLink != null) {
                availableView?.makeVisible()
                editView?.makeGone()
                availableView?.init(folderViewModel?.publicLink!!.linkId!!)
            } else {
                availableView?.makeGone()
                editView?.makeVisible()
                editView?.initFolder(folderViewModel?.id, folderViewModel?.publicLink?.linkId)
            }

            findViewById<ToolbarCustom>(R.id.link_toolbar).setTitle(folderViewModel?.name)
            return
        }
    }

    /**
     * Built lazily on first access, from onCreate's inject or from getSystemService, using the
     * appComponent and activityModule provided by BaseActivity.
     */
    private val publicLinkComponent: PublicLinkComponent by lazy {
        DaggerPublicLinkComponent.builder()
            .appComponent(appComponent)
            .activityModule(activityModule)
            .build()
    }

    override fun onBackPressed() {
        // Leaves edit mode only if the edit view is currently shown; otherwise the screen
        // finishes.
        if (isInEdit && editView?.isVisible()!!) {
            onStartViewsInit()
            isInEdit = false
        } else {
            // Unlike onStartViewsInit, every let runs here, so the last non-null model overwrites
            // earlier ones; with no model set the extra is null.
            var refreshViewModel: RefreshScreenModel? = null

            collectionOrFolderViewModel?.let {
                // Collection-type models pass 18 with their id, document models 15 with
                // documentId.
                refreshViewModel = RefreshScreenModel(it.id, 18)
            }
            collectionsViewModel?.let {
                refreshViewModel = RefreshScreenModel(it.id, 18)
            }
            docViewModel?.let {
                refreshViewModel = RefreshScreenModel(it.documentId, 15)
            }
            docDetailsViewModel?.let {
                refreshViewModel = RefreshScreenModel(it.documentId, 15)
            }
            folderViewModel?.let {
                refreshViewModel = RefreshScreenModel(it.id, 18)
            }

            // The result is always RESULT_OK, so the caller can refresh the item from
            // "refresh_obj".
            setResult(Activity.RESULT_OK, Intent().putExtra("refresh_obj", refreshViewModel))
            finish()
        }
    }

    /**
     * Lets any code holding this context fetch the component by the name "public_link_component";
     * all other names go to the platform lookup.
     */
    override fun getSystemService(name: String): Any? {
        return if ("public_link_component" == name)
            publicLinkComponent
        else
            super.getSystemService(name)
    }

    /**
     * Connection changes are deliberately left without effect on this screen.
     */
    override fun onConnectionChange(isOnline: Boolean) {

    }
}
