/*
 * Stand-in for the maker's licence and price server (api.example and www.servidor.example,
 * /tkmusic_apis/...), which can't be had here: a loopback HTTP server.
 * - consultar_valor.php: the registration's price and payment token from this stand-in's own
 *   settings (valor, apiMp).
 * - registro_consultar.php: always refuses: {"id_erro":"sem_registro",...}.
 * - registro_gravar.php: always refuses with an id_erro, so the purchase report stays pending.
 * A licence server stand-in never grants a licence. Runs point both hosts here (stubs/hosts).
 */
package standin.licenca

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class LicencaStandIn(val valor: String = "49,90", val apiMp: String = "STANDIN-MP-TOKEN", porta: Int = 0) {
    private val servidor = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0)
    val porta: Int get() = servidor.address.port

    /** "<path>?<query>" of each request. */
    val pedidos = CopyOnWriteArrayList<String>()

    init {
        servidor.createContext("/tkmusic_apis/") { ex ->
            pedidos += "${ex.requestURI.path}?${ex.requestURI.rawQuery.orEmpty()}"
            val (codigo, corpo) = when (ex.requestURI.path.substringAfterLast('/')) {
                "consultar_valor.php" -> 200 to """{"id_erro":"","valor":"$valor","api_mp":"$apiMp"}"""
                "registro_consultar.php" -> 200 to """{"id_erro":"sem_registro","dados_erro":"Nenhum registro para este aparelho."}"""
                "registro_gravar.php" -> 200 to """{"id_erro":"recusado","dados_erro":"Servidor de licenças de teste: registro não gravado."}"""
                else -> 404 to """{"id_erro":"nao_encontrado"}"""
            }
            val b = corpo.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(codigo, b.size.toLong())
            ex.responseBody.use { it.write(b) }
        }
    }

    fun start() = apply { servidor.start() }
    fun stop() = servidor.stop(0)
}

/** Runs the stand-in alone: port as the first argument (0 or none: any free port). */
fun main(args: Array<String>) {
    val s = LicencaStandIn(porta = args.firstOrNull()?.toInt() ?: 0).start()
    println("Licence/price stand-in on 127.0.0.1:${s.porta} (standin.hosts=api.example=${s.porta},www.servidor.example=${s.porta})")
}
