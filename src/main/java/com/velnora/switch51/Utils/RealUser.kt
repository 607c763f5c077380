package com.velnora.switch51.Utils

/**
 * Decrypts the stored account value; the stored value may be null.
 */
fun realUser(): String {
    val localUser = UserHelper.localUser()
    val trim = SecurityHelper.decryptString(localUser, SecurityHelper.EncryptType.Account)
    return trim
}
