// Stand-in for the HTTP library's coroutine scope (com.drake.net.scope.NetCoroutineScope).
package com.drake.net.scope

import android.os.Handler
import android.os.Looper
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class NetCoroutineScope : CoroutineScope, Closeable {
    private var onError: (NetCoroutineScope.(Throwable) -> Unit)? = null

    /**
     * Without catch, errors are only printed here; the library's scope passes them to NetConfig's
     * error handler.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job() + CoroutineExceptionHandler { _, e ->
        Handler(Looper.getMainLooper()).post { onError?.invoke(this, e) ?: e.printStackTrace() }
    }

    fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = apply { launch(block = block) }

    fun catch(block: NetCoroutineScope.(Throwable) -> Unit): NetCoroutineScope = apply { onError = block }

    override fun close() = cancel()
}
