/*
 * Holds one Android application package name as a shared constant.
 */
package com.velnora.switch51.Utils

object PackageHelper {
    val BAIDU = "com.baidu.netdisk"
}
