// Stand-in for the HTTP library's scope functions (com.drake.net.utils scopeNet/scopeNetLife).
package com.drake.net.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

fun scopeNet(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = NetCoroutineScope().start(block)

fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val scope = NetCoroutineScope()
    // Only ON_DESTROY cancels here; the library takes the event as a parameter.
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.close() }
    return scope.start {
        lifecycle.addObserver(observer)
        try { block() } finally { lifecycle.removeObserver(observer) }
    }
}
