/*
 * Hosts the full-screen preview of a document and picks a PDF, video or image fragment from the
 * representation flags of the DocumentDetailsModel it is given. Callers build the launch intent
 * with getCallingIntent, which carries the model and a version number. onCreate reads them back
 * and puts the matching fragment into the preview root layout. When the activity is recreated, the
 * model comes from the saved state and the fragment manager brings back the fragment. A model with
 * no supported representation shows a message and closes the activity.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.landbw.izlbw.izmyshare.android.R

class DetailsPreviewActivity : BaseActivity() {

    private var detailsModel: DocumentDetailsModel? = null
    /**
     * Takes the intent's version extra on first launch and stays 1 when that extra is absent or
     * after recreation, because onSaveInstanceState stores only the model.
     */
    private var versionToOpen = 1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details_preview)

        when {
            savedInstanceState != null -> {
                detailsModel =
                    savedInstanceState.getParcelable(EXTRA_PREVIEW_DETAILS)
                // The fragment manager restores the preview fragment itself
                return
            }
            intent != null -> {
                detailsModel = intent.getParcelableExtra(EXTRA_PREVIEW_DETAILS)
                versionToOpen = intent.getIntExtra(EXTRA_PREVIEW_DETAILS_VERSION, 1)
            }
        }
        // With no model from either source, nothing is placed in the layout and the activity stays
        // open empty.
        detailsModel?.let { model ->
            when {
                // The order of checks decides ties: a model flagged as both PDF and MP4 gets the
                // PDF fragment, and images are reached only when neither of those flags is set.
                model.representationPdf -> {
                    val frameLayout = findViewById<FrameLayout>(de.codecentric.centerdevice.base.android.R.id.details_preview_root)
                    replaceFragment(frameLayout.id, DetailsPdfPreviewFragment.newInstance(model))
                }
                model.representationMp4 -> {
                    val frameLayout = findViewById<FrameLayout>(de.codecentric.centerdevice.base.android.R.id.details_preview_root)
                    replaceFragment(frameLayout.id, DetailsVideoPreviewFragment.newInstance(model))
                }
                model.representationJpg || model.representationPng -> {
                    val frameLayout = findViewById<FrameLayout>(de.codecentric.centerdevice.base.android.R.id.details_preview_root)
                    replaceFragment(frameLayout.id, DetailsImagePreviewFragment.newInstance(model))
                }
                else -> {
                    // The activity finishes right after queueing the message, so the message is
                    // shown with the application context rather than the closing activity.
                    showMessage(this.applicationContext,getString(R.string.unexisting_document_preview_message))
                    finish()
                }
            }
        }
    }

    /**
     * Only the model is kept, which is all the recreation branch of onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PREVIEW_DETAILS, detailsModel)
    }

    override fun onConnectionChange(isConnected: Boolean) {
    }

    companion object {

        private const val EXTRA_PREVIEW_DETAILS = "preview_details"
        private const val EXTRA_PREVIEW_DETAILS_VERSION = "preview_details_version"

        /**
         * Returns null when the fragment is null or not attached to a context, so callers must
         * handle the case where no intent is built.
         */
        fun getCallingIntent(fragment: Fragment?, model: DocumentDetailsModel, version: Int): Intent? {
            val context = fragment?.context
            if (context != null) {
                val intent = Intent(context, DetailsPreviewActivity::class.java)
                intent.putExtra(EXTRA_PREVIEW_DETAILS, model)
                intent.putExtra(EXTRA_PREVIEW_DETAILS_VERSION, version)
                return intent
            }
            return null
        }
    }
}
