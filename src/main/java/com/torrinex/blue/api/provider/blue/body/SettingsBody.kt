/*
 * Shapes settings for Gson as an object nested under settings, while callers use flat properties
 * that forward to that private inner object.
 */
package com.torrinex.blue.api.provider.blue.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingsBody {

    @SerializedName("settings")
    @Expose
    private val inboundEmailSettings = InboundEmailSettings()

    /**
     * Reads and writes go straight through, so the serialized body holds the last value set.
     */
    var defaultDocumentType: Int
        get() = inboundEmailSettings.defaultDocumentType
        set(value) { inboundEmailSettings.defaultDocumentType = value }

    var isScanDirectlyToSystem: Boolean
        get() = inboundEmailSettings.scanDirectlyToSystem
        set(value) { inboundEmailSettings.scanDirectlyToSystem = value }

    class InboundEmailSettings {

        /**
         * If never set, 0 and false are still serialized.
         */
        @SerializedName("DefaultDocumentType")
        @Expose
        var defaultDocumentType: Int = 0
        @SerializedName("ScanDirectlyToSystem")
        @Expose
        var scanDirectlyToSystem: Boolean = false
    }
}
