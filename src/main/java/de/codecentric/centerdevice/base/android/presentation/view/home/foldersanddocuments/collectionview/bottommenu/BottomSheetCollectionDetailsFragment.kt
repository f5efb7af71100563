/*
 * Shows a collection's name, visibility, content counts and owner in a bottom-sheet dialog.
 * newInstance puts the collection id into the arguments. onCreate injects both presenters,
 * attaches this fragment to them and asks for the collection. presentCollection then fills in the
 * name and requests the document count. showDocumentsCount fills the remaining fields from the
 * stored model. The count is only requested from presentCollection, so the count callback always
 * comes after a model has been stored.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.codecentric.centerdevice.base.android.presentation.injection.components.HomeComponent
import de.codecentric.centerdevice.base.android.presentation.model.CollectionModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsCountPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionDocumentsCountView
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.CollectionView
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R

import javax.inject.Inject

import timber.log.Timber

class BottomSheetCollectionDetailsFragment : BaseBottomSheetFragment(), CollectionDocumentsCountView,
        CollectionView {

    /**
     * Set in setupDialog; until then the null-safe lookups below update nothing.
     */
    private var contentView: View? = null
    /**
     * Last collection received from the presenter; the count display and the ownership helpers
     * read it with non-null assertions.
     */
    private var collectionViewModel: CollectionModel? = null

    /**
     * Read from the arguments in onCreate; presentCollection passes it on with a non-null
     * assertion.
     */
    private var collectionId: String? = null

    @Inject
    lateinit var countPresenter: CollectionDocumentsCountPresenter

    @Inject
    lateinit var collectionPresenter: CollectionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView, because the presenters are lateinit and reading
        // them earlier throws.
        getComponent(HomeComponent::class.java).inject(this)
        countPresenter.attachView(this)
        collectionPresenter.attachView(this)
        collectionId = arguments?.getString(ARG_COLLECTION_DETAILS_BOTTOM_SHEET_MODEL)
        // Without an id argument nothing is requested, so the sheet's text fields stay as
        // inflated.
        if (collectionId != null) {
            collectionPresenter.getCollectionBy(collectionId!!)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Detaches both presenters so they stop calling back into a fragment that is no longer
        // attached.
        collectionPresenter.detachView(this)
        countPresenter.detachView(this)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        contentView = View.inflate(context, R.layout.collection_details_bottom_sheet_layout, null)
        dialog.setContentView(contentView!!)
        // The dialog wraps the inflated view in a sheet container inside a CoordinatorLayout, and
        // that container's layout params hold the BottomSheetBehavior the callback is registered
        // on.
        val layoutParams = (contentView?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetBehaviorCallback)
        }
    }

    override fun presentCollection(collection: CollectionModel) {
        // Skips an equal model, so a repeated delivery neither re-renders nor triggers a second
        // count request.
        if (collectionViewModel != null && collectionViewModel == collection) {
            return
        }
        collectionViewModel = collection
        contentView?.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.collection_details_bottom_sheet_collection_name)?.text = collectionViewModel?.name

        // The count is chained here so that showDocumentsCount finds collectionViewModel already
        // set.
        countPresenter.getCollectionDocumentsCount(collectionId!!)
    }

    override fun showError(errorMessage: String) {
        Timber.e(errorMessage)
    }

    override fun showLoading() {
        // Not used
    }

    override fun hideLoading() {
        // Not used

    }

    override val appContext: Context get() {
        return context!!
    }

    override fun deleteCollectionFromUi(collectionId: String) {
        // Not used
    }

    override fun showDocumentsCount(documentsCount: Long) {
        // Fills the content template in order: documents label, document count, folders label,
        // folder count taken from the model.
        val documentsCountText = String.format(getString(R.string.collection_content),
                getString(R.string.home_title_documents), documentsCount,
                getString(R.string.folders), collectionViewModel?.folders?.size)

        val collectionType = getCollectionOwnership()
        contentView?.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.collection_details_bottom_sheet_collection_type)?.text = collectionType
        contentView?.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.collection_details_bottom_sheet_collection_content)?.text = StringUtils.fromHtml(documentsCountText)

        contentView?.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.collection_details_bottom_sheet_collection_owner)?.text =
                StringUtils.fromHtml(String.format(getString(R.string.collection_owner),
                        collectionViewModel?.owner!!.firstName, collectionViewModel?.owner!!.lastName))
    }

    private fun getCollectionOwnership(): Spanned {
        val collectionOwnership: Spanned
        // Private only with no groups and exactly one user. For example, 1 user and 0 groups gives
        // private, while 1 user and 1 group gives the shared text with 1, the singular person
        // word, 1 and the singular group word.
        if (collectionViewModel!!.groups.isEmpty() && collectionViewModel!!.users.size == 1) {
            collectionOwnership = StringUtils.fromHtml(getString(R.string.collection_visibility_private))
        } else {
            // Shared template arguments alternate count and label: user count, person word, group
            // count, group word.
            collectionOwnership = StringUtils.fromHtml(String.format(getString(R.string.collection_visibility_shared),
                    collectionViewModel!!.users.size, getPersonsText(),
                    collectionViewModel!!.groups.size, getGroupsText()))
        }
        return collectionOwnership
    }

    private fun getGroupsText(): String {
        // Singular only for exactly one group, so zero groups uses the plural string.
        return if (collectionViewModel!!.groups.size == 1) {
            getString(R.string.collection_group)
        } else getString(R.string.collection_groups)
    }

    private fun getPersonsText(): String {
        // Same rule for users: exactly one gives the singular word, and any other count gives the
        // plural.
        return if (collectionViewModel!!.users.size == 1) {
            getString(R.string.collection_person)
        } else getString(R.string.collection_persons)
    }

    companion object {

        private const val ARG_COLLECTION_DETAILS_BOTTOM_SHEET_MODEL = "collection_details_model"

        /**
         * Stores the id under the key that onCreate reads back, so the fragment can rebuild its
         * request from its arguments.
         */
        fun newInstance(collectionId: String): BottomSheetCollectionDetailsFragment {
            val fragment = BottomSheetCollectionDetailsFragment()
            val bundle = Bundle()
            bundle.putString(ARG_COLLECTION_DETAILS_BOTTOM_SHEET_MODEL, collectionId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
