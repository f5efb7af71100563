/*
 * Runs the edit flow for one captured or picked image. EditPhotoFragment is shown first,
 * confirming pushes EditRotationFragment onto the back stack, and finishing saves the edited
 * bitmap through EditPdfViewModel into a new image file. Intent extras written by newInstance are
 * read in onCreate and handed to the view model before the first fragment is added. After a
 * successful save, the new path either returns to the calling scan screen as a result or goes on
 * to the scan-create screen. The view model's bitmaps are recycled on every exit path.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.getkeepsafe.relinker.ReLinker

import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.util.FileUtil
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

import java.io.File
import java.io.Serializable

import org.apache.commons.io.FileUtils

class EditPDFActivity : BaseActivity(), EditPhotoFragment.OnEditPhotoPreviewListener,
        EditRotationFragment.OnEditPhotoRotationListener {

    private var firstImgPath: String = ""
    private var destinationName: String = ""
    private lateinit var uploadPair: Pair<Int, String>
    private var isFromScanActivity: Boolean = false
    private lateinit var currentTenant: TenantModel
    private lateinit var editViewModel: EditPdfViewModel
    private var isFromGallery = false
    private lateinit var editFragment: EditPhotoFragment

    /**
     * Loads the native Scanner library when the activity is constructed, before any external
     * method below can be called.
     */
    init {
        ReLinker.loadLibrary(CDApplication.getInstance(), "Scanner")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_pdf_layout)
        loadDataFromIntent(intent)
        editViewModel = ViewModelProviders.of(this, viewModelFactory).get(EditPdfViewModel::class.java)
        editViewModel.imagePath = firstImgPath
        editViewModel.isFromGallery = isFromGallery

        editFragment = EditPhotoFragment.newInstance()
        replaceFragment(BaseR.id.edit_fragment_root, editFragment)
    }

    /**
     * Runs for every fragment attached, including fragments restored after recreation, so
     * listeners are set again on each new instance.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is EditPhotoFragment) {
            fragment.setOnEditPhotoFragmentListener(this)
        }

        if (fragment is EditRotationFragment) {
            fragment.setOnEditPhotoRotationListener(this)
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager

        // delete initial image when we go back
        if (fm.backStackEntryCount == 0) {
            FileUtils.deleteQuietly(File(firstImgPath))
        }

        super.onBackPressed()
    }

    override fun onConfirmClicked() {
        replaceFragment(BaseR.id.edit_fragment_root, EditRotationFragment.newInstance(), true)
    }

    override fun onBackClicked() {
        popBackFromStack()
    }

    override fun onFinishClicked() {
        firstImgPath = FileUtil.createImageFile(this).absolutePath
        // Only a true value counts as success; false or null shows a toast and finishes without a
        // result.
        editViewModel.saveBitmap(firstImgPath).observe(this, Observer {
            when (it) {
                true -> finishSavingBitmap()
                else -> {
                    Toast.makeText(this, getString(R.string.error_while_processing_image), Toast.LENGTH_SHORT).show()
                    clearBitmap()
                    finish()
                }
            }
        })
    }

    private fun finishSavingBitmap() {
        clearBitmap()
        // Coming from the scan screen, the new path is returned under the same extra key used for
        // input; otherwise the scan-create screen is opened with the stored upload target and
        // tenant.
        when (isFromScanActivity) {
            true -> {
                val returnIntent = Intent()
                returnIntent.putExtra("scan_img_path", firstImgPath)
                setResult(Activity.RESULT_OK, returnIntent)
            }
            else -> intentController.navigateToScanCreateActivity(this, firstImgPath, uploadPair, destinationName, currentTenant)
        }

        finish()
    }

    private fun clearBitmap() {
        editViewModel.croppedBitmap?.recycle()
        editViewModel.scaledBitmap?.recycle()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearBitmap()
    }

    private fun loadDataFromIntent(intent: Intent?) {
        intent?.let {
            // Missing string extras become empty strings and a missing pair type becomes 0; the
            // tenant extra is required, and a missing one throws at the !! assertion.
            firstImgPath = it.getStringExtra("scan_img_path") ?: ""
            uploadPair = Pair(it.getIntExtra("scan_pair_type", 0), it.getStringExtra("scan_pair_id") ?: "")
            destinationName = it.getStringExtra("scan_upload_destination") ?: ""
            currentTenant = it.getParcelableExtra<TenantModel>("scan_tenant")!!
            isFromGallery = it.getBooleanExtra("scan_is_gallery_file", false)
            isFromScanActivity = it.getBooleanExtra("scan_is_from_scan_activity", false)
        }
    }

    //native library method
    external fun getPoints(input: Bitmap): FloatArray

    external fun getScannedBitmap(original: Bitmap, x1: Float, y1: Float,
                                  x2: Float, y2: Float,
                                  x3: Float, y3: Float,
                                  x4: Float, y4: Float): Bitmap?

    //manually scan cropping native library method
    fun getScannedBitmap(toScan: Bitmap, displayWidth: Int, displayHeight: Int, points: Map<Int, PointF>): Bitmap? {
        // Points are in the on-screen view's coordinates and are scaled to bitmap pixels; for
        // example, a 2000-pixel-wide bitmap shown 1000 wide gives scaleX 2, so x 150 becomes 300.
        val scaleX = toScan.width.toFloat() / displayWidth
        val scaleY = toScan.height.toFloat() / displayHeight

        //resize the points when we crop it over screen with imageView
        val x1 = points[0]!!.x * scaleX
        val x2 = points[1]!!.x * scaleX
        val x3 = points[2]!!.x * scaleX
        val x4 = points[3]!!.x * scaleX
        val y1 = points[0]!!.y * scaleY
        val y2 = points[1]!!.y * scaleY
        val y3 = points[2]!!.y * scaleY
        val y4 = points[3]!!.y * scaleY

        var bitmap: Bitmap? = null
        // The input bitmap is recycled in every case, so callers must not use it afterwards; an
        // exception from the native call is printed and null is returned.
        try {
            bitmap = getScannedBitmap(toScan, x1, y1, x2, y2, x3, y3, x4, y4)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            toScan.recycle()
        }
        return bitmap
    }

    override fun onConnectionChange(isConnected: Boolean) {}

    companion object {

        fun newInstance(callingActivity: Activity, model: Scan.Model): Intent {
            val intent = Intent(callingActivity, EditPDFActivity::class.java)
            intent.putExtra("scan_img_path", model.absolutePath)
            // Cast to a nullable Serializable, so a missing upload pair writes a null extra, which
            // getIntExtra reads back as 0.
            intent.putExtra("scan_pair_type", model.uploadPair?.first as Serializable?)
            intent.putExtra("scan_pair_id", model.uploadPair?.second)
            intent.putExtra("scan_upload_destination", model.initialUploadDestination)
            intent.putExtra("scan_tenant", model.tenantModel)
            intent.putExtra("scan_is_from_scan_activity", model.isFromScanActivity)
            intent.putExtra("scan_is_gallery_file", model.isScanFromGallery)
            return intent
        }
    }
}
