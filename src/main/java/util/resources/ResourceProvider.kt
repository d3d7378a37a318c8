/*
 * Looks up strings, string arrays, booleans and drawables by resource id. The two getString
 * overloads differ only in whether one format argument is supplied.
 */
package util.resources

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface ResourceProvider {

    fun getStringArray(@ArrayRes id: Int): Array<String>

    fun getBoolean(@BoolRes id: Int): Boolean

    fun getString(@StringRes resId: Int, param: String): String

    fun getDrawable(@DrawableRes id: Int): Drawable

    fun getString(@StringRes id: Int): String

}
