/*
 * Events the preview screen emits to its observer: a loaded picture, an empty event and a crop
 * click tagged with an identifier. The two events that carry data define value equality by hand,
 * so events with equal payloads compare equal and hash alike.
 */
package app.base.fragment

import android.graphics.Bitmap

sealed class PreviewEvent {
    /**
     * The bitmap is nullable; an event with a null picture is still valid and hashes to 0.
     */
    class PictureLoadedEvent(val picture: Bitmap?) : PreviewEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PictureLoadedEvent) return false

            if (picture != other.picture) return false

            return true
        }

        override fun hashCode(): Int {
            return picture?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PictureLoaded(picture=$picture)"
        }
    }

    object EmptyEvent : PreviewEvent()

    /**
     * Equality, hash and text form all follow the Long identifier alone.
     */
    class CropClickEvent(val smartScanEventId: Long) : PreviewEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CropClickEvent) return false

            if (smartScanEventId != other.smartScanEventId) return false

            return true
        }

        override fun hashCode(): Int {
            return smartScanEventId.hashCode()
        }

        override fun toString(): String {
            return "CropClickEvent(smartScanEventId=$smartScanEventId)"
        }
    }
}
