/*
 * Icon settings copied once from a mutable Builder, so later Builder changes leave a built config
 * unchanged. Builder defaults are no icon, 28dp size through dpToPx and gravity -1.
 */
package balloon

import android.content.Context
import android.graphics.drawable.Drawable
import units.dpToPx

class IconConfig(builder: Builder) {
    val icon: Drawable? = builder.icon
    val iconSize: Int = builder.iconSize
    val iconColor: Int = builder.iconColor
    val iconGravity: Int = builder.iconGravity

    class Builder(context: Context) {
        var icon: Drawable? = null
        var iconSize: Int = context.dpToPx(28)
        var iconColor: Int = context.dpToPx(8)
        var iconGravity: Int = -1
    }
}
