/*
 * Implements ResourceProvider by passing each lookup directly to the given Resources instance.
 */
package util.resources

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AndroidResourceProvider(private val resources: Resources) : ResourceProvider {

    override fun getStringArray(@ArrayRes id: Int): Array<String> {
        val array = resources.getStringArray(id)
        return array
    }

    override fun getBoolean(@BoolRes id: Int): Boolean {
        return resources.getBoolean(id)
    }

    /**
     * param fills the resource's format placeholder; for example, "Hi %s" with "x" gives "Hi x".
     */
    override fun getString(@StringRes resId: Int, param: String): String {
        return resources.getString(resId, param)
    }

    override fun getDrawable(@DrawableRes id: Int): Drawable {
        // A null theme is passed, so theme attributes inside the drawable are not resolved. A null
        // result is turned into a NotFoundException that names the id.
        return resources.getDrawable(id, null) ?: throw Resources.NotFoundException("Drawable with id $id doesn't exist")
    }

    override fun getString(@StringRes id: Int): String {
        return resources.getString(id)
    }

}
