package transition

import android.view.View

/**
 * A view shared with the next fragment, under its transition name.
 */
class SharedElement(val view: View, val name: String)
