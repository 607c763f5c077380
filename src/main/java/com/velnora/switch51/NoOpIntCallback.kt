/*
 * Provides one shared Int callback that ignores its argument.
 */
package com.velnora.switch51

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
        // 空实现，什么也不做
    }
}
