/*
 * Client setup hook used by SetCollectBody; it leaves the builder untouched.
 */
package com.velnora.switch51.Utils

import okhttp3.OkHttpClient

internal object SetCollectClient: (OkHttpClient.Builder) -> Unit
{
    override fun invoke(builder: OkHttpClient.Builder) {
    }
}
