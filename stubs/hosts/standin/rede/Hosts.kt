/*
 * Test harness of the stand-ins: points a host at a loopback port (property standin.hosts) and
 * installs the https handler once per JVM. The mapping lives in a system property, so every
 * Robolectric sandbox sees the same one.
 */
package standin.rede

import java.net.URL
import standin.rede.https.Handler

object Hosts {
    fun apontar(host: String, porta: Int) = synchronized(System.getProperties()) {
        val outros = System.getProperty("standin.hosts").orEmpty().split(',')
            .filter { it.isNotEmpty() && it.substringBefore('=') != host }
        System.setProperty("standin.hosts", (outros + "$host=$porta").joinToString(","))
        if (System.getProperty("java.protocol.handler.pkgs") != "standin.rede" &&
            System.getProperty("standin.hosts.instalado") == null
        ) {
            URL.setURLStreamHandlerFactory { if (it == "https") Handler() else null }
            System.setProperty("standin.hosts.instalado", "1")
        }
    }
}
