/*
 * Shows a document's public link on a details page and lets the user open, share, create or edit
 * it. The document model comes first from the fragment arguments and later from each emission of
 * DocumentDetailsBaseActivity.updateSubject. onFirstStart then either renders a link that already
 * has a URL, asks GetPublicLinkPresenter to fetch it by id, or shows the not-created state. The
 * presenter's result comes back through presentPublicLink. The presenter is injected and attached
 * in onActivityCreated and detached in onDestroy. The create and edit button containers slide
 * vertically as the page's user-visible hint changes.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ShareCompat

import de.codecentric.centerdevice.base.android.presentation.injection.components.DetailsComponent
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.publicLink.GetPublicLinkView
import de.codecentric.centerdevice.base.android.presentation.util.isVisible
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.landbw.izlbw.izmyshare.android.R

import kotlinx.android.synthetic.main.fragment_details_link.view.*

import timber.log.Timber

class DetailsPublicLinkFragment : BaseFragment(), GetPublicLinkView {

    /**
     * Set by DetailsComponent injection in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getPublicLinkPresenter: GetPublicLinkPresenter

    /**
     * Null until the arguments are read or the subject emits; while it is null,
     * callCreateOrEditLink does nothing.
     */
    private var detailModel: DocumentDetailsModel? = null

    companion object {
        /**
         * Stores the model under the "details_link" key, which onViewCreated reads back.
         */
        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsPublicLinkFragment {
            return DetailsPublicLinkFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("details_link", documentDetailsModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            detailModel = it.getParcelable("details_link")
        }

        // Each emission replaces the stored model and renders the page again, so the link state
        // follows updates from the hosting activity; errors are only logged.
        disposables.add(DocumentDetailsBaseActivity.updateSubject.subscribe({ model ->
            detailModel = model
            detailModel?.let {
                onFirstStart(it)
            }
        }, { Timber.e(it) }))

        // On a page not yet shown, the visible button container starts 56 dp below its place,
        // out of view, until setUserVisibleHint slides it in.
        if (!userVisibleHint) {
            if (requireView().details_create_button_container.isVisible()) {
                requireView().details_create_button_container?.animate()?.translationY(ViewUtils.toPixels(56, requireContext()))?.setDuration(200)
            } else {
                requireView().details_edit_button_container?.animate()?.translationY(ViewUtils.toPixels(56, requireContext()))?.setDuration(200)
            }
        }
    }

    /**
     * Injection happens here, after onViewCreated has already read the arguments, so the first
     * render from the stored model runs only once the presenter is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val presenterComponent = getComponent(DetailsComponent::class.java)
        if (presenterComponent != null) {
            presenterComponent.inject(this)
        }

        getPublicLinkPresenter.attachView(this)
        detailModel?.let {
            onFirstStart(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getPublicLinkPresenter.detachView(this)
    }

    /**
     * The framework can call this before the view exists, so every view access goes through a
     * null-safe call. Becoming visible slides the shown container back to its place after a 200 ms
     * delay; becoming hidden slides it down by its own height.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            if (view?.details_create_button_container?.isVisible() == true) {
                view?.details_create_button_container?.animate()?.translationY(0f)?.setDuration(200)?.startDelay = 200
            } else {
                view?.details_edit_button_container?.animate()?.translationY(0f)?.setDuration(200)?.startDelay = 200
            }
        } else {
            if (view?.details_create_button_container?.isVisible() == true) {
                view?.details_create_button_container?.animate()?.translationY(view?.details_create_button_container?.height?.toFloat()!!)?.setDuration(200)?.startDelay = 200
            } else {
                view?.details_edit_button_container?.animate()?.translationY(view?.details_edit_button_container?.height?.toFloat()!!)?.setDuration(200)?.startDelay = 200
            }
        }
    }

    /**
     * Chooses one of three states, for example: a link with a webUrl is shown at once; a link with
     * only an id is fetched through the presenter; no link at all shows the not-created state.
     */
    private fun onFirstStart(detailModel: DocumentDetailsModel) {
        this.detailModel = detailModel
        if (detailModel.publicLink != null) {
            if (detailModel.publicLink?.webUrl != null) {
                doOnLinkExists(detailModel.publicLink!!)
            } else {
                getPublicLinkPresenter.getPublicLink(detailModel.publicLink!!.linkId!!)
            }
        } else {
            doOnLinkDoesNotExist()
        }
    }

    /**
     * Swaps to the edit container. The whole URL is underlined, from 0 to its length; if webUrl is
     * null, the link text is left as it was. Tapping the text opens the URL with ACTION_VIEW, and
     * the share button offers it as plain text through a chooser.
     */
    private fun doOnLinkExists(publicLink: PublicLinkModel) {
        requireView().details_edit_button_container.makeVisible()
        requireView().details_create_button_container.makeGone()

        val linkText = requireView().details_public_link_text

        publicLink.webUrl?.let {
            val content = SpannableString(it)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            linkText.text = content
        }

        linkText.setOnClickListener {
            linkText.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(publicLink.webUrl)))
        }

        requireView().details_public_link_share.setOnClickListener {
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share))
                .setText(publicLink.webUrl).startChooser()
        }

        requireView().details_link_edit.setOnClickListener {
            callCreateOrEditLink()
        }
    }

    /**
     * Swaps to the create container and replaces any earlier URL text with the not-created
     * message.
     */
    private fun doOnLinkDoesNotExist() {
        requireView().details_create_button_container.makeVisible()
        requireView().details_edit_button_container.makeGone()

        val linkText = requireView().details_public_link_text
        linkText.text = getString(R.string.details_public_link_not_created)

        requireView().details_link_create.setOnClickListener {
            callCreateOrEditLink()
        }
    }

    /**
     * Passes the latest stored model, so the screen it opens sees any update that arrived from the
     * subject.
     */
    private fun callCreateOrEditLink() {
        detailModel?.let {
            intentController.navigateToPublicLinkActivity(it, requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_details_link, container, false)
    }

    /**
     * Presenter callback for the fetch started in onFirstStart; it renders the result like a link
     * that was already known.
     */
    override fun presentPublicLink(linkViewModel: PublicLinkModel) {
        doOnLinkExists(linkViewModel)
    }

    /**
     * Left empty, so the page gives no progress feedback during a fetch.
     */
    override fun showLoading() {
        // not needed
    }

    override fun hideLoading() {
        // not needed
    }

    /**
     * Gives the presenter a context; requireContext throws while the fragment is not attached.
     */
    override val appContext: Context
        get() = requireContext()

    /**
     * Presenter errors are only shown as a message; the page keeps its last state.
     */
    override fun showError(errorMessage: String) {
        showMessage(this, errorMessage)
    }


}
