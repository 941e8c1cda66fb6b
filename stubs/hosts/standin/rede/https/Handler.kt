/*
 * Points https hosts at loopback stand-ins, so the app's URLs stay as written: an https URL whose
 * host the property standin.hosts maps ("www.youtube.com=8123,other.host=8124") opens a plain
 * http connection to 127.0.0.1:<port> with the same path and query; any other https host is refused
 * (loopback only). Installed by Hosts.apontar, or by -Djava.protocol.handler.pkgs=standin.rede.
 */
package standin.rede.https

import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

class Handler : URLStreamHandler() {
    override fun openConnection(u: URL): URLConnection {
        val porta = System.getProperty("standin.hosts").orEmpty().split(',')
            .firstOrNull { it.substringBefore('=') == u.host }?.substringAfter('=')?.toInt()
            ?: throw IOException("no stand-in for https://${u.host} (standin.hosts)")
        return URL("http", "127.0.0.1", porta, u.file).openConnection()
    }

    override fun getDefaultPort() = 443
}
