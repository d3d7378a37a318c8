package archive

import app.archive.ui.SelmeRaFragment

/** Implemented by the fragment component; the AlreDex archive list's Hilt base injects through it once. */
interface ArchiveUiInjector {
    fun injectSelmeRaFragment(fragment: SelmeRaFragment)
}
