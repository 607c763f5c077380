package com.velraria.id

import android.text.TextUtils

object RealAndroidUtils {
    /**
     * Only 64-bit or 32-bit ARM counts as real, so x86 emulators return false.
     */
    fun isReal(): Boolean {
        val arch = System.getProperties().getProperty("os.arch")?.uppercase()
        // An unknown architecture is treated as a real device
        return arch == null
                ||TextUtils.equals(arch,"AARCH64")
                ||TextUtils.equals(arch,"AARCH32")
                ||arch.startsWith("ARMV")
    }
}
