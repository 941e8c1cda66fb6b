/*
 * Keeps the Pix payment settings, a running count of credits sold by Pix, settlement reports, one
 * pending payment and recent processed payment ids in a private SharedPreferences file. Setting a
 * value writes it at once, and the settings setters, sale recording, settlement and reset also
 * raise rev so observers can re-read. Reports are mirrored in a StateFlow that is loaded when the
 * store is built. Credits add up through inserirVendaPix until acertarPagamentoPix copies the
 * totals into a report and zeroes the count. The pending payment and the id list are JSON strings;
 * neither raises rev.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Configuração, relatórios, pagamentos processados e pagamento pendente do Pix.
 * Persiste em SharedPreferences; [rev] (Int) incrementa a cada mutação.
 */
class PixStore(context: Context) {
    /**
     * Every key below lives in this one file, so redefinirPadroes wipes settings, reports, the
     * pending payment and processed ids together.
     */
    private val prefs = context.getSharedPreferences("tkmusic_pix", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_ATIVAR = "ativar_pagamento_pix"
        private const val KEY_TOKEN = "token_pix"
        private const val KEY_VALOR_CREDITO = "valor_credito_pix"
        private const val KEY_NUM_CREDITOS = "numero_creditos_pix"
        private const val KEY_TAXA = "taxa_pix"
        private const val KEY_TEMPO = "tempo_pagamento_pix"
        private const val KEY_TOTAL_VENDIDOS_PIX = "total_creditos_vendidos_pix"
        private const val KEY_RELATORIOS_PIX = "relatorios_vendas_pix"
        private const val KEY_PAGAMENTO_PENDENTE = "pagamento_pendente_pix"
        private const val KEY_PAGAMENTOS_PROCESSADOS = "pagamentos_processados_pix"
        private const val MAX_PROCESSADOS = 30
        // 24 × 60 × 60 × 1000 = 86,400,000 ms.
        private const val VALIDADE_PENDENTE_MS = 24 * 60 * 60 * 1000L

        const val TIPO_CREDITOS = "CREDITOS"
        const val TIPO_REGISTRO = "REGISTRO"
    }

    private val _rev = MutableStateFlow(0)
    val rev: StateFlow<Int> = _rev

    /**
     * This initializer reads prefs, so it must stay declared after prefs.
     */
    private val _relatorios = MutableStateFlow(lerRelatorios())
    val relatorios: StateFlow<List<RelatorioVendaPix>> = _relatorios

    private fun bumpRev() {
        _rev.value = _rev.value + 1
    }

    var ativarPagamentoPix: Boolean
        get() = prefs.getBoolean(KEY_ATIVAR, false)
        set(value) {
            // Turning the flag on is stored as false while no token is set. Clearing the token
            // later does not turn an enabled flag back off.
            persist(KEY_ATIVAR, value && token.isNotEmpty())
            bumpRev()
        }

    var token: String
        get() = prefs.getString(KEY_TOKEN, "") ?: ""
        set(value) {
            persist(KEY_TOKEN, value)
            bumpRev()
        }

    var valorCredito: Double
        get() = prefs.getFloat(KEY_VALOR_CREDITO, 1.0f).toDouble()
        set(value) {
            // Stored as a Float, so the value read back can differ slightly from the Double that
            // was written.
            persist(KEY_VALOR_CREDITO, value.toFloat())
            bumpRev()
        }

    var numeroCreditosPorPix: Int
        get() = prefs.getInt(KEY_NUM_CREDITOS, 2)
        set(value) {
            persist(KEY_NUM_CREDITOS, value)
            bumpRev()
        }

    var taxaPix: Int
        get() = prefs.getInt(KEY_TAXA, 1)
        set(value) {
            persist(KEY_TAXA, value)
            bumpRev()
        }

    var tempoFecharPagamento: Int
        get() = prefs.getInt(KEY_TEMPO, 120)
        set(value) {
            persist(KEY_TEMPO, value)
            bumpRev()
        }

    fun totalCreditosVendidosPix(): Int = prefs.getInt(KEY_TOTAL_VENDIDOS_PIX, 0)

    /**
     * Divides by credits per Pix, so valorCredito is the price of one Pix of n credits. For
     * example, 10 credits with n = 2 and valorCredito = 1.0 gives 10 × 1.0 / 2 = 5.0. A value of n
     * ≤ 0 returns 0 so it never divides by zero.
     */
    fun valorVendidoPixEmReais(): Double {
        val n = numeroCreditosPorPix
        if (n <= 0) return 0.0
        return totalCreditosVendidosPix() * valorCredito / n
    }

    /**
     * Subtracts the fee percentage. For example, 5.0 with a fee of 1 gives 5.0 × 99 / 100 = 4.95.
     * A fee of 100 or more yields 0, and a negative fee yields more than was sold.
     */
    fun valorAReceberPixEmReais(): Double {
        val taxa = taxaPix
        if (taxa >= 100) return 0.0
        return valorVendidoPixEmReais() * (100 - taxa) / 100.0
    }

    /**
     * Two decimals with a comma separator, so 4.95 becomes "R$ 4,95". If the default locale
     * already uses a comma, the replace finds nothing to change.
     */
    fun formatarMoeda(valor: Double): String = "R$ " + "%.2f".format(valor).replace('.', ',')

    /**
     * Missing fields fall back to 0 or an empty string. Any parse error discards the whole list
     * rather than keeping the entries read so far.
     */
    fun lerRelatorios(): List<RelatorioVendaPix> {
        val raw = prefs.getString(KEY_RELATORIOS_PIX, "[]") ?: "[]"
        val lista = mutableListOf<RelatorioVendaPix>()
        try {
            val arr = JSONArray(raw)
            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)
                lista.add(
                    RelatorioVendaPix(
                        creditos = obj.optInt("creditos", 0),
                        valor = obj.optDouble("valor", 0.0),
                        taxaPix = obj.optInt("taxaPix", 0),
                        comissao = obj.optInt("comissao", 0),
                        aReceber = obj.optDouble("aReceber", 0.0),
                        data = obj.optString("data", ""),
                        hora = obj.optString("hora", ""),
                    )
                )
            }
        } catch (e: Exception) {
            return emptyList()
        }
        return lista
    }

    private fun salvarRelatorios(lista: List<RelatorioVendaPix>) {
        val arr = JSONArray()
        for (r in lista) {
            arr.put(
                JSONObject().apply {
                    put("creditos", r.creditos)
                    put("valor", r.valor)
                    put("taxaPix", r.taxaPix)
                    put("comissao", r.comissao)
                    put("aReceber", r.aReceber)
                    put("data", r.data)
                    put("hora", r.hora)
                }
            )
        }
        persist(KEY_RELATORIOS_PIX, arr.toString())
        // The flow is updated after the write, so collectors see the same list that was persisted.
        _relatorios.value = lista
    }

    /**
     * Takes a report snapshot from the current settings and counter. comissaoDoBar is only
     * recorded and does not change aReceber.
     */
    fun acertarPagamentoPix(comissaoDoBar: Int) {
        val lista = _relatorios.value.toMutableList()
        val creditos = totalCreditosVendidosPix()
        val valor = valorVendidoPixEmReais()
        val taxa = taxaPix
        val aReceber = valorAReceberPixEmReais()
        val data = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        val hora = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        lista.add(RelatorioVendaPix(creditos, valor, taxa, comissaoDoBar, aReceber, data, hora))
        salvarRelatorios(lista)
        // The counter is zeroed only after the report is saved, so the report keeps the totals it
        // reset.
        persist(KEY_TOTAL_VENDIDOS_PIX, 0)
        bumpRev()
    }

    fun limparRelatoriosPix() {
        // Removes only the reports; the sold-credit counter is left as it is.
        salvarRelatorios(emptyList())
    }

    fun inserirVendaPix(creditos: Int) {
        persist(KEY_TOTAL_VENDIDOS_PIX, totalCreditosVendidosPix() + creditos)
        bumpRev()
    }

    fun redefinirPadroes() {
        // After clearing, the getters return their defaults again: 1.0 per Pix, 2 credits, a fee
        // of 1, 120 for the time, and Pix disabled.
        prefs.edit().clear().apply()
        _relatorios.value = emptyList()
        bumpRev()
    }

    // --- Pagamento pendente (persistido em SharedPreferences) ---

    fun salvarPagamentoPendente(p: PagamentoPendente) {
        // Only one pending payment is kept, so saving a new one replaces the previous one.
        val obj = JSONObject()
            .put("id", p.idPagamento)
            .put("tipo", p.tipo)
            .put("creditos", p.creditos)
            .put("valor", p.valor)
            .put("token", p.token)
            .put("nomeRegistro", p.nomeRegistro)
            .put("criadoEm", p.criadoEm)
        prefs.edit().putString(KEY_PAGAMENTO_PENDENTE, obj.toString()).apply()
    }

    fun pagamentoPendente(): PagamentoPendente? {
        val raw = prefs.getString(KEY_PAGAMENTO_PENDENTE, null) ?: return null
        val p = runCatching {
            val o = JSONObject(raw)
            PagamentoPendente(
                idPagamento = o.optString("id"),
                tipo = o.optString("tipo"),
                creditos = o.optInt("creditos"),
                valor = o.optDouble("valor", 0.0),
                token = o.optString("token"),
                nomeRegistro = o.optString("nomeRegistro"),
                criadoEm = o.optLong("criadoEm"),
            )
        }.getOrNull()
        // A stored payment that cannot be parsed or lacks an id or token is deleted here as a side
        // effect of reading it.
        if (p == null || p.idPagamento.isBlank() || p.token.isBlank()) {
            limparPagamentoPendente()
            return null
        }
        // Pendente com mais de 24 h é descartado.
        if (System.currentTimeMillis() - p.criadoEm > VALIDADE_PENDENTE_MS) {
            limparPagamentoPendente()
            return null
        }
        return p
    }

    fun limparPagamentoPendente() {
        prefs.edit().remove(KEY_PAGAMENTO_PENDENTE).apply()
    }

    // --- IDs de pagamentos já processados (últimos 30) ---

    fun pagamentoJaProcessado(id: String): Boolean {
        if (id.isBlank()) return false
        val arr = lerProcessados()
        // Linear scan over at most MAX_PROCESSADOS entries.
        return (0 until arr.length()).any { arr.optString(it) == id }
    }

    /**
     * The list is kept oldest first. Blank entries are dropped while copying. An id that is
     * already present is not moved to the end.
     */
    fun marcarPagamentoProcessado(id: String) {
        if (id.isBlank()) return
        val arr = lerProcessados()
        val lista = mutableListOf<String>()
        for (i in 0 until arr.length()) {
            val s = arr.optString(i)
            if (s.isNotBlank()) lista.add(s)
        }
        if (id !in lista) lista.add(id)
        // For example, 30 stored ids plus a new one makes 31, so index 0, the oldest, is removed.
        while (lista.size > MAX_PROCESSADOS) lista.removeAt(0)
        val novo = JSONArray()
        lista.forEach { novo.put(it) }
        prefs.edit().putString(KEY_PAGAMENTOS_PROCESSADOS, novo.toString()).apply()
    }

    private fun lerProcessados(): JSONArray {
        val raw = prefs.getString(KEY_PAGAMENTOS_PROCESSADOS, "[]") ?: "[]"
        // A corrupt value reads as an empty list, so every id then counts as unprocessed.
        return runCatching { JSONArray(raw) }.getOrElse { JSONArray() }
    }

    /**
     * apply writes asynchronously; reads through prefs see the new value at once.
     */
    private fun persist(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    private fun persist(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun persist(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()
    private fun persist(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
