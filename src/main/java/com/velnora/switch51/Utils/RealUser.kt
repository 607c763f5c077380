package com.velnora.switch51.Utils

/**
 * Decrypts the stored account value; the stored value may be null, and one that is not
 * ciphertext (the default name kept plain) is returned as kept.
 */
fun realUser(): String {
    val localUser = UserHelper.localUser()
    val trim = try { SecurityHelper.decryptString(localUser, SecurityHelper.EncryptType.Account) } catch (e: Exception) { localUser }
    return trim
}
