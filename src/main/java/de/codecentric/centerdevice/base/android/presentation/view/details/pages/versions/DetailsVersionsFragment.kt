/*
 * Shows the version list of one document inside a details screen, and lets the user preview a
 * version, promote one to be the latest, or ask the host to upload a new version. The hosting
 * context must implement OnDocumentVersionActionListener. It is captured in onAttach and receives
 * the revert and upload events. The adapter is created in onViewCreated, which runs before
 * onActivityCreated, and onActivityCreated then fills it from the argument model. Each emission of
 * the activity's update subject later replaces that model. Previews go through
 * DocumentVersionViewModel, and promotions go through RevertDocumentVersionViewModel, whose result
 * is observed for the view lifecycle.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.postDelayed
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.injection.components.DetailsComponent
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.VersionModel
import de.codecentric.centerdevice.base.android.presentation.util.animateToHeight
import de.codecentric.centerdevice.base.android.presentation.util.getPx
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.CustomListViewWithPlaceholder
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter.DetailsVersionsAdapter
import de.codecentric.centerdevice.base.android.presentation.view.details.pages.versions.adapter.OnVersionClickListener
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentVersionError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentVersionRevertState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentVersionState
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentVersionSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.DocumentVersionViewModel
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.RevertDocumentError
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.RevertDocumentSuccess
import de.codecentric.centerdevice.base.android.presentation.viewmodel.document.RevertDocumentVersionViewModel
import timber.log.Timber

class DetailsVersionsFragment : BaseFragment(), OnVersionClickListener {

    private lateinit var documentVersionViewModel: DocumentVersionViewModel
    private lateinit var revertDocumentVersionViewModel: RevertDocumentVersionViewModel
    /**
     * Null until onViewCreated. While it is null, loadDocumentVersions silently does nothing.
     */
    private var adapter: DetailsVersionsAdapter? = null
    /**
     * Starts as the argument model and is replaced on each update emission. It stays null if no
     * arguments were set.
     */
    private var detailModel: DocumentDetailsModel? = null
    private var documentVersionActionListener: OnDocumentVersionActionListener? = null

    companion object {
        /**
         * Stores the model under "details_versions", the same key that onActivityCreated reads
         * back. Because it lives in the arguments, the model survives when the fragment is
         * recreated.
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsVersionsFragment {
            val fragment: DetailsVersionsFragment = DetailsVersionsFragment()
            val bundle = Bundle().apply { putParcelable("details_versions", documentDetailsModel) }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host lacks the listener, so the upload and revert callbacks
        // have a receiver once the fragment is attached.
        this.documentVersionActionListener = context as? OnDocumentVersionActionListener  ?: throw IllegalStateException(DocumentDetailsBaseActivity::class.java.simpleName + " must implement OnRevertDocumentVersionAction")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before the ViewModelProviders calls below, because they use
        // viewModelFactory. If no DetailsComponent is found, injection is skipped.
        getComponent(DetailsComponent::class.java)?.inject(this)
        documentVersionViewModel = ViewModelProviders.of(this, viewModelFactory).get(DocumentVersionViewModel::class.java)
        revertDocumentVersionViewModel = ViewModelProviders.of(this, viewModelFactory).get(RevertDocumentVersionViewModel::class.java)
        // Registered once per view lifecycle, so revert results arriving after the view is
        // destroyed are not delivered.
        revertDocumentVersionViewModel.observeVersion().observe(viewLifecycleOwner, Observer { doOnRevertVersionComplete(it!!) })
        arguments?.let { this.detailModel = it.getParcelable("details_versions") }
        loadDocumentVersions(detailModel?.versions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DetailsVersionsAdapter(this)
        requireView().findViewById<CustomListViewWithPlaceholder?>(R.id.details_versions_list)?.also {
            it.setLayoutManager(false)
            it.setAdapter(adapter)
        }

        requireView().findViewById<TextViewCustom>(R.id.details_version_upload).setOnClickListener { documentVersionActionListener?.onUploadNewDocumentVersion() }
        // The subscription is added to disposables so it is released together with the fragment's
        // other subscriptions. Each emitted model replaces detailModel and refreshes the list.
        DocumentDetailsBaseActivity.updateSubject.subscribe({
            reloadDocumentVersions(it)
        }, {
            Timber.e(it)
        }).also { disposables.add(it) }
        // Expands the upload container to 56 dp with no delay.
        requireView().findViewById<LinearLayoutCompat?>(R.id.details_version_upload_container)?.also { it.animateToHeight(56.getPx(), false, 0) }
    }

    override fun onVersionClick(version: Int) {
        viewVersion(version)
    }

    override fun onVersionMenuClick(model: VersionModel) {
        dialogManager.showPromoteVersionConfirmationDialog(model, requireActivity()) { makeTheLatest(it.version) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The target height is 0 dp when the page becomes visible; otherwise it is the container's
        // current height. If the view or the container is missing, the method returns before
        // animating.
        val height: Int = if (isVisibleToUser) 0.getPx() else view?.findViewById<LinearLayoutCompat?>(R.id.details_version_upload_container)?.height ?: return
        view?.findViewById<LinearLayoutCompat?>(R.id.details_version_upload_container)?.also { it.animateToHeight(height, false, 0) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_versions, container, false)
    }

    /**
     * Example, with a current model version of 3: a click on 3 previews the model directly, a
     * click on 2 (listed) fetches that version first, and a click on 5 (not listed) or 0 shows the
     * not-existing message.
     */
    private fun viewVersion(version: Int) {
        if (detailModel?.version == version) {
            intentController.startPreviewActivity(this, detailModel)
            return
        }
        val existingVersion: VersionModel? = this@DetailsVersionsFragment.detailModel?.versions?.firstOrNull { it.version == version }
        if(existingVersion == null || version <= 0) {
            showMessage(this, de.landbw.izlbw.izmyshare.android.R.string.not_existing_document_version_message)
            return
        }
        val documentId = detailModel?.documentId
        // Each click attaches a new observer. Null states are ignored until a result arrives.
        documentVersionViewModel.get(documentId!!, version).observe(viewLifecycleOwner, Observer { if (it == null) return@Observer; doOnDocumentVersionLoaded(it) })
    }

    /**
     * An error shows its message, and a success opens the preview for the loaded version model.
     */
    private fun doOnDocumentVersionLoaded(state: DocumentVersionState) {
        when(state) {
            is DocumentVersionError -> showMessage(requireActivity(), state.message)
            is DocumentVersionSuccess -> intentController.startPreviewActivity(this, state.model)
        }
    }

    /**
     * Does nothing when no model is set, so the dialog callback cannot start a revert without a
     * document id.
     */
    private fun makeTheLatest(version: Int) {
        detailModel?.also { revertDocumentVersionViewModel.revertDocumentToVersion(it.documentId, version) }
    }

    private fun doOnRevertVersionComplete(state: DocumentVersionRevertState) {
        when(state) {
            is RevertDocumentSuccess -> onSuccessfulRevertDocumentVersion(state)
            is RevertDocumentError -> showMessage(this, state.message)
        }
    }

    /**
     * Leaves the follow-up work after a successful revert to the host, which receives only the
     * document id.
     */
    private fun onSuccessfulRevertDocumentVersion(state: RevertDocumentSuccess) {
        documentVersionActionListener?.onDocumentVersionReverted(state.documentId)
    }

    private fun reloadDocumentVersions(detailModel: DocumentDetailsModel) {
        this.detailModel = detailModel
        loadDocumentVersions(detailModel.versions)
        // After the adapter gets the new versions, scrolls back to position 0, posted with a 100
        // ms delay rather than run immediately.
        requireView().findViewById<CustomListViewWithPlaceholder?>(R.id.details_versions_list)?.also { list -> list.postDelayed(100) { list.recyclerView?.smoothScrollToPosition(0) } }
    }

    /**
     * The list may be null when the model has no versions. What addVersions does with it is
     * decided by the adapter.
     */
    private fun loadDocumentVersions(versions: List<VersionModel>?) {
        adapter?.addVersions(versions)
    }
}
