/*
 * Keeps a credit balance and a free-mode flag in SharedPreferences and mirrors them in StateFlows.
 * Each change is written to the preferences first and then replaces the snapshot. Pulses arrive
 * through inserirPulso and are summed. After 1.5 s with no further pulse, the sum is converted to
 * credits using the pulse value and credits-per-pulse settings. Playback calls creditCostFor,
 * canConsume and consumeFor, which price media by type and debit the balance unless free mode is
 * on. Sales counters feed the money totals, which acertarPagamento stores in a JSON report list
 * before resetting the period counters.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import com.em.tkmusicandroid.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * CreditsStore — motor de créditos: saldo, pulsos, tabela de preços
 * por tipo de mídia e relatórios de vendas.
 */
class CreditsStore(context: Context) {

    private val appContext: Context = context.applicationContext
    private val prefs: SharedPreferences =
        context.getSharedPreferences("tkmusic_credits", Context.MODE_PRIVATE)

    /**
     * Declared before the init block because the migration there reads numCreditos, which goes
     * through this flow. The flow is the in-memory copy that callers observe, while prefs holds
     * the stored values.
     */
    private val _snapshot = MutableStateFlow(
        CreditsSnapshot(prefs.getBoolean(KEY_MODOLIVRE, false), prefs.getInt(KEY_NUMCREDITOS, 0))
    )
    val snapshot: StateFlow<CreditsSnapshot> = _snapshot

    /**
     * The delayed pulse conversion runs on the main dispatcher, and SupervisorJob keeps one failed
     * job from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val _inserting = MutableStateFlow(false)
    val inserting: StateFlow<Boolean> = _inserting
    private var pulseJob: Job? = null
    /**
     * Counts the pulses since the last conversion; it is reset to 0 after each conversion and by
     * redefinirPadroes.
     */
    private var somaCreditosPorPulso = 0

    // Revisão das configurações de crédito (tabela de preços + comissão);
    // incrementada a cada alteração.
    private val _rev = MutableStateFlow(0)
    /**
     * Bumped by the setters of the pulse value, credits per pulse, commission and the four media
     * prices, and by redefinirPadroes; changing the sound flag or free mode does not bump it.
     */
    val rev: StateFlow<Int> = _rev
    private fun bumpRev() { _rev.value++ }

    // Migra créditos pendentes em 'creditos_inicial' para 'num_creditos' uma
    // única vez, zerando a chave para evitar dupla soma futura.
    init {
        val pendentes = prefs.getInt(KEY_CREDITOS_INICIAL, 0)
        if (pendentes > 0) {
            // Example: 5 stored credits and 3 pending give 8, and the pending key is written back
            // as 0 so a later construction adds nothing.
            val atualizado = numCreditos + pendentes
            persist(KEY_NUMCREDITOS, atualizado)
            persist(KEY_CREDITOS_INICIAL, 0)
            _snapshot.value = _snapshot.value.copy(numCreditos = atualizado)
        }
    }

    /**
     * Read once at construction; after that it changes only through salvarRelatorios or
     * redefinirPadroes.
     */
    private val _relatorios = MutableStateFlow(lerRelatorios())
    val relatorios: StateFlow<List<RelatorioVenda>> = _relatorios

    private val modoLivre: Boolean get() = _snapshot.value.modoLivre
    private val numCreditos: Int get() = _snapshot.value.numCreditos

    /**
     * The getters read prefs on every access, so after redefinirPadroes clears them they return
     * the defaults shown here: 1.0 per pulse, 2 credits per pulse and 30 percent commission.
     */
    var valorDoPulso: Double
        get() = prefs.getFloat(KEY_VALOR_PULSO, 1f).toDouble()
        set(value) { persist(KEY_VALOR_PULSO, value.toFloat()); bumpRev() }
    var creditosPorPulso: Int
        get() = prefs.getInt(KEY_PULSO_CREDITOS, 2)
        set(value) { persist(KEY_PULSO_CREDITOS, value); bumpRev() }
    var comissaoDoBar: Int
        get() = prefs.getInt(KEY_COMISSAO, 30)
        set(value) { persist(KEY_COMISSAO, value); bumpRev() }
    var tocarSomCreditos: Boolean
        get() = prefs.getBoolean(KEY_SOM_CREDITOS, true)
        set(value) = persist(KEY_SOM_CREDITOS, value)

    // ── Tabela de preços por tipo de mídia ────────
    // Padrão: vídeos normais 1, músicas 1, karaokê 1, YouTube 1.
    var creditoKaraoke: Int
        get() = prefs.getInt(KEY_KARAOKE, 1)
        set(value) { persist(KEY_KARAOKE, value); bumpRev() }
    var creditoVideos: Int
        get() = prefs.getInt(KEY_VIDEOS, 1)
        set(value) { persist(KEY_VIDEOS, value); bumpRev() }
    var creditoMusicas: Int
        get() = prefs.getInt(KEY_MUSICAS, 1)
        set(value) { persist(KEY_MUSICAS, value); bumpRev() }
    var creditoYoutube: Int
        get() = prefs.getInt(KEY_YOUTUBE, 1)
        set(value) { persist(KEY_YOUTUBE, value); bumpRev() }

    /** Custo em créditos da mídia. Qualquer tipo com 0 não consome crédito. */
    fun creditCostFor(mediaType: String, path: String): Int = when {
        // Order matters here. A YouTube path is priced as YouTube whatever its mediaType, and a
        // karaoke video is matched before the generic video price. Any type other than VIDEO or
        // AUDIO costs 0.
        MediaRules.isYoutube(path) -> creditoYoutube
        mediaType == "VIDEO" && MediaRules.isKaraoke(path) -> creditoKaraoke
        mediaType == "VIDEO" -> creditoVideos
        mediaType == "AUDIO" -> creditoMusicas
        else -> 0
    }

    fun canConsume(mediaType: String, path: String): Boolean {
        if (modoLivre) return true
        // A cost of 0 passes as long as the balance is not negative, and free mode skips pricing
        // entirely.
        return numCreditos >= creditCostFor(mediaType, path)
    }

    /** Debita o custo da mídia. Custo 0 não consome. */
    fun consumeFor(mediaType: String, path: String): Boolean {
        if (modoLivre) return true
        val cost = creditCostFor(mediaType, path)
        // There is no partial debit: with 1 credit and a cost of 2, this returns false and leaves
        // the balance at 1.
        if (numCreditos < cost) return false
        val novo = numCreditos - cost
        persist(KEY_NUMCREDITOS, novo)
        _snapshot.value = _snapshot.value.copy(numCreditos = novo)
        return true
    }

    fun mensagemCreditosInsuficientes(mediaType: String, path: String): String = when {
        // An empty balance gets the generic prompt; otherwise the price is spelled out, e.g. a
        // cost of 2 gives "Mídia requer 2 créditos." ehMensagemCreditosInsuficientes recognises
        // both forms.
        numCreditos <= 0 -> MENSAGEM_CREDITOS_INSUFICIENTES
        else -> {
            val c = creditCostFor(mediaType, path)
            "$PREFIXO_MIDIA_REQUER $c ${if (c == 1) "crédito" else "créditos"}."
        }
    }

    fun setModoLivre(ativo: Boolean) {
        persist(KEY_MODOLIVRE, ativo)
        _snapshot.value = _snapshot.value.copy(modoLivre = ativo)
    }

    /** Soma créditos ao saldo (o saldo nunca fica abaixo de zero). */
    fun addCreditos(n: Int) {
        // A negative n subtracts; e.g. a balance of 3 with n = -5 stores 0.
        val novo = (numCreditos + n).coerceAtLeast(0)
        persist(KEY_NUMCREDITOS, novo)
        _snapshot.value = _snapshot.value.copy(numCreditos = novo)
    }

    /** Toca o som de créditos e libera o player ao terminar ou em caso de erro. */
    fun tocarSomCreditosFile() {
        // create returns null when the player cannot be prepared, and then nothing plays.
        // Otherwise the listeners release the player on completion or error, so each call owns its
        // own instance.
        val mp = MediaPlayer.create(appContext, R.raw.creditos) ?: return
        mp.setVolume(1f, 1f)
        mp.setOnCompletionListener { it.release() }
        mp.setOnErrorListener { p, _, _ -> p.release(); true }
        mp.start()
    }

    /**
     * Registra a inserção de um pulso; após um intervalo sem novos pulsos,
     * converte a soma acumulada em créditos.
     */
    fun inserirPulso() {
        if (modoLivre) return
        if (tocarSomCreditos) tocarSomCreditosFile()
        // In free mode the method returns earlier, so pulses are neither counted nor announced
        // with sound.
        somaCreditosPorPulso += 1
        persist(KEY_PULSOS_INSERIDOS, prefs.getInt(KEY_PULSOS_INSERIDOS, 0) + 1)
        persist(KEY_PULSOS_GERAL_INICIAL, prefs.getInt(KEY_PULSOS_GERAL_INICIAL, 0) + 1)
        _inserting.value = true
        // Debounce: each pulse cancels the pending conversion and restarts the 1.5 s wait, so a
        // burst of pulses is converted once, as a single sum.
        pulseJob?.cancel()
        pulseJob = scope.launch {
            delay(PULSO_AGUARDA_MS)
            // Example: 3 pulses with a pulse value of 2.0 give 1.5. The integer part, 1, times 2
            // credits per pulse yields 2 credits, and the remaining half is dropped when the sum
            // is reset below.
            val valorPago = somaCreditosPorPulso / valorDoPulso
            val creditos = valorPago.toInt() * creditosPorPulso // parte inteira
            if (creditos > 0) {
                addCreditos(creditos)
                // Both the period total, which acertarPagamento resets, and the overall total grow
                // by the credits granted.
                persist(KEY_TOTAL_VENDIDOS, prefs.getInt(KEY_TOTAL_VENDIDOS, 0) + creditos)
                persist(KEY_TOTAL_GERAL_VENDIDOS, prefs.getInt(KEY_TOTAL_GERAL_VENDIDOS, 0) + creditos)
            }
            // Com valor pago de 2,5, cerca de 20% de chance de devolver 1 crédito.
            if (valorPago == 2.5 && (0..100).random() <= 20) devolverCreditos(1)
            // Resetting after the grant makes pulses that arrive later start a new sum.
            somaCreditosPorPulso = 0
            _inserting.value = false
        }
    }

    /**
     * In free mode the balance is left untouched.
     */
    fun devolverCreditos(v: Int) { if (!modoLivre) addCreditos(v) }

    /**
     * Insere 1 crédito gratuito.
     */
    fun inserirCreditoGratis() {
        addCreditos(1)
    }
    fun zerarCreditos() { persist(KEY_NUMCREDITOS, 0); _snapshot.value = _snapshot.value.copy(numCreditos = 0) }

    // Relatórios de vendas (lista JSON gravada nas preferências)
    fun lerRelatorios(): List<RelatorioVenda> {
        // The reports are stored as a JSON array of objects. Missing fields fall back to zero or
        // empty text, and any parse failure yields an empty list instead of an exception.
        val raw = prefs.getString(KEY_RELATORIOS, "[]") ?: "[]"
        return try {
            val arr = JSONArray(raw)
            buildList {
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    add(RelatorioVenda(
                        creditos = o.optInt("creditos", 0),
                        valor = o.optDouble("valor", 0.0),
                        comissaoDoBar = o.optInt("comissao", 0),
                        aReceber = o.optDouble("aReceber", 0.0),
                        data = o.optString("data", ""),
                        hora = o.optString("hora", ""),
                    ))
                }
            }
        } catch (e: Exception) { emptyList() }
    }
    private fun salvarRelatorios(lista: List<RelatorioVenda>) {
        val arr = JSONArray()
        lista.forEach { r ->
            arr.put(JSONObject().apply {
                put("creditos", r.creditos); put("valor", r.valor)
                put("comissao", r.comissaoDoBar); put("aReceber", r.aReceber)
                put("data", r.data); put("hora", r.hora)
            })
        }
        // The preferences are updated before the flow, so observers receive the list after it has
        // been written.
        persist(KEY_RELATORIOS, arr.toString())
        _relatorios.value = lista
    }

    fun acertarPagamento() {
        val lista = _relatorios.value.toMutableList()
        val data = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        val hora = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        // The report is built before the counters are reset below, because totalCreditosVendidos
        // and the money totals read those same keys.
        lista.add(RelatorioVenda(totalCreditosVendidos(), valorVendidoEmReais(), comissaoDoBar, valorAReceberEmReais(), data, hora))
        salvarRelatorios(lista)
        // Only the period counters are reset; the overall pulse and credit totals keep growing.
        persist(KEY_TOTAL_VENDIDOS, 0); persist(KEY_PULSOS_INSERIDOS, 0)
    }
    fun limparRelatorios() { salvarRelatorios(emptyList()) }

    fun numeroPulsoInseridos(): Int = prefs.getInt(KEY_PULSOS_INSERIDOS, 0)
    fun numeroGeralInicialPulsoInseridos(): Int = prefs.getInt(KEY_PULSOS_GERAL_INICIAL, 0)
    fun totalCreditosVendidos(): Int = prefs.getInt(KEY_TOTAL_VENDIDOS, 0)
    fun totalGeralCreditosVendidos(): Int = prefs.getInt(KEY_TOTAL_GERAL_VENDIDOS, 0)

    // ── Totais para o popup de configurações ──────────────────────────────────
    // Valor vendido = créditos vendidos ÷ créditos por pulso × valor do pulso;
    // o valor a receber desconta a comissão do bar.
    fun valorVendidoEmReais(): Double {
        if (creditosPorPulso <= 0) return 0.0
        // Example: 10 credits sold at 2 credits per pulse and 1.0 per pulse give 10 / 2 × 1.0 =
        // 5.0. A credits-per-pulse of zero or less returns 0.0 instead of dividing.
        return totalCreditosVendidos().toDouble() / creditosPorPulso * valorDoPulso
    }

    fun valorAReceberEmReais(): Double {
        if (comissaoDoBar >= 100) return 0.0
        // Example: 5.0 sold with a 30 percent commission gives 5.0 × 70 / 100 = 3.5. A commission
        // of 100 or more yields 0.0.
        return valorVendidoEmReais() * (100 - comissaoDoBar) / 100.0
    }

    /** Formata em pt-BR ("R$ 1,23"). */
    fun formatarMoeda(v: Double): String =
        "R$ " + String.format("%.2f", v).replace('.', ',')

    fun redefinirPadroes() {
        // Para o debounce de pulso em andamento e zera TUDO (créditos, pulsos,
        // vendas, relatórios) no próprio aparelho.
        pulseJob?.cancel()
        pulseJob = null
        somaCreditosPorPulso = 0
        _inserting.value = false
        // Clears every key in this preferences file, including prices, the sound flag and reports,
        // so all getters fall back to their defaults. The flows are then set to match, since they
        // are not reloaded from prefs.
        prefs.edit().clear().apply()
        _snapshot.value = CreditsSnapshot(modoLivre = false, numCreditos = 0)
        _relatorios.value = emptyList()
        // Lets observers of rev reload the settings, which are now at their defaults.
        bumpRev()
    }

    private fun persist(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    private fun persist(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    private fun persist(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    private fun persist(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val KEY_MODOLIVRE = "modo_livre"
        private const val KEY_NUMCREDITOS = "num_creditos"
        private const val KEY_CREDITOS_INICIAL = "creditos_inicial"
        private const val KEY_VALOR_PULSO = "valor_do_pulso"
        private const val KEY_PULSO_CREDITOS = "creditos_por_pulso"
        private const val KEY_COMISSAO = "comissao_do_bar"
        private const val KEY_SOM_CREDITOS = "tocar_som_creditos"
        private const val KEY_PULSOS_INSERIDOS = "numero_pulsos_inseridos"
        private const val KEY_PULSOS_GERAL_INICIAL = "numero_geral_inicial_pulsos_inseridos"
        private const val KEY_TOTAL_VENDIDOS = "total_creditos_vendidos"
        private const val KEY_TOTAL_GERAL_VENDIDOS = "total_geral_creditos_vendidos"
        private const val KEY_RELATORIOS = "relatorios_vendas"
        private const val KEY_KARAOKE = "credito_por_karaoke"
        private const val KEY_VIDEOS = "credito_por_videos"
        private const val KEY_MUSICAS = "credito_por_musicas"
        private const val KEY_YOUTUBE = "credito_por_youtube"
        const val MENSAGEM_CREDITOS_INSUFICIENTES = "Favor inserir créditos!"
        const val PREFIXO_MIDIA_REQUER = "Mídia requer"
        /**
         * Quiet period after the last pulse before the accumulated sum is converted.
         */
        private const val PULSO_AGUARDA_MS = 1500L

        /**
         * Trims and ignores case. It accepts the generic prompt exactly, or any text that begins
         * with the price prefix.
         */
        fun ehMensagemCreditosInsuficientes(texto: String): Boolean {
            val t = texto.trim()
            return t.equals(MENSAGEM_CREDITOS_INSUFICIENTES, ignoreCase = true) ||
                t.startsWith(PREFIXO_MIDIA_REQUER, ignoreCase = true)
        }
    }
}
