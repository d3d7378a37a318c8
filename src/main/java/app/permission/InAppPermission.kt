/*
 * Pairs each Android permission with the request code that requestPermission sends for it.
 */
package app.permission

import android.Manifest

enum class InAppPermission(val permissionName: String, val permissionCode: Int) {

    CAMERA(Manifest.permission.CAMERA, 2001),

    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, 2000),
}
