/*
 * Turns exceptions from the data layer into text that can be shown to the user, taken from the
 * app's string resources. The create function sorts an exception by type: it handles two
 * standalone cases itself and hands document, collection and folder exceptions to a private
 * handler for each family. When no branch matches, it returns a generic message. The
 * createCheckMessage function first tries to read a server error message from the exception text
 * and uses create only as a fallback. Public-link failures go through a separate entry point, and
 * the object keeps no state between calls.
 */
package de.codecentric.centerdevice.base.android.presentation.exception

import android.content.Context

import com.google.gson.Gson

import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.CollectionPublicLinkAlreadyExistsException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.DeleteNonExistingPublicLinkException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.DocumentPublicLinkAlreadyExistsException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.FolderPublicLinkAlreadyExistsException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.SavePublicLinkNonExistingCollectionException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.SavePublicLinkNonExistingDocumentException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.SavePublicLinkNonExistingFolderException
import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.UpdateNonExistingPublicLinkException
import de.codecentric.centerdevice.base.android.data.exception.CollectionException
import de.codecentric.centerdevice.base.android.data.exception.CreateCollectionException
import de.codecentric.centerdevice.base.android.data.exception.CreateFolderException
import de.codecentric.centerdevice.base.android.data.exception.CreateFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.DeleteCollectionException
import de.codecentric.centerdevice.base.android.data.exception.DeleteFolderException
import de.codecentric.centerdevice.base.android.data.exception.DeleteFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.DeviceOfflineRenameAttemptException
import de.codecentric.centerdevice.base.android.data.exception.DocumentException
import de.codecentric.centerdevice.base.android.data.exception.DocumentNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.DocumentRelatedException
import de.codecentric.centerdevice.base.android.data.exception.EraseCollectionException
import de.codecentric.centerdevice.base.android.data.exception.EraseFolderException
import de.codecentric.centerdevice.base.android.data.exception.EraseFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.ErrorWhileSharingFolder
import de.codecentric.centerdevice.base.android.data.exception.ErrorWhileUnSharingFolder
import de.codecentric.centerdevice.base.android.data.exception.FolderException
import de.codecentric.centerdevice.base.android.data.exception.FolderNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.NetworkConnectionException
import de.codecentric.centerdevice.base.android.data.exception.NotOwnedCollectionRenameAttemptException
import de.codecentric.centerdevice.base.android.data.exception.RenameCollectionException
import de.codecentric.centerdevice.base.android.data.exception.RenameFolderException
import de.codecentric.centerdevice.base.android.data.exception.RenameFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.ResourceNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.ShareCollectionException
import de.codecentric.centerdevice.base.android.data.exception.ShareCollectionWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.ShareDocumentException
import de.codecentric.centerdevice.base.android.data.exception.ShareDocumentExceptionWhileOffline
import de.codecentric.centerdevice.base.android.data.exception.ShareDocumentListExceptionWhileOffline
import de.codecentric.centerdevice.base.android.data.exception.ShareFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.UnShareCollectionException
import de.codecentric.centerdevice.base.android.data.exception.UnShareCollectionWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.UnShareDocumentExceptionWhileOffline
import de.codecentric.centerdevice.base.android.data.exception.UnShareDocumentListExceptionWhileOffline
import de.codecentric.centerdevice.base.android.data.exception.UnShareFolderWhileOfflineException
import de.codecentric.centerdevice.base.android.data.exception.UnknownCollectionActionError
import de.codecentric.centerdevice.base.android.data.exception.UnshareDocumentException
import de.codecentric.centerdevice.base.android.data.exception.UserNotFoundException
import de.codecentric.centerdevice.base.android.presentation.exception.resterrormodel.RestErrorResponse
import de.landbw.izlbw.izmyshare.android.R

import timber.log.Timber

/**
 * A stateless singleton, so callers can use its functions from anywhere without creating an
 * instance. The only side effect in the object is the error log written by createCheckMessage.
 */
object ErrorMessageFactory {

    /**
     * Picks a localized message by the runtime type of the exception and never returns null. For
     * example, a FolderNotFoundException goes to handleFolderException and comes back as the
     * folders_not_found_error_message string.
     */
    fun create(context: Context, exception: Exception): String {
        // Kotlin takes the first branch whose type check succeeds. If an exception matches more
        // than one branch, the order here decides which message wins, so moving a branch can
        // change the text users see.
        return when (exception) {
            is NetworkConnectionException -> context.getString(R.string.exception_message_no_connection)
            is UserNotFoundException -> context.getString(R.string.exception_message_user_not_found)
            is DocumentException -> handleDocumentException(context, exception)
            is CollectionException -> handleCollectionException(context, exception)
            is FolderException -> handleFolderException(context, exception)
            is ResourceNotFoundException -> context.getString(
                R.string.exception_message_resource_does_not_exist)
            else -> context.getString(R.string.exception_message_generic)
        }
    }

    /**
     * Prefers a message written by the server over the app's own text. It does this by reading the
     * exception message as a JSON error body, and only if that gives nothing does it use the
     * mapping in create.
     */
    fun createCheckMessage(context: Context, exception: Exception): String {
        // Starts as null so that a parse failure and a body with no message field both lead to the
        // same fallback below.
        var restError: RestErrorResponse? = null
        // Parsing is done inside try because the exception message is often plain text rather than
        // JSON.
        try {
            // A new Gson instance is created on every call. The message is mapped onto
            // RestErrorResponse, so only its declared fields are filled in.
            restError = Gson().fromJson(exception.message, RestErrorResponse::class.java)
        } catch (e: Exception) {
            // The parse failure is only logged and not rethrown, so a badly formed body never
            // stops the caller from getting a message. Control continues to the fallback with
            // restError still null.
            Timber.e(e)
        }

        // Uses the server text only when both the parsed object and its message field are present.
        // For example, a body of {"message":"Quota exceeded"} makes this function return "Quota
        // exceeded" unchanged.
        restError?.message?.let {
            // let is inline, so this return leaves createCheckMessage itself and not just the
            // lambda, which skips the fallback.
            return it
        }

        // Reached when parsing failed, gave null, or gave no message. The exception is then mapped
        // by type exactly as create does.
        return create(context, exception)
    }

    /**
     * Accepts any Throwable, not only Exception, because callers may pass errors from the
     * public-link cache directly. Every type it does not list gets the generic message.
     */
    fun handlePublicLinkException(context: Context, exception: Throwable): String {
        // The three save failures caused by a missing document, collection or folder share one
        // branch and one message, unable_to_create_public_link.
        return when (exception) {
            is FolderPublicLinkAlreadyExistsException -> context
                .getString(R.string.folder_already_referenced_by_public_link_message)
            is DeleteNonExistingPublicLinkException -> context
                .getString(R.string.delete_public_link_error_message)
            is UpdateNonExistingPublicLinkException -> context
                .getString(R.string.update_public_link_error_message)
            is SavePublicLinkNonExistingDocumentException,
            is SavePublicLinkNonExistingCollectionException,
            is SavePublicLinkNonExistingFolderException -> context
                .getString(R.string.unable_to_create_public_link)
            is DocumentPublicLinkAlreadyExistsException -> context
                .getString(R.string.document_already_referenced_by_public_link_message)
            is CollectionPublicLinkAlreadyExistsException -> context
                .getString(R.string.collection_already_referenced_by_public_link_message)
            else -> context.getString(R.string.exception_message_generic)
        }
    }

    /**
     * Reached only from create, once the exception is known to be a DocumentException.
     */
    private fun handleDocumentException(context: Context, exception: DocumentException): String {
        // The else branch returns the same delete-error text as DocumentRelatedException. Any
        // document subtype that is not listed here therefore shows that message.
        return when (exception) {
            is DocumentNotFoundException -> context.getString(R.string.document_could_not_be_loaded)
            is DocumentRelatedException -> context.getString(R.string.exception_message_document_delete_error)
            is UnshareDocumentException -> context.getString(R.string.un_share_document_error_message)
            is UnShareDocumentExceptionWhileOffline -> context.getString(R.string.un_share_document_in_offline_mode_error_message)
            is UnShareDocumentListExceptionWhileOffline -> context.getString(R.string.un_share_documents_in_offline_mode_error_message)
            is ShareDocumentException -> context.getString(R.string.share_documents_error_message)
            is ShareDocumentExceptionWhileOffline -> context.getString(R.string.share_document_in_offline_mode_error_message)
            is ShareDocumentListExceptionWhileOffline -> context.getString(R.string.share_documents_in_offline_mode_error_message)
            else ->  context.getString(R.string.exception_message_document_delete_error)
        }
    }

    /**
     * Reached only from create for a CollectionException.
     */
    private fun handleCollectionException(context: Context, exception: CollectionException): String {
        // This when is used as a value and has no else branch, so it compiles only while it covers
        // every subtype of CollectionException. A new subtype must get a branch here before the
        // code will build.
        return when (exception) {
            is NotOwnedCollectionRenameAttemptException -> context.getString(
                R.string.rename_not_owned_collection_error_message
            )
            is RenameCollectionException -> context.getString(R.string.rename_collection_error_message)
            is DeviceOfflineRenameAttemptException -> context
                .getString(R.string.rename_collection_in_offline_mode_error_message)
            is CreateCollectionException -> context.getString(R.string.create_collection_error_message)
            is DeleteCollectionException -> context.getString(R.string.delete_collection_error_message)
            is EraseCollectionException -> context.getString(R.string.erase_collection_error_message)
            is UnknownCollectionActionError -> context.getString(R.string.exception_message_unknown_generic)
            is ShareCollectionException -> context.getString(R.string.share_collection_error_message)
            is ShareCollectionWhileOfflineException -> context.getString(
                R.string.share_collection_in_offline_mode_error_message)
            is UnShareCollectionWhileOfflineException -> context.getString(
                R.string.un_share_collection_in_offline_mode_error_message)
            is UnShareCollectionException -> context.getString(
                R.string.un_share_collection_error_message)
        }
    }

    /**
     * Reached only from create for a FolderException.
     */
    private fun handleFolderException(context: Context, exception: FolderException): String {
        // Like the collection handler, this has no else branch, so every subtype of
        // FolderException must appear here for the code to compile. The online and offline
        // versions of the same action are separate types and map to separate messages, for example
        // RenameFolderException and RenameFolderWhileOfflineException.
        return when (exception) {
            is FolderNotFoundException -> context.getString(R.string.folders_not_found_error_message)
            is CreateFolderException -> context.getString(R.string.create_folder_error_message)
            is CreateFolderWhileOfflineException -> context.getString(R.string.create_folder_offline_error_message)
            is RenameFolderWhileOfflineException -> context.getString(R.string.rename_folder_in_offline_mode_error_message)
            is RenameFolderException -> context.getString(R.string.rename_folder_error_message)
            is DeleteFolderException -> context.getString(R.string.delete_folder_error_message)
            is DeleteFolderWhileOfflineException -> context.getString(R.string.delete_folder_in_offline_mode_error_message)
            is EraseFolderException -> context.getString(R.string.erase_folder_error_message)
            is EraseFolderWhileOfflineException -> context.getString(R.string.erase_folder_in_offline_mode_error_message)
            is ErrorWhileSharingFolder -> context.getString(R.string.error_while_sharing_the_folder)
            is ShareFolderWhileOfflineException -> context.getString(R.string.error_unable_to_share_folder_offline)
            is UnShareFolderWhileOfflineException -> context.getString(R.string.error_un_share_folder_offline)
            is ErrorWhileUnSharingFolder -> context.getString(R.string.error_un_sharing_folder)
        }
    }
}
