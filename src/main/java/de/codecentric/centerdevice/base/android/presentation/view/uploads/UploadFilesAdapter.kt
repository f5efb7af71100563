/*
 * Keeps a list of local files picked for upload and shows each one as a row with its name, a
 * readable size and a preview image. Row taps and delete taps are passed to the constructor
 * callbacks along with the file's current index. updateFile and removeFile then change the file on
 * disk and the list together. The files list is the only state, and the adapter and its view
 * holders share it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.uploads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.landbw.izlbw.izmyshare.android.R
import java.io.File
import kotlinx.android.synthetic.main.file_to_upload.view.*
import org.apache.commons.io.FileUtils

class UploadFilesAdapter(val renameListener: (File, Int) -> Unit, val deleteListener: (Int) -> Unit) : RecyclerView.Adapter<UploadFilesAdapter.ViewHolder>() {

    val files = mutableListOf<File>()

    /**
     * Replaces the whole list rather than appending to it, so passing an empty list clears every
     * row.
     */
    fun addFiles(list: List<File>) {
        files.clear()
        files.addAll(list)
        notifyDataSetChanged()
    }

    fun removeFile(position: Int) {
        // The file is deleted from disk before its entry is dropped, and deleteQuietly does not
        // throw if deletion fails.
        FileUtils.deleteQuietly(files[position])
        files.removeAt(position)

        // rebind the last remaining item so its delete button gets hidden
        if (files.size == 1) {
            notifyDataSetChanged()
        } else {
            // With two or more files left, only the removed row is animated out, because the click
            // handlers find indexes at click time.
            notifyItemRemoved(position)
        }
    }

    /**
     * Renames by copying to a sibling with the new name, replacing any file already there, and
     * then deleting the old file. For example, renaming a.pdf to b.pdf at position 2 puts
     * dir/b.pdf at index 2. An unchanged name does nothing.
     */
    fun updateFile(oldFile: File, name: String, position: Int) {
        if (name != oldFile.name) {
            val newFile = oldFile.resolveSibling(name)
            oldFile.copyTo(newFile, true)
            FileUtils.deleteQuietly(oldFile)

            files[position] = newFile
            notifyItemChanged(position, newFile)
        }
    }

    /**
     * Removes every listed file from disk but leaves the list and the rows as they are.
     */
    fun cleanFilesFromDisk() {
        files.forEach {
            FileUtils.deleteQuietly(it)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.file_to_upload, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindFile(files[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindFile(file: File) {
            itemView.file_upload_name.text = file.name
            itemView.file_upload_size.text = StringUtils.getReadableSizeFromFile(file.length())

            // The index is looked up with indexOf when the row is clicked, not when it is bound,
            // so it stays correct after earlier rows are removed.
            itemView.setOnClickListener {
                renameListener(file, files.indexOf(file))
            }

            itemView.file_delete_upload_button.setOnClickListener {
                deleteListener(files.indexOf(file))
            }

            ViewUtils.loadImage(itemView.file_upload_placeholder, file, R.drawable.ic_document_preview_placeholder, R.drawable.ic_document_preview_placeholder)

            // Hides the delete button when only one file is listed, so that row offers no way to
            // empty the list.
            if (files.size == 1) itemView.file_delete_upload_button.makeGone()
        }
    }
}
