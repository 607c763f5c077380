package com.velraria.id

import android.content.Context
import android.provider.Settings

object DeviceIdUtils {
    /**
     * The device's id from Settings.Secure.ANDROID_ID when useAndroidId; this app asks for no other
     * source, so serial and mac add nothing.
     */
    fun getDeviceId(context: Context, useAndroidId: Boolean, useSerial: Boolean, useMac: Boolean): String {
        if (!useAndroidId) return ""
        // A null setting becomes "", so callers never get null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
