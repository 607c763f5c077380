/*
 * Posts to the given URL, cuts a location out of the returned HTML and sets Config._api_domain to
 * one of two fixed values, raising IS_SPECIAL_AREA when the location contains "福建".
 * MachineHelper.isFinish is a one-time latch: only the first run to decide writes Config and
 * invokes call, and later runs do nothing.
 */
package com.velnora.switch51.Utils

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * 功能：检查IP
 */
suspend fun CoroutineScope.checkIpLocation(
    url: String,
    call: () -> Unit
) {

    // A URL containing "chinaz" uses the em-tag pattern; any other URL uses the "位置：" pattern.
    if (url.contains("chinaz")) {
        val result = Post<String>(url) { }.await()

        if (result.isNotEmpty()) {
            var location = ""

            "<em id=\"infoLocation\">\\D+</em>".toRegex().find(result)?.let {
                location = it.value

                // Strips both tags, e.g. "<em id=\"infoLocation\">福建省</em>" becomes "福建省".
                location = arrayListOf("<em id=\"infoLocation\">", "</em>").fold(location) { acc, s ->
                    acc.replace(s, "")
                }
            }

            if (!MachineHelper.isFinish) {
                MachineHelper.isFinish = true

                if (location.indexOf("福建") > -1) {
                    Config._api_domain = "ESwmPwf3PPTuv1n16mkVtE+Qbbf1RQdyCu4ZpIFyulE="
                    Config.IS_SPECIAL_AREA = true
                } else Config._api_domain = "fDqozAcPIMomW15LG4wM58mwfdIiBFxzqZyp1e9/+To="

                // api_Domain is always derived from _api_domain, so both must be set in this
                // order.
                Config.api_Domain = Config.domain(Config._api_domain)

                call()
            }
        } else {
            if (!MachineHelper.isFinish) {
                MachineHelper.isFinish = true

                Config._api_domain = "fDqozAcPIMomW15LG4wM58mwfdIiBFxzqZyp1e9/+To="
                Config.api_Domain = Config.domain(Config._api_domain)

                call()
            }
        }
    } else {
        // Set before the request, so the default stays in place if the post throws.
        Config._api_domain = "fDqozAcPIMomW15LG4wM58mwfdIiBFxzqZyp1e9/+To="

        val result = Post<String>(url) { }.await()

        if (result.isNotEmpty()) {
            var location = ""

            "位置：\\D+</p>".toRegex().find(result)?.let {
                location = it.value

                // e.g. "位置：福建省</p>" becomes "福建省".
                location = arrayListOf("</p>", "位置：").fold(location.trim()) { acc, s ->
                    acc.replace(s, "")
                }
            }

            if (!MachineHelper.isFinish) {
                MachineHelper.isFinish = true
                if (location.indexOf("福建") > -1) {
                    Config._api_domain = "ESwmPwf3PPTuv1n16mkVtE+Qbbf1RQdyCu4ZpIFyulE="
                    Config.IS_SPECIAL_AREA = true
                } else Config._api_domain = "fDqozAcPIMomW15LG4wM58mwfdIiBFxzqZyp1e9/+To="

                Config.api_Domain = Config.domain(Config._api_domain)

                call()
            }
        } else {
            if (!MachineHelper.isFinish) {
                MachineHelper.isFinish = true

                Config._api_domain = "fDqozAcPIMomW15LG4wM58mwfdIiBFxzqZyp1e9/+To="
                Config.api_Domain = Config.domain(Config._api_domain)

                call()
            }
        }
    }
}
