package unsent

import app.archive.unsent.UnsentDocumentsFragment

/** Implemented by the fragment component; the unsent tab's Hilt base injects through it once. */
interface UnsentFragmentInjector {
    fun injectUnsentDocumentsFragment(fragment: UnsentDocumentsFragment)
}
