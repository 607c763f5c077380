// Stand-in for the HTTP library's ViewModel scope (androidx.lifecycle scopeNetLife): ends when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val scope = NetCoroutineScope()
    setTagIfAbsent(scope.toString(), scope)
    return scope.start(block)
}
