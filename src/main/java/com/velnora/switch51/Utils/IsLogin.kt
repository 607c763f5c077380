/*
 * Treats the user as logged in only when a stored account exists and differs from the encrypted
 * default name.
 */
package com.velnora.switch51.Utils

fun isLogin(): Boolean {
    val localUser = UserHelper.localUser()
    if(localUser==null || localUser.isEmpty()){
        return false
    }
    val isLocal = localUser.trim() == SecurityHelper.encryptString(
        UserHelper.defaultName,
        SecurityHelper.EncryptType.Account
    ).trim()
    return !isLocal
}
