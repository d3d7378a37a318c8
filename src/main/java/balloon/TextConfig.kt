/*
 * Text settings copied once from a mutable Builder. Builder defaults are empty text, size 12,
 * color -1, gravity 0 and no typeface.
 */
package balloon

import android.content.Context
import android.graphics.Typeface

class TextConfig(builder: Builder) {
    val text: String = builder.text
    val textSize: Float = builder.textSize
    val textColor: Int = builder.textColor
    val textGravity: Int = builder.textGravity
    val typeface: Typeface? = builder.typeface

    class Builder(context: Context) {
        var text: String = ""
        var textSize: Float = 12.0f
        var textColor: Int = -1
        var textGravity: Int = 0
        var typeface: Typeface? = null
    }
}
