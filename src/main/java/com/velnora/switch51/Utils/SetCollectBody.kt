/*
 * Request block that applies SetCollectClient, then sends type, key, user and an sk read from
 * HttpHelper.GetSK() at each call.
 */
package com.velnora.switch51.Utils

import com.drake.net.request.BodyRequest

internal class SetCollectBody(val type:Int,val key:String,val currentUser:String): (BodyRequest) -> Unit
{
    override fun invoke(it: BodyRequest) {
        it.setClient(SetCollectClient)
        it.param("type",type)
        it.param("key",key)
        it.param("user",currentUser)
        it.param("sk", HttpHelper.GetSK())
    }
}
