/*
 * Adds to a BodyRequest a machine code held in a shared reference and an sk value.
 */
package com.velnora.switch51.Utils

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Ref

internal class CheckMobileResult(private val data: Ref.ObjectRef<String>) :
    Function1<BodyRequest, Unit> {
    override fun invoke(request: BodyRequest) {
        // The reference is read when invoked, so later changes to it are picked up.
        request.param("machineCode", data.element)
        request.param("sk", HttpHelper.GetSK())
    }
}
