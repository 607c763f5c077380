// Stand-in for the HTTP library's global request interceptor (com.drake.net.interceptor).
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
