package com.velnora.switch51.Utils

object UserPreloadedHelper {
    /** A new login drops what was preloaded for the previous user, so it is fetched again. */
    fun Login(isLogin: Boolean) {
        // A logout (false) leaves the cached lists and the balance flag as they are.
        if (isLogin) {
            UserHelper.collectList = arrayListOf()
            UserHelper.cheatCollectList = arrayListOf()
            UserHelper.saveCollectList = arrayListOf()
            UserHelper.modCollectList = arrayListOf()
            Config.needLoadBalance = true
        }
    }
}
