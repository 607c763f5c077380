package com.velnora.switch51.Utils

import com.drake.net.request.BodyRequest

/**
 * Swaps this request's client for one built with CheckIpLocationSslClient2.
 */
val CheckIpLocationRequest2: (BodyRequest) -> Unit = {
    it.setClient(CheckIpLocationSslClient2)
}
