/*
 * Stand-in for the Mercado Pago payments API (api.mercadopago.com), a billing service that can't be
 * had here: a loopback HTTP server that creates PIX payments (POST /v1/payments: id, status
 * "pending", point_of_interaction.transaction_data.qr_code = the payment's own payload and
 * qr_code_base64 = a real QR image (zxing, PNG) of it) and answers every status query
 * (GET /v1/payments/{id}) with the payment's status: "pending", unless the test's own call
 * (aprovar / rejeitar) set it. Unknown ids get 404. Runs point api.mercadopago.com here (stubs/hosts).
 */
package standin.mercadopago

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class MercadoPagoStandIn(porta: Int = 0) {
    class Pagamento(val id: String, val valor: Double, val descricao: String, val payload: String) {
        @Volatile var status = "pending"
    }

    private val servidor = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0)
    val porta: Int get() = servidor.address.port
    private val proximoId = AtomicLong(1_000_000_001L)

    /** Payments by id, in the order they were created. */
    val pagamentos = ConcurrentHashMap<String, Pagamento>()
    val ultimo: Pagamento? get() = pagamentos.values.maxByOrNull { it.id.toLong() }

    init {
        servidor.createContext("/v1/payments") { ex ->
            val id = ex.requestURI.path.removePrefix("/v1/payments").trim('/')
            when {
                ex.requestMethod == "POST" && id.isEmpty() -> {
                    val corpo = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
                    val p = criar(
                        corpo["transaction_amount"]?.jsonPrimitive?.content?.toDouble() ?: 0.0,
                        corpo["description"]?.jsonPrimitive?.content.orEmpty(),
                    )
                    responder(ex, 201, json(p, comQr = true))
                }
                ex.requestMethod == "GET" && pagamentos[id] != null -> responder(ex, 200, json(pagamentos.getValue(id), comQr = false))
                else -> responder(ex, 404, """{"message":"Payment not found","error":"not_found","status":404}""")
            }
        }
    }

    fun start() = apply { servidor.start() }
    fun stop() = servidor.stop(0)

    /** Creates a pending payment (what POST /v1/payments does). */
    fun criar(valor: Double, descricao: String = ""): Pagamento {
        val id = proximoId.getAndIncrement().toString()
        val payload = "PIX-STANDIN|id=$id|valor=${String.format(Locale.ROOT, "%.2f", valor)}|$descricao"
        return Pagamento(id, valor, descricao, payload).also { pagamentos[id] = it }
    }

    /** The test's own calls: the only way a payment leaves "pending". */
    fun aprovar(id: String) { pagamentos.getValue(id).status = "approved" }
    fun rejeitar(id: String) { pagamentos.getValue(id).status = "rejected" }

    private fun json(p: Pagamento, comQr: Boolean) = buildJsonObject {
        put("id", p.id.toLong())
        put("status", p.status)
        put("transaction_amount", p.valor)
        put("description", p.descricao)
        if (comQr) putJsonObject("point_of_interaction") {
            putJsonObject("transaction_data") { put("qr_code", p.payload); put("qr_code_base64", qrPng(p.payload)) }
        }
    }.toString()

    /** Base64 PNG of the QR code of [texto]. */
    private fun qrPng(texto: String): String {
        val m = QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, 256, 256)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_BYTE_BINARY)
        for (y in 0 until m.height) for (x in 0 until m.width) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
    }

    private fun responder(ex: HttpExchange, codigo: Int, corpo: String) {
        val b = corpo.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(codigo, b.size.toLong())
        ex.responseBody.use { it.write(b) }
    }
}

/** Runs the stand-in alone: port as the first argument (0 or none: any free port). */
fun main(args: Array<String>) {
    val s = MercadoPagoStandIn(args.firstOrNull()?.toInt() ?: 0).start()
    println("Mercado Pago stand-in on 127.0.0.1:${s.porta} (standin.hosts=api.mercadopago.com=${s.porta})")
}
