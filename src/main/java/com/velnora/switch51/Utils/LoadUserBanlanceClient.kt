/*
 * Client setup hook for the balance request; it leaves the builder unchanged.
 */
package com.velnora.switch51.Utils

import okhttp3.OkHttpClient

internal object LoadUserBanlanceClient: (OkHttpClient.Builder) -> Unit
{
    override fun invoke(builder: OkHttpClient.Builder) {
    }
}
