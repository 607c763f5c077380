package com.velnora.switch51.Utils

import com.drake.net.request.BodyRequest

/**
 * Swaps this request's client for one built with CheckIpLocationSslClient.
 */
val CheckIpLocationRequest: (BodyRequest) -> Unit = {
    it.setClient(CheckIpLocationSslClient)
}
