package app.base

/**
 * A presenter that names attachments for its screen.
 */
interface StringProvider<V : MvpView> : MvpPresenter<V> {

    /**
     * The blurred preview URL of an image URL.
     */
    fun getDisplayName(url: String?): String?

    /**
     * The extension of a file name, with its dot.
     */
    fun getDisplayTitle(url: String?): String?

    /**
     * The text after the last "/" of a URL.
     */
    fun getDisplayLabel(url: String?): String?

    val defaultTitle: String?
}
