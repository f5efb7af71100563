/*
 * Drives the scan page list shown while a document is created. It keeps two parallel lists: file
 * paths for the caller and list items for display, with the add-image entry always last. Every
 * change rebuilds or edits these lists and submits a copy to an AsyncListDiffer. The differ then
 * computes the row updates with ScanImagesDiffUtil and serves as the source for item count, view
 * types and binding.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils

class ScanCreateDocumentAdapter(
    initialImagePath: String,
    private val actionListener: ScanActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DragAndDropHelper.DragAndDropListener {
    /**
     * The paths in imagePaths match the first entries of images index by index, which is what lets
     * onViewMoved move the same index in both.
     */
    private val imagePaths: MutableList<String> = mutableListOf(initialImagePath)
    private val images: MutableList<ScanImageListItem> =
        mutableListOf(ScanImageItem(initialImagePath), AddNewScanImage)

    private val differ: AsyncListDiffer<ScanImageListItem> =
        AsyncListDiffer(this, ScanImagesDiffUtil())

    init {
        // A copy is submitted because the differ keeps the list it is given; later in-place edits
        // to images would otherwise change the differ's list without a diff.
        differ.submitList(images.toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflateView(parent, ScanImageListItem.getLayout(viewType))
        return when (viewType) {
            SCAN_IMAGE_VIEW_TYPE -> ScanImageViewHolder(view, actionListener)
            NEW_IMAGE_VIEW_TYPE -> AddScanImageViewHolder(view, actionListener)
            else -> throw IllegalStateException("Unknown view type for list of comments.")
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ScanImageViewHolder -> {
                // The cast holds because only ScanImageItem entries produce a ScanImageViewHolder;
                // the add-image holder needs no binding.
                val image = differ.currentList[position] as ScanImageItem
                holder.bind(image)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is ScanImageItem -> SCAN_IMAGE_VIEW_TYPE
            is AddNewScanImage -> NEW_IMAGE_VIEW_TYPE
        }
    }

    /**
     * Replaces all pages. With an empty list, only the add-image entry remains.
     */
    fun addImages(listOfImages: List<String>) {
        imagePaths.clear()
        images.clear()

        if (listOfImages.isNotEmpty()) {
            imagePaths.addAll(listOfImages)
            imagePaths.forEach {
                images.add(ScanImageItem(it))
            }
        }
        images.add(AddNewScanImage)

        differ.submitList(images.toMutableList())
    }

    /**
     * Returns the live backing list, so later changes to the adapter show through to a caller
     * holding it.
     */
    fun getImages(): List<String> {
        return imagePaths
    }

    fun removeImage(imageItem: ScanImageItem) {
        if (imagePaths.isEmpty()) return
        if (images.isEmpty()) return

        // remove drops the first match only. Because ScanImageItem is a data class, any entry with
        // the same path matches, so duplicate paths lose just one copy.
        imagePaths.remove(imageItem.filePath)
        images.remove(imageItem)
        differ.submitList(images.toMutableList())
    }

    fun addImage(filePath: String) {
        imagePaths.add(filePath)
        images.clear()
        imagePaths.forEach {
            images.add(ScanImageItem(it))
        }
        images.add(AddNewScanImage)
        differ.submitList(images.toMutableList())
    }

    /**
     * With three pages plus the add entry, itemCount is 4, so a move to index 3 is ignored. A drag
     * that starts on the add entry fails the cast below and is ignored as well.
     */
    override fun onViewMoved(from: Int, to: Int) {
        // the last item is the add-image entry and is not a valid target
        if (to >= itemCount - 1) {
            return
        }
        val fromFilePath = (images[from] as? ScanImageItem)?.filePath ?: return

        images.removeAt(from)
        // A new item with the same path equals the old one, so the diff sees a move rather than a
        // change.
        images.add(to, ScanImageItem(fromFilePath))

        imagePaths.removeAt(from)
        imagePaths.add(to, fromFilePath)
        differ.submitList(images.toMutableList())
    }

    fun isEmpty(): Boolean {
        return imagePaths.isEmpty()
    }

    companion object {
        private const val SCAN_IMAGE_VIEW_TYPE = 10
        private const val NEW_IMAGE_VIEW_TYPE = 20
    }
}
