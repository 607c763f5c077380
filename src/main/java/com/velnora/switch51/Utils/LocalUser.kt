/*
 * Returns the stored value under DataHelper.userKey as-is, possibly null.
 */
package com.velnora.switch51.Utils

fun localUser(): String? {
    val toString = DataHelper.getData(DataHelper.userKey)
    return toString
}
