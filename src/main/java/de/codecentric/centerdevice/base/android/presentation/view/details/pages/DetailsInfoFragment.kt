/*
 * A page that shows a document's file name, owner, uploader, upload and version dates, size and
 * version. It can also show the document's original date. newInstance stores the model in the
 * arguments. onViewCreated reads it, draws the views once, and then redraws them each time
 * DocumentDetailsBaseActivity.updateSubject emits a new model. The subscription goes into the
 * disposables inherited from BaseFragment. Drawing uses requireView, so it only works while the
 * fragment has a view.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.util.getDateStringForDocDetails
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Simple Fragment to display some info for a Document
 */
class DetailsInfoFragment : BaseFragment() {

    /**
     * The latest model shown. It stays null until the arguments are read or the subject emits.
     */
    private var detailModel: DocumentDetailsModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the app's R, while the view ids below come from the imported base
        // R.
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_details_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        if (args != null) {
            // The key must match the one used in newInstance.
            detailModel = args.getParcelable("details_info")
        }

        // When there are no arguments, nothing is drawn until the subject emits.
        detailModel?.run { updateInfoViews(this) }

        // Each emission replaces the stored model and redraws. Errors are only logged.
        DocumentDetailsBaseActivity.updateSubject
                .subscribe(Consumer {
                    detailModel = it
                    detailModel?.run { updateInfoViews(this) }
                }, Consumer { Timber.e(it) })
                .run { disposables.add(this) }
    }

    private fun updateInfoViews(model: DocumentDetailsModel) {
        showDocumentDate(model)

        // The first name and last name are joined with a space. If there is no owner or uploader,
        // that field gets null text.
        requireView().findViewById<TextViewCustom>(R.id.details_filename).text = model.fileName.toString()
        requireView().findViewById<TextViewCustom>(R.id.details_owner).text = model.owner?.run {
            "$firstName $lastName"
        }

        requireView().findViewById<TextViewCustom>(R.id.details_updated_by).text = model.uploader?.run { "$firstName $lastName" }

        requireView().findViewById<TextViewCustom>(R.id.details_creation_date).text = model.uploadDate?.run { getDateStringForDocDetails(this, requireContext()) }

        requireView().findViewById<TextViewCustom>(R.id.details_updated_on).text = model.versionDate?.run { getDateStringForDocDetails(this, requireContext()) }

        // The size is turned into readable text by StringUtils.
        requireView().findViewById<TextViewCustom>(R.id.details_file_size).text = StringUtils.getReadableSizeFromFile(model.size)

        requireView().findViewById<TextViewCustom>(R.id.details_version).text = model.version.toString()
    }

    /**
     * With the mode on, the holder is shown only when a document date exists and differs from the
     * version date. Otherwise its visibility is left as the layout or an earlier call set it. With
     * the mode off, it is always hidden.
     */
    private fun showDocumentDate(model: DocumentDetailsModel) {
        if (PresentationSharedPreferences.isDocumentDateModeEnabled()) {
            if (model.documentDate != null && model.documentDate != model.versionDate) {
                requireView().findViewById<LinearLayoutCompat>(R.id.original_document_date_holder).visibility = View.VISIBLE
                requireView().findViewById<TextViewCustom>(R.id.details_original_document_date).text = model.documentDate?.run { getDateStringForDocDetails(this, requireContext()) }
            }
        } else {
            requireView().findViewById<LinearLayoutCompat>(R.id.original_document_date_holder).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Puts the model under "details_info", the same key onViewCreated reads.
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsInfoFragment {
            val fragmentDetailsInfo = DetailsInfoFragment()
            val args = Bundle()
            args.putParcelable("details_info", documentDetailsModel)
            fragmentDetailsInfo.arguments = args
            return fragmentDetailsInfo
        }
    }
}
