/*
 * Builds the request body for a collect-list call by adding type, user and sk parameters to a
 * BodyRequest.
 */
package com.velnora.switch51.Utils

import com.drake.net.request.BodyRequest

class GetUserDetailCollectListBody(
    val type:Int, val currentUser:String
): (BodyRequest) -> Unit{
    override fun invoke(request: BodyRequest) {
        request.param("type", type)
        request.param("user", currentUser)
        // sk is fetched on every invoke, not when the object is constructed.
        request.param("sk", HttpHelper.GetSK())
    }
}
