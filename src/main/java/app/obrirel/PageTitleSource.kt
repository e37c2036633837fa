package app.obrirel

/**
 * Holds page titles by index.
 */
interface PageTitleSource {
    /**
     * Returns the title of the page at [index].
     */
    fun getPageTitle(index: Int): String?

    /**
     * Sets the title of the page at [index].
     */
    fun setPageTitle(index: Int, title: String?)

    /**
     * Removes all titles.
     */
    fun clearPages()
}
