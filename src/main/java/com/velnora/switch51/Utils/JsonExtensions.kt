package com.velnora.switch51.Utils

/**
 * Bad, empty or non-object JSON gives an empty map, never null.
 */
fun String.DeserializeHashMap(): HashMap<String, Any> = JsonHelper.getMap(this) ?: HashMap()

/** The answer as a map, or status 0 with a message when the text is null, empty or not JSON. */
fun String?.ParseNullOrEmptyToDefaultHashMapResultVal(): HashMap<String, Any> =
    JsonHelper.getMap(this) ?: hashMapOf("status" to 0, "msg" to "服务器正忙，请稍候再试")

/**
 * null becomes an empty string, not "null".
 */
fun Any?.ToString(): String = this?.toString() ?: ""
