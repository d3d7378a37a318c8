package history

import app.archive.history.DocumentHistoryFragment

/** Implemented by the fragment component; the history tab's Hilt base injects through it once. */
interface HistoryFragmentInjector {
    fun injectDocumentHistoryFragment(fragment: DocumentHistoryFragment)
}
