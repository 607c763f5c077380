// Stand-in for the HTTP library's request builders (com.drake.net.request).
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

enum class Method { GET, POST }

open class BaseRequest {
    var method: Method = Method.GET
    val okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var groupId: Any? = null
        private set
    protected val params = ArrayList<Pair<String, String>>()
    protected var url: String = ""

    fun setPath(path: String?) { url = path.orEmpty() }
    fun setGroup(id: Any?) { groupId = id }
    fun tag(tag: Any?) { okHttpRequest.tag(tag) }
    fun param(name: String, value: Any?) { if (value != null) params.add(name to value.toString()) }
    fun setClient(block: OkHttpClient.Builder.() -> Unit) { okHttpClient = okHttpClient.newBuilder().apply(block).build() }

    open fun buildRequest(): Request {
        // The host is always prefixed here; the library's setPath keeps an already absolute URL as
        // it is.
        val query = (NetConfig.host + url).toHttpUrl().newBuilder()
        params.forEach { query.addQueryParameter(it.first, it.second) }
        return okHttpRequest.url(query.build()).method(method.name, null).build()
    }
}

class UrlRequest : BaseRequest()

class BodyRequest : BaseRequest() {
    private var body: RequestBody? = null

    fun body(body: String) { this.body = body.toRequestBody("text/plain; charset=utf-8".toMediaType()) }

    override fun buildRequest(): Request {
        val form = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
        return okHttpRequest.url((NetConfig.host + url).toHttpUrl()).method(method.name, body ?: form).build()
    }
}

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/**
 * Always the default here; the library prefers a converter set on the request.
 */
fun Request.converter(): NetConverter = NetConverter
