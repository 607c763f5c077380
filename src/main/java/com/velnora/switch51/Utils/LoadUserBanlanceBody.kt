/*
 * Fills the balance request with the user and an sk read at each call, and routes client setup
 * through LoadUserBanlanceClient.
 */
package com.velnora.switch51.Utils

import com.drake.net.request.BodyRequest

internal class LoadUserBanlanceBody(val user: String?): (BodyRequest) -> Unit
{
    override fun invoke(request: BodyRequest) {
        request.param("user", user)
        request.param("sk", HttpHelper.GetSK())
        request.setClient(LoadUserBanlanceClient)
    }
}
