/*
 * Lets the user adjust a four-corner crop area over a loaded photo and crops the photo on confirm.
 * On resume it checks read-storage permission, then asks the shared EditPdfViewModel to load the
 * image. The view model calls back onImageLoadedFromFile, which scales the bitmap to the source
 * frame, shows it rotated, and places PolygonView using either the stored points or freshly
 * detected edge points. The toggle button switches between detected edges and the full-bitmap
 * outline, and confirm crops the scaled bitmap through the hosting EditPDFActivity before
 * notifying callback. Corner points live in the view model's map, which several methods here read,
 * clear and refill.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.READ_EXTERNAL_STORAGE
import de.codecentric.centerdevice.base.android.presentation.util.isLollipopOrBellow
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.landbw.izlbw.izmyshare.android.R as AppR

class EditPhotoFragment : BaseFragment(), EditPdfViewModel.OnEditPreviewFragment {

    private var mainView: View? = null

    /**
     * Must be set through setOnEditPhotoFragmentListener before confirm is tapped, otherwise
     * accessing it throws UninitializedPropertyAccessException.
     */
    lateinit var callback: OnEditPhotoPreviewListener
    private lateinit var editViewModel: EditPdfViewModel

    private var polygonView: PolygonView? = null

    /**
     * False means the crop area shows detected edges, true means the full-bitmap outline; it
     * drives which set the next toggle loads and which icon is shown.
     */
    private var isOutlineModeEnabled = false

    companion object {
        fun newInstance(): EditPhotoFragment = EditPhotoFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(AppR.layout.fragment_edit_photo, container, false)
        polygonView = mainView?.findViewById(R.id.polygonView)
        return mainView
    }

    interface OnEditPhotoPreviewListener {
        fun onConfirmClicked()
    }

    fun setOnEditPhotoFragmentListener(activity: EditPDFActivity) {
        callback = activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = (activity as EditPDFActivity)
        // Scoped to the activity, so the same view model instance and its points survive between
        // fragments of that activity; registering this fragment makes it the receiver of
        // image-loaded callbacks.
        editViewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(EditPdfViewModel::class.java)
        editViewModel.setOnImageLoadedListener(this)

        requireView().findViewById<ImageButton>(R.id.toggleCropModes).setOnClickListener { onToggleCropModesClicked() }
        requireView().findViewById<TextView>(R.id.edit_confirm).setOnClickListener { onConfirmClicked() }
    }

    /**
     * Cropping runs first so croppedBitmap is already set when the listener reacts; the callback
     * still fires if the shape was invalid or no scaled bitmap exists, leaving croppedBitmap
     * unchanged.
     */
    private fun onConfirmClicked() {
        cropImage()
        callback.onConfirmClicked()
    }

    private fun cropImage() {
        polygonView?.let {
            val points = it.points
            if (polygonView!!.isValidShape(points)) {
                // The ImageView's on-screen size is passed along so the activity can relate
                // polygon coordinates to the scaled bitmap.
                val width = requireView().findViewById<ImageView>(R.id.edit_photo_image).width
                val height = requireView().findViewById<ImageView>(R.id.edit_photo_image).height
                cropAndSaveImage(width, height, points)
            }
        }
    }

    private fun cropAndSaveImage(width: Int, height: Int, points: Map<Int, PointF>) {
        editViewModel.scaledBitmap?.let {
            val activity = (activity as EditPDFActivity)
            editViewModel.croppedBitmap = activity.getScannedBitmap(it, width, height, points)
            saveIfEdgePointsAreMoved(points)
        }
    }

    /**
     * If the polygon points equal the stored ones, the stored map is emptied, so the next image
     * load re-runs edge detection; otherwise the new points are merged into the stored map. Empty
     * input leaves the store untouched.
     */
    private fun saveIfEdgePointsAreMoved(points: Map<Int, PointF>) {
        if (points.isNotEmpty()) {
            if (points == editViewModel.points) {
                editViewModel.points.clear()
                return
            }
            editViewModel.points.putAll(points)
        }
    }

    private fun onToggleCropModesClicked() {
        // Without a scaled bitmap the toggle does nothing, not even swap the icon.
        editViewModel.scaledBitmap?.let {
            // Cleared first so no corner from the previous mode survives the putAll.
            editViewModel.points.clear()
            if (!isOutlineModeEnabled) {
                editViewModel.points.putAll(getOutlinePoints(it))
                loadCropArea(editViewModel.rotation, it, editViewModel.points)
                isOutlineModeEnabled = true
                requireView().findViewById<ImageButton>(R.id.toggleCropModes).setImageDrawable(resources.getDrawable(AppR.drawable.ic_crop_auto))
            } else {
                editViewModel.points.putAll(getEdgePoints(it))
                loadCropArea(editViewModel.rotation, it, editViewModel.points)
                isOutlineModeEnabled = false
                requireView().findViewById<ImageButton>(R.id.toggleCropModes).setImageDrawable(resources.getDrawable(AppR.drawable.ic_crop_full))
            }
        }
     }

    override fun onImageLoadedFromFile(angle: Float, bitmap: Bitmap) {
        // Posting defers the work until the frame has been laid out, so its width and height are
        // usable for scaling.
        requireView().findViewById<FrameLayout>(R.id.sourceFrame).post {
            editViewModel
                .scaleBitmap(bitmap, requireView().findViewById<FrameLayout>(R.id.sourceFrame).width, requireView()
                                                                                                             .findViewById<FrameLayout>(R.id.sourceFrame).height)
                .observe(this, Observer { scaledBitmap ->
                    if (scaledBitmap != null) {
                        requireView().findViewById<ImageView>(R.id.edit_photo_image).setImageBitmap(scaledBitmap)
                        // The scale is computed from the original, unscaled bitmap together with
                        // the rotation angle.
                        editViewModel.calculateScale(angle, bitmap)
                        requireView().findViewById<ImageView>(R.id.edit_photo_image).rotation = angle

                        // Points already stored, such as a user-adjusted polygon, are kept instead
                        // of being replaced by detection.
                        if (editViewModel.points.isEmpty())
                            editViewModel.points.putAll(getEdgePoints(scaledBitmap))

                        loadCropArea(angle, scaledBitmap, editViewModel.points)
                    }
                })
        }
    }

    /**
     * The polygon view is sized to the bitmap plus padding on every side and rotated like the
     * image. Example: a 1000x800 bitmap with 16px padding gives a 1032x832 view centered in its
     * parent.
     */
    internal fun loadCropArea(angle: Float, bitmap: Bitmap, points: Map<Int, PointF>) {
        val padding =
                resources.getDimension(AppR.dimen.scanPadding).toInt()
        val layoutParams = FrameLayout.LayoutParams(
                bitmap.width + 2 * padding,
                bitmap.height + 2 * padding, Gravity.CENTER)
        polygonView?.setPoints(points)
        polygonView?.visibility = View.VISIBLE
        polygonView?.layoutParams = layoutParams
        polygonView?.rotation = angle
    }

    override fun onResume() {
        super.onResume()

        // this call needs a null view check
        if (requireView().findViewById<ImageView>(R.id.edit_photo_image) != null) {
            val readExternalStorage = READ_EXTERNAL_STORAGE()
            // The image is loaded only when the version check passes or permission is already
            // granted; otherwise a rationale dialog or a direct request is shown and loading waits
            // for a later resume.
            if (!isLollipopOrBellow() && !PermissionHandler.isPermissionGranted(this, readExternalStorage)) {
                if (PermissionHandler.isRationaleNeeded(this, readExternalStorage)) {
                    dialogManager.showRationaleDialogFor(readExternalStorage, requireActivity()) {
                        requestPermissions(it.systemPermissions.toTypedArray(), it.requestCode)
                    }
                } else
                    PermissionHandler.requestPermission(this, readExternalStorage)
            } else {
                editViewModel.loadImageFromFile()
            }
        }
    }

    /**
     * Detected corners are used when they form a valid shape, otherwise the full-bitmap outline is
     * returned.
     */
    internal fun getEdgePoints(tempBitmap: Bitmap): Map<Int, PointF> {
        val pointFList: List<PointF>? = getContourEdgePoints(tempBitmap)
        return orderedValidEdgePoints(tempBitmap, pointFList)
    }

    private fun getContourEdgePoints(tempBitmap: Bitmap): List<PointF> {
        val arrPoints: FloatArray = detectEdgePoints(tempBitmap)
        // The detector's array holds the four x values first and the four y values after them,
        // paired by index; it must have at least eight entries or this indexing throws.
        val x1 = arrPoints[0]
        val x2 = arrPoints[1]
        val x3 = arrPoints[2]
        val x4 = arrPoints[3]
        val y1 = arrPoints[4]
        val y2 = arrPoints[5]
        val y3 = arrPoints[6]
        val y4 = arrPoints[7]

        val pointFList: MutableList<PointF> = ArrayList()
        pointFList.add(PointF(x1, y1))
        pointFList.add(PointF(x2, y2))
        pointFList.add(PointF(x3, y3))
        pointFList.add(PointF(x4, y4))
        return pointFList
    }

    private fun detectEdgePoints(tempBitmap: Bitmap): FloatArray {
        val activity = (activity as EditPDFActivity)
        return activity.getPoints(tempBitmap)
    }

    private fun orderedValidEdgePoints(tempBitmap: Bitmap,
                                       pointFList: List<PointF>?): Map<Int, PointF> {
        // Requires polygonView to be inflated; the result of getOrderedPoints is checked with
        // isValidShape before it is used.
        var pointFMap = polygonView!!.getOrderedPoints(pointFList!!)
        if (!polygonView!!.isValidShape(pointFMap)) {
            pointFMap = getOutlinePoints(tempBitmap)
        }
        return pointFMap
    }

    /**
     * Keys 0 to 3 are top-left, top-right, bottom-left and bottom-right. Example: a 1000x800
     * bitmap gives (0,0), (1000,0), (0,800) and (1000,800).
     */
    private fun getOutlinePoints(tempBitmap: Bitmap): Map<Int, PointF> {
        val outlinePoints: MutableMap<Int, PointF> = HashMap()
        outlinePoints[0] = PointF(0f, 0f)
        outlinePoints[1] = PointF(tempBitmap.width.toFloat(), 0f)
        outlinePoints[2] = PointF(0f, tempBitmap.height.toFloat())
        outlinePoints[3] = PointF(tempBitmap.width.toFloat(),
                tempBitmap.height.toFloat())
        return outlinePoints
    }
}
