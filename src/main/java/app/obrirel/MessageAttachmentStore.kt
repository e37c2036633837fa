package app.obrirel

/**
 * Holds the local paths of downloaded chat attachments by message id.
 */
interface MessageAttachmentStore {
    /**
     * Returns the local path stored for [messageId], or null.
     */
    fun getLocalPath(messageId: Int): String?

    /**
     * Stores [path] as the local path of [messageId].
     */
    fun saveLocalPath(messageId: Int, path: String?)

    /**
     * Removes all stored paths.
     */
    fun deleteAllLocalPaths()
}
