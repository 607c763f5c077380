/*
 * Wraps Net's Post in a CoroutineScope extension whose Deferred resolves to the response body as a
 * String.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * A GetUserDetailCollectListBody instance can be passed as block, because Kotlin accepts a plain
 * function type in place of a receiver type.
 */
fun CoroutineScope.PostUserCollectList(
    path: String, tag: Any? = null,

    block: (BodyRequest.() -> Unit)? = null
): Deferred<String> = Post<String>(path, tag, block)
