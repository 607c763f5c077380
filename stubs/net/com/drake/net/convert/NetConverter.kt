// Stand-in for the HTTP library's response converter (com.drake.net.convert.NetConverter).
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (!response.isSuccessful) throw NetException(response.request, "HTTP ${response.code}")
            // Only String converts here, unlike the library's default, which also accepts
            // Response.
            if (succeed != String::class.java) throw ConvertException(response, "unsupported type $succeed")
            return response.body?.string() as R?
        }
    }
}
