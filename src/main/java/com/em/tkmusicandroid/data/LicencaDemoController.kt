package com.em.tkmusicandroid.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Controla a versão demonstrativa por TEMPO TOTAL DE USO (180 minutos / 3 horas).
 *
 * REGRAS:
 * - Desativada ao registrar a cópia → usa-se a licença de cópia.
 * - Enquanto ativa e não registrada: uma janela de 180 minutos de USO.
 * - Só conta o tempo entre ticks próximos; com o relógio pausado ou após um intervalo longo
 *   sem tick, o tempo não é descontado e a demonstração não é encerrada.
 * - Ao atingir 180 minutos o sistema marca demonstração expirada e bloqueia permanentemente
 *   (no próximo acesso já abre direto no bloqueio).
 */
class LicencaDemoController(
    context: Context,
    private val settings: SettingsStore,
    private val scope: CoroutineScope,
    private val license: LicenseStore
) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private val _demoAtiva = MutableStateFlow(false)
    val demoAtiva: StateFlow<Boolean> = _demoAtiva.asStateFlow()

    private val _expirada = MutableStateFlow(false)
    val expirada: StateFlow<Boolean> = _expirada.asStateFlow()

    private val _restanteSegundos = MutableStateFlow(0L)
    val restanteSegundos: StateFlow<Long> = _restanteSegundos.asStateFlow()

    private val _bloqueado = MutableStateFlow(false)
    val bloqueado: StateFlow<Boolean> = _bloqueado.asStateFlow()

    /** Relógio congelado — NÃO desconta tempo. */
    private val _pausado = MutableStateFlow(false)
    val pausado: StateFlow<Boolean> = _pausado.asStateFlow()

    private var job: Job? = null

    fun iniciar() {
        if (job != null) return
        job = scope.launch {
            while (true) {
                atualizar()
                delay(INTERVALO_TICK_MS)
            }
        }
    }

    fun reavaliar() {
        atualizar()
    }

    /** Apaga o estado salvo e reinicia 180 minutos. */
    fun reiniciarDemo() {
        prefs.edit()
            .remove(KEY_USADO_MS)
            .remove(KEY_ULTIMO_TICK_MS)
            .remove(KEY_LIMITE_MS)
            .remove(KEY_EXPIRADA)
            .remove(KEY_PAUSADO)
            .remove(KEY_PAUSA_INICIO_MS)
            .apply()
        _pausado.value = false
        atualizar()
    }

    /**
     * Registra a cópia. DESATIVA a versão demonstrativa e usa a licença de cópia.
     * Após esta operação o sistema passa a tratar como aplicativo registrado.
     */
    fun registrarCopia(deviceId: String, codigoLicenca: String? = null) {
        val codigo = codigoLicenca?.trim()?.takeIf { it.isNotEmpty() }
            ?: "TKM-" + deviceId.replace("-", "").take(10).uppercase(Locale.ROOT)

        settings.versaoDemo = false
        prefs.edit()
            .putBoolean(KEY_EXPIRADA, false)
            .remove(KEY_USADO_MS)
            .remove(KEY_ULTIMO_TICK_MS)
            .remove(KEY_LIMITE_MS)
            .remove(KEY_PAUSADO)
            .remove(KEY_PAUSA_INICIO_MS)
            .apply()
        _pausado.value = false

        license.saveLicense(codigo, deviceId, "registrado")

        atualizar()
        Log.e(TAG, "Copia registrada: $codigo (versao demonstrativa desativada)")
    }

    /**
     * Pausa o relógio da demonstração.
     */
    fun pausar() {
        congelarRelogio()
    }

    /**
     * Retoma o relógio quando a condição que pausou deixou de valer.
     */
    fun retomar() {
        descongelarRelogio()
    }

    /**
     * Pausa por saída do aplicativo.
     * Consolida o uso até este instante e marca como pausado (não desconta no período fora).
     */
    fun irParaSegundoPlano() {
        congelarRelogio()
    }

    /** Retoma contagem ao voltar do segundo plano. */
    fun voltarDoSegundoPlano() {
        descongelarRelogio()
    }

    /** Consolida o uso até agora e congela o relógio sem expirar. */
    private fun congelarRelogio() {
        if (_expirada.value) return
        if (_pausado.value) return
        if (!settings.versaoDemo || license.isRegistered()) return
        acumularUso()
        _pausado.value = true
        // Não conta o tempo parado: próximo tick não reacumula desde antes do app voltar
        prefs.edit().remove(KEY_ULTIMO_TICK_MS).apply()
    }

    private fun descongelarRelogio() {
        if (_pausado.value) {
            _pausado.value = false
        }
        if (_expirada.value) return
        if (!settings.versaoDemo || license.isRegistered()) return
        // Marca um novo tick para contar a partir de agora
        prefs.edit().putLong(KEY_ULTIMO_TICK_MS, System.currentTimeMillis()).apply()
    }

    /** Migra o antigo fixo (chave demo_limite_ms) para tempo de uso real. */
    private fun migrarLegado() {
        if (prefs.contains(KEY_USADO_MS)) return
        val legado = prefs.getLong(KEY_LIMITE_MS, 0L)
        if (legado <= 0L) return
        val restanteMsLegado = (legado - System.currentTimeMillis()).coerceAtLeast(0L)
        val jaUsado = (totalMs() - restanteMsLegado).coerceIn(0L, totalMs())
        prefs.edit()
            .putLong(KEY_USADO_MS, jaUsado)
            .remove(KEY_LIMITE_MS)
            .remove(KEY_PAUSADO)
            .remove(KEY_PAUSA_INICIO_MS)
            .apply()
        Log.e(TAG, "Demonstracao migrada para tempo de uso: restavam ${restanteMsLegado / 60_000} min de $TEMPO_DEMO_MINUTOS")
    }

    /**
     * Soma ao acumulado somente o tempo DECORRIDO desde o último tick;
     * intervalos maiores que [LIMITE_TICK_MS] não são contabilizados.
     */
    private fun acumularUso(): Long {
        val agora = System.currentTimeMillis()
        val usado = prefs.getLong(KEY_USADO_MS, 0L)
        val ultimoTick = prefs.getLong(KEY_ULTIMO_TICK_MS, 0L)

        if (ultimoTick <= 0L) {
            prefs.edit().putLong(KEY_ULTIMO_TICK_MS, agora).apply()
            return usado
        }

        val decorrido = agora - ultimoTick
        if (decorrido <= 0) {
            prefs.edit().putLong(KEY_ULTIMO_TICK_MS, agora).apply()
            return usado
        }

        val contabilizar = if (decorrido > LIMITE_TICK_MS) {
            // Intervalo longo sem tick: não conta o período fora; apenas alinha o tick
            prefs.edit().putLong(KEY_ULTIMO_TICK_MS, agora).apply()
            Log.e(TAG, "Intervalo de ${decorrido / 1000}s sem uso (aplicativo encerrado/segundo plano). Nao contabilizado.")
            usado
        } else {
            prefs.edit()
                .putLong(KEY_USADO_MS, usado + decorrido)
                .putLong(KEY_ULTIMO_TICK_MS, agora)
                .apply()
            usado + decorrido
        }

        return contabilizar
    }

    private fun atualizar() {
        val ativa = settings.versaoDemo && !license.isRegistered()
        _demoAtiva.value = ativa

        if (!ativa) {
            _restanteSegundos.value = 0L
            _expirada.value = false
            _bloqueado.value = false
            _pausado.value = false
            return
        }

        migrarLegado()

        // Demonstração já encerrada → sempre bloqueado (abre direto no bloqueio)
        if (prefs.getBoolean(KEY_EXPIRADA, false)) {
            zerarContadoresParaExpirada()
            return
        }

        // Pausado: congela, não expira
        if (_pausado.value) {
            return
        }

        val jaInicializado = prefs.contains(KEY_USADO_MS)
        val jaUsado = if (!jaInicializado) {
            0L
        } else {
            acumularUso()
        }

        if (!jaInicializado) {
            prefs.edit().putLong(KEY_USADO_MS, 0L).apply()
            Log.e(TAG, "Versao demonstrativa iniciada: $TEMPO_DEMO_MINUTOS minutos de uso")
        }

        val restanteMs = totalMs() - jaUsado
        if (restanteMs <= 0L) {
            // Expirado UMA ÚNICA VEZ: bloqueia para sempre
            prefs.edit()
                .putBoolean(KEY_EXPIRADA, true)
                .putLong(KEY_USADO_MS, totalMs())
                .remove(KEY_ULTIMO_TICK_MS)
                .apply()
            zerarContadoresParaExpirada()
            return
        }

        _restanteSegundos.value = restanteMs / 1000L
        // _bloqueado / _expirada permanecem false até os 180 min zerarem
    }

    private fun zerarContadoresParaExpirada() {
        _restanteSegundos.value = 0L
        if (!_expirada.value) {
            _expirada.value = true
            Log.e(TAG, "Tempo de uso da versao demonstrativa encerrado. Aplicativo bloqueado.")
        }
        _bloqueado.value = true
    }

    fun textoRestante(): String {
        val s = _restanteSegundos.value
        val min = s / 60
        val seg = s % 60
        return String.format(Locale.ROOT, "%02d:%02d", min, seg)
    }

    private fun totalMs(): Long = TEMPO_DEMO_MINUTOS * 60_000L

    companion object {
        private const val TAG = "TKMusic"
        private const val PREFS = "tkmusic_licenca"
        /** Tempo total de uso da versão demonstrativa = 3 horas. */
        const val TEMPO_DEMO_MINUTOS = 180
        private const val KEY_USADO_MS = "demo_usado_ms"
        private const val KEY_ULTIMO_TICK_MS = "demo_ultimo_tick_ms"
        private const val KEY_EXPIRADA = "demo_expirada"
        /** Chave antiga (janela fixa); usada apenas para migração. */
        private const val KEY_LIMITE_MS = "demo_limite_ms"
        private const val KEY_PAUSADO = "demo_pausado"
        private const val KEY_PAUSA_INICIO_MS = "demo_pausa_inicio_ms"
        private const val INTERVALO_TICK_MS = 1_000L
        /** Maior intervalo entre ticks que ainda é contabilizado. */
        private const val LIMITE_TICK_MS = 120_000L
        const val TOLERANCIA_LIMITE_MINUTOS = 5L
    }
}
