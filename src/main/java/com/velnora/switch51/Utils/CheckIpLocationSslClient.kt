/*
 * Sets up an OkHttp builder for TLS that trusts the platform's default certificate authorities and
 * checks hostnames with the JDK default verifier.
 */
package com.velnora.switch51.Utils

import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * A null KeyStore makes the factory load the system default trust store; first throws
 * NoSuchElementException when no X509TrustManager is returned.
 */
val CheckIpLocationSslClient: (OkHttpClient.Builder) -> Unit = { builder ->
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(null as KeyStore?)
    val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    val sslContext = SSLContext.getInstance("TLS")
    sslContext.init(null, arrayOf(trustManager), null)
    builder.sslSocketFactory(sslContext.socketFactory, trustManager)
    builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
}
