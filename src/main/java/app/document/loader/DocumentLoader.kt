package app.document.loader

interface DocumentLoader {

    /**
     * The implementation passes source unchanged to the remote lookup.
     */
    fun load(source: String): xn.b_2

}
