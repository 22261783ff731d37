package ssl

import android.content.Context
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The library's own trust manager and its TLS socket factory (`di/module/OkHttpClientProvider`
 * calls it while the flag `custom_trust_manager` is on, off by default). The library's own
 * certificates are not in the project, so it trusts the platform's authorities.
 */
object SslFactories {
    @JvmStatic
    fun createTrustManager(context: Context): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @JvmStatic
    fun createSocketFactory(trustManager: X509TrustManager): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
}
