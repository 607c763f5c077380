// Stand-in for the HTTP library's request functions (com.drake.net Post/Get).
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    send(BodyRequest(), Method.POST, path, tag, block, M::class.java)

inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    send(UrlRequest(), Method.GET, path, tag, block, M::class.java)

@PublishedApi
internal fun <R : BaseRequest, M> CoroutineScope.send(request: R, method: Method, path: String, tag: Any?, block: (R.() -> Unit)?, type: Class<M>): Deferred<M> {
    // A failure reaches the caller through await() instead of cancelling the calling scope directly.
    val job = SupervisorJob(coroutineContext[Job])
    return async(Dispatchers.IO + job) {
        request.setPath(path)
        request.method = method
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        val okRequest = request.buildRequest()
        val response = try {
            request.okHttpClient.newCall(okRequest).execute()
        } catch (e: IOException) {
            throw e as? NetException ?: NetException(okRequest, e.message, e)
        }
        // Always the default converter here, where the library converts with request.converter().
        response.use { type.cast(NetConverter.onConvert<M>(type, it)) }
    }.also { job.complete() }
}
