/*
 * Shows the cropped page image from the shared EditPdfViewModel at its stored rotation and lets
 * the user turn it with an animated rotate button. The rotation and scale values live in the view
 * model. Each animation reads its start and end values from there when it is built, and reports
 * back through setupRotation when it ends. Back and confirm taps are only forwarded to the
 * listener the activity sets. A progress emission swaps the rotate button for a spinner.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment

class EditRotationFragment : BaseFragment() {

    companion object {
        fun newInstance(): EditRotationFragment {
            return EditRotationFragment()
        }
    }

    private lateinit var editViewModel: EditPdfViewModel
    lateinit var callback: OnEditPhotoRotationListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(de.landbw.izlbw.izmyshare.android.R.layout.fragment_edit_rotation_photo, container, false)
    }

    /**
     * Must be called before the back or confirm button is tapped. Otherwise reading the lateinit
     * callback throws.
     */
    fun setOnEditPhotoRotationListener(activity: EditPDFActivity) {
        callback = activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if any other activity hosts the fragment; the
        // activity also supplies the factory used to build the view model.
        val editActivity = activity as EditPDFActivity
        // Scoped to the host activity, so the fragment gets the same view model instance as other
        // code asking that activity's provider, not a fresh one.
        editViewModel = ViewModelProviders.of(editActivity, editActivity.viewModelFactory).get(EditPdfViewModel::class.java)

        requireView().findViewById<ImageButton>(R.id.rotationButton).setOnClickListener {
            onRotationClicked()
        }

        requireView().findViewById<TextView>(R.id.rotation_back).setOnClickListener { onBackPressed() }
        requireView().findViewById<TextView>(R.id.rotation_confirm).setOnClickListener { onConfirmClicked() }
        loadCroppedImage()
        // Bound to the fragment as lifecycle owner; when showProgress emits, the rotate button is
        // hidden and the spinner shown.
        editViewModel.showProgress.observe(this, Observer<Boolean> {
            showProgress()
        })
    }

    private fun onConfirmClicked() {
        callback.onFinishClicked()
    }

    private fun onBackPressed() {
        callback.onBackClicked()
    }

    fun showProgress() {
        requireView().findViewById<ImageButton>(R.id.rotationButton).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressConfirm).visibility = View.VISIBLE
    }

    private fun onRotationClicked() {
        handleImageScaleAndRotation(true, true)
    }

    private fun loadCroppedImage() {
        // With no cropped bitmap nothing is shown or animated, but the rotation values below are
        // still reset.
        editViewModel.croppedBitmap?.let {
            requireView().findViewById<ImageView>(R.id.rotationFragmentImageView).setImageBitmap(it)
            requireView().findViewById<ImageView>(R.id.rotationFragmentImageView).rotation = editViewModel.rotation
            // Both flags are false here, so neither a scale nor a rotate animation is added to the
            // set.
            if (!editViewModel.isFromGallery) {
                handleImageScaleAndRotation(false, false)
            }
        }
        // Runs on every view creation, whether or not a bitmap was found.
        setupRotation()
    }

    private fun setupRotation() {
        editViewModel.resetRotationValues()
    }

    private fun handleImageScaleAndRotation(rotation: Boolean, scale: Boolean) {
        // Passing true makes every child share the set's linear interpolator. With fillAfter set,
        // the final scale and angle stay on the view after the 300 ms run instead of snapping
        // back.
        val animationSet = AnimationSet(true)
        animationSet.fillAfter = true
        animationSet.interpolator = LinearInterpolator()
        animationSet.duration = 300

        if (scale) {
            // Start and end scale are read from the view model now, when the set is built, not
            // when it ends.
            animationSet.addAnimation(ViewUtils.getScaleAnimation(editViewModel.mScaleStart, editViewModel.mScaleEnd))
        }

        if (rotation) {
            animationSet.addAnimation(ViewUtils.getRotateAnimation(editViewModel.rotateFrom, editViewModel.rotateTo))
        }

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Passes whether this run included the rotation, so the view model updates its
                // state only after the view has finished moving.
                editViewModel.setupRotation(rotation)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        requireView().findViewById<ImageView>(R.id.rotationFragmentImageView).startAnimation(animationSet)
    }

    /**
     * Implemented by EditPDFActivity, which setOnEditPhotoRotationListener stores as the callback.
     */
    interface OnEditPhotoRotationListener {
        fun onBackClicked()
        fun onFinishClicked()
    }

}
