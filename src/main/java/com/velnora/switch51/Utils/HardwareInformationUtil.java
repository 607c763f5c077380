/*
 * Reads the device's build fingerprint, its manufacturer and model, and its Android release from
 * android.os.Build. The Context passed in is not kept.
 */
package com.velnora.switch51.Utils;

import android.content.Context;
import android.os.Build;

public class HardwareInformationUtil {
    public HardwareInformationUtil(Context context) {
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getPhoneVersionName() {
        return Build.VERSION.RELEASE;
    }
}
