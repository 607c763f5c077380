/*
 * Builds a POST request, lets the caller's block and then the global interceptor adjust it, runs
 * it synchronously and converts the body to a String with the request's converter; any
 * non-NetException failure is wrapped in ConvertException carrying the response.
 */
package com.velnora.switch51.Utils

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun CoroutineScope.checkIpLocationPost(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): String {
    // Throws CancellationException if the scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // Null when the context has no CoroutineExceptionHandler.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // The interceptor runs after the caller's block, so its changes win.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    // execute() blocks the calling thread; it does not suspend.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: NetException) {
        // Rethrown as-is so its own type reaches the caller.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
