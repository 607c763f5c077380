package com.velnora.switch51.Utils

import com.drake.net.request.BodyRequest

/**
 * Swaps this request's client for one built with CheckIpLocationSslClient1.
 */
val CheckIpLocationRequest1: (BodyRequest) -> Unit = {
    it.setClient(CheckIpLocationSslClient1)
}
