/*
 * Wraps one private SharedPreferences file as typed Kotlin properties, each getter reading its key
 * with a fixed default and each setter writing it back through apply(). A change listener
 * registered at construction bumps the rev counter whenever a stored value changes, so collectors
 * of rev can re-read whichever properties they need; apagarMidiaQqMomentoRev advances only from
 * its own setter. Several getters clamp or fall back to a second key, so a value read back can
 * differ from the raw value in the file. redefinirPadroes wipes the file, after which every getter
 * returns its default.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow


// 0 = não ocultar, 1 = ocultar todos, 2 = ocultar só por configuração
const val MODO_OCULTAR_NENHUM = 0
const val MODO_OCULTAR_TODOS = 1
/**
 * These three values are exactly the range that ocultarBotoesCabecalho clamps to with coerceIn(0,
 * 2), on read and on write.
 */
const val MODO_OCULTAR_SO_CONFIG = 2

/**
 * Preferências locais do juke.
 */
class SettingsStore(context: Context) {
    /**
     * Every property below reads and writes this one file; apply() updates the in-memory map at
     * once and writes to disk in the background, so a getter called right after a setter already
     * sees the new value.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("tkmusic", Context.MODE_PRIVATE)

    /**
     * Only a counter: its number carries no meaning, collectors react to each new value and then
     * re-read the properties they care about.
     */
    private val _rev = MutableStateFlow(0)
    /**
     * No setter touches this directly; it advances through revListener and through
     * redefinirPadroes.
     */
    val rev: StateFlow<Int> = _rev
    /**
     * Advanced on every assignment of apagarMidiaQqMomento, even when the same value is written
     * again, whereas rev only moves when the stored value really changes.
     */
    private val _apagarMidiaQqMomentoRev = MutableStateFlow(0)
    /**
     * Exposed read-only so that only the apagarMidiaQqMomento setter can advance it.
     */
    val apagarMidiaQqMomentoRev: StateFlow<Int> = _apagarMidiaQqMomentoRev.asStateFlow()

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; an inline
     * lambda could be garbage-collected and silently stop firing. The key and preferences
     * arguments are ignored, so any change bumps the same counter.
     */
    private val revListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        _rev.value++
    }

    init {
        // The listener is attached to the preferences object for this file name, so writes through
        // any other handle on the same file also bump this rev.
        prefs.registerOnSharedPreferenceChangeListener(revListener)
    }

    /**
     * Assigning null removes the key, as putString with a null value does, so the getter then
     * returns null again.
     */
    var rootPath: String?
        get() = prefs.getString(KEY_ROOT, null)
        set(value) = prefs.edit().putString(KEY_ROOT, value).apply()

    /**
     * The elvis fallback only satisfies the non-null type; getString already returns the given
     * default when the key is absent.
     */
    var nomePonto: String
        get() = prefs.getString(KEY_NOME_PONTO, "ponto 01") ?: "ponto 01"
        set(value) = prefs.edit().putString(KEY_NOME_PONTO, value).apply()

    var nomeRegistro: String
        get() = prefs.getString(KEY_NOME_REGISTRO, "") ?: ""
        set(value) = prefs.edit().putString(KEY_NOME_REGISTRO, value).apply()

    var senhaConfig: String
        get() = prefs.getString(KEY_SENHA_CONFIG, "") ?: ""
        set(value) = prefs.edit().putString(KEY_SENHA_CONFIG, value).apply()

    /**
     * Clamped on read only: writing 150 stores 150 in the file, but the getter returns 100; a
     * stored -5 reads as 0.
     */
    var volumeInicial: Int
        get() = prefs.getInt(KEY_VOLUME_INICIAL, 60).coerceIn(0, 100)
        set(value) = prefs.edit().putInt(KEY_VOLUME_INICIAL, value).apply()

    /**
     * Same read-only clamp as volumeInicial; nothing here ties the two together, so an initial 80
     * with a maximum of 50 both read back unchanged.
     */
    var volumeMaximo: Int
        get() = prefs.getInt(KEY_VOLUME_MAXIMO, 100).coerceIn(0, 100)
        set(value) = prefs.edit().putInt(KEY_VOLUME_MAXIMO, value).apply()

    var modoNoturnoAtivo: Boolean
        get() = prefs.getBoolean(KEY_MODO_NOTURNO_ATIVO, false)
        set(value) = prefs.edit().putBoolean(KEY_MODO_NOTURNO_ATIVO, value).apply()

    /**
     * Minutes since midnight, clamped to 0..1439 on both read and write: the default 22 * 60 is
     * 1320, that is 22:00, and writing 1500 stores 1439, that is 23:59.
     */
    var modoNoturnoHoraInicio: Int
        get() = prefs.getInt(KEY_MODO_NOTURNO_HORA_INICIO, 22 * 60).coerceIn(0, 1439)
        set(value) = prefs.edit().putInt(KEY_MODO_NOTURNO_HORA_INICIO, value.coerceIn(0, 1439)).apply()

    /**
     * The default 7 * 60 is 420, so with defaults the start 1320 is greater than the end 420; code
     * reading the pair has to accept a start later than the end.
     */
    var modoNoturnoHoraFim: Int
        get() = prefs.getInt(KEY_MODO_NOTURNO_HORA_FIM, 7 * 60).coerceIn(0, 1439)
        set(value) = prefs.edit().putInt(KEY_MODO_NOTURNO_HORA_FIM, value.coerceIn(0, 1439)).apply()

    /**
     * Clamped to 0..100 on both sides, unlike volumeInicial and volumeMaximo, which store whatever
     * they are given.
     */
    var modoNoturnoVolumeMax: Int
        get() = prefs.getInt(KEY_MODO_NOTURNO_VOLUME_MAX, 30).coerceIn(0, 100)
        set(value) = prefs.edit().putInt(KEY_MODO_NOTURNO_VOLUME_MAX, value.coerceIn(0, 100)).apply()

    var valorAumentarVolume: Int
        get() = prefs.getInt(KEY_VALOR_AUMENTAR_VOLUME, 0)
        set(value) = prefs.edit().putInt(KEY_VALOR_AUMENTAR_VOLUME, value).apply()

    var ativaDetectarCapasCds: Boolean
        get() = prefs.getBoolean(KEY_DETECTAR_CAPAS, false)
        set(value) = prefs.edit().putBoolean(KEY_DETECTAR_CAPAS, value).apply()

    var usarControlesMultimidia: Boolean
        get() = prefs.getBoolean(KEY_USAR_CONTROLES_MULTIMIDIA, false)
        set(value) = prefs.edit().putBoolean(KEY_USAR_CONTROLES_MULTIMIDIA, value).apply()

    var exibirApenasMsgOrdemEspera: Boolean
        get() = prefs.getBoolean(KEY_APENAS_ORDEM_ESPERA, false)
        set(value) = prefs.edit().putBoolean(KEY_APENAS_ORDEM_ESPERA, value).apply()

    var ativarPesquisaAvancada: Boolean
        get() = prefs.getBoolean(KEY_PESQUISA_AVANCADA, true)
        set(value) = prefs.edit().putBoolean(KEY_PESQUISA_AVANCADA, value).apply()

    var exibirTelaTocandoAgora: Boolean
        get() = prefs.getBoolean(KEY_EXIBIR_TOCANDO_AGORA, true)
        set(value) = prefs.edit().putBoolean(KEY_EXIBIR_TOCANDO_AGORA, value).apply()

    var tempoTelaTocandoAgora: Int
        get() = prefs.getInt(KEY_TEMPO_TOCANDO_AGORA, 5)
        set(value) = prefs.edit().putInt(KEY_TEMPO_TOCANDO_AGORA, value).apply()

    /**
     * Floor of 3 applied on read only: a stored 1 returns 3 while the raw 1 stays in the file.
     */
    var tempoVideoTelaCheia: Int
        get() = prefs.getInt(KEY_TEMPO_VIDEO_TC, 10).coerceAtLeast(3)
        set(value) = prefs.edit().putInt(KEY_TEMPO_VIDEO_TC, value).apply()

    var fallbackPlayerNativo: Boolean
        get() = prefs.getBoolean(KEY_FALLBACK_PLAYER_NATIVO, true)
        set(value) = prefs.edit().putBoolean(KEY_FALLBACK_PLAYER_NATIVO, value).apply()

    var diagnosticoVideo: Boolean
        get() = prefs.getBoolean(KEY_DIAGNOSTICO_VIDEO, false)
        set(value) = prefs.edit().putBoolean(KEY_DIAGNOSTICO_VIDEO, value).apply()

    var tocarMidiaAutomatico: Boolean
        get() = prefs.getBoolean(KEY_TOCAR_AUTOMATICO, false)
        set(value) = prefs.edit().putBoolean(KEY_TOCAR_AUTOMATICO, value).apply()

    var ativaPreviaMidia: Boolean
        get() = prefs.getBoolean(KEY_PREVIA_MIDIA, false)
        set(value) = prefs.edit().putBoolean(KEY_PREVIA_MIDIA, value).apply()

    var tempoPreviaMidia: Int
        get() = prefs.getInt(KEY_TEMPO_PREVIA, 10)
        set(value) = prefs.edit().putInt(KEY_TEMPO_PREVIA, value).apply()

    var tempoRemoverMidia: Int
        get() = prefs.getInt(KEY_TEMPO_REMOVER, 20)
        set(value) = prefs.edit().putInt(KEY_TEMPO_REMOVER, value).apply()

    var apagarMidiaQqMomento: Boolean
        get() = prefs.getBoolean(KEY_APAGAR_MIDIA_QQ_HORA, false)
        set(value) {
            prefs.edit().putBoolean(KEY_APAGAR_MIDIA_QQ_HORA, value).apply()
            // The increment follows apply(), so a collector woken by this counter already reads
            // the new value through the getter; a repeated write of the same value bumps this
            // counter but not rev.
            _apagarMidiaQqMomentoRev.value++
        }

    var permitirRemoverLista: Boolean
        get() = prefs.getBoolean(KEY_PERMITIR_REMOVER_LISTA, true)
        set(value) = prefs.edit().putBoolean(KEY_PERMITIR_REMOVER_LISTA, value).apply()

    var podeMidiaRepetida: Boolean
        get() = prefs.getBoolean(KEY_MIDIAS_REPETIDAS, false)
        set(value) = prefs.edit().putBoolean(KEY_MIDIAS_REPETIDAS, value).apply()

    var mostrarAsMaisTocadas: Boolean
        get() = prefs.getBoolean(KEY_MAIS_TOCADAS, true)
        set(value) = prefs.edit().putBoolean(KEY_MAIS_TOCADAS, value).apply()

    var pesquisarAutomaticamente: Boolean
        get() = prefs.getBoolean(KEY_PESQUISAR_AUTO, false)
        set(value) = prefs.edit().putBoolean(KEY_PESQUISAR_AUTO, value).apply()

    var tempoPesquisarAutomaticamente: Int
        get() = prefs.getInt(KEY_TEMPO_PESQUISAR_AUTO, 5)
        set(value) = prefs.edit().putInt(KEY_TEMPO_PESQUISAR_AUTO, value).apply()

    var ativarModoDemocracia: Boolean
        get() = prefs.getBoolean(KEY_MODO_DEMOCRACIA, false)
        set(value) = prefs.edit().putBoolean(KEY_MODO_DEMOCRACIA, value).apply()

    var midiaPorPessoaDemocracia: Int
        get() = prefs.getInt(KEY_MIDIAS_POR_PESSOA, 4)
        set(value) = prefs.edit().putInt(KEY_MIDIAS_POR_PESSOA, value).apply()

    var tempoEsperaModoDemocracia: Int
        get() = prefs.getInt(KEY_TEMPO_ESPERA_DEMOCRACIA, 1)
        set(value) = prefs.edit().putInt(KEY_TEMPO_ESPERA_DEMOCRACIA, value).apply()

    var apagarListaTelaPrincipal: Boolean
        get() = prefs.getBoolean(KEY_APAGAR_LISTA_TELA_PRINCIPAL, true)
        set(value) = prefs.edit().putBoolean(KEY_APAGAR_LISTA_TELA_PRINCIPAL, value).apply()

    var tocarMidiaIniciarEmEspera: Boolean
        get() = prefs.getBoolean(KEY_TOCAR_AO_INICIAR, false)
        set(value) = prefs.edit().putBoolean(KEY_TOCAR_AO_INICIAR, value).apply()

    var tocarMidiaAutoAposParar: Boolean
        get() = prefs.getBoolean(KEY_TOCAR_PROXIMA_APOS_PARAR, false)
        set(value) = prefs.edit().putBoolean(KEY_TOCAR_PROXIMA_APOS_PARAR, value).apply()

    var tocarMidiaGratis: Boolean
        get() = prefs.getBoolean(KEY_MIDIA_GRATIS, false)
        set(value) = prefs.edit().putBoolean(KEY_MIDIA_GRATIS, value).apply()

    var tempoMidiaGratis: Int
        get() = prefs.getInt(KEY_TEMPO_MIDIA_GRATIS, 20)
        set(value) = prefs.edit().putInt(KEY_TEMPO_MIDIA_GRATIS, value).apply()

    var tempoDaMidiaGratis: Int
        get() = prefs.getInt(KEY_DURACAO_MIDIA_GRATIS, 15)
        set(value) = prefs.edit().putInt(KEY_DURACAO_MIDIA_GRATIS, value).apply()

    var tocarMidiaGratisAteOFinal: Boolean
        get() = prefs.getBoolean(KEY_GRATIS_ATE_FINAL, true)
        set(value) = prefs.edit().putBoolean(KEY_GRATIS_ATE_FINAL, value).apply()

    var interromperMidiaGratisQQTecla: Boolean
        get() = prefs.getBoolean(KEY_INTERROMPER_GRATIS, false)
        set(value) = prefs.edit().putBoolean(KEY_INTERROMPER_GRATIS, value).apply()

    var naoTocarKaraokeGratis: Boolean
        get() = prefs.getBoolean(KEY_NAO_KARAOKE_GRATIS, false)
        set(value) = prefs.edit().putBoolean(KEY_NAO_KARAOKE_GRATIS, value).apply()

    var tocarMidiaUsuarioImediatamente: Boolean
        get() = prefs.getBoolean(KEY_TOCAR_MIDIA_USUARIO_IMEDIATO, true)
        set(value) = prefs.edit().putBoolean(KEY_TOCAR_MIDIA_USUARIO_IMEDIATO, value).apply()

    var destacarAlbumMidiaGratis: Boolean
        get() = prefs.getBoolean(KEY_DESTACAR_ALBUM_MIDIA_GRATIS, false)
        set(value) = prefs.edit().putBoolean(KEY_DESTACAR_ALBUM_MIDIA_GRATIS, value).apply()

    var idVideoAspectRatio: Int
        get() = prefs.getInt(KEY_VIDEO_ASPECT_RATIO, 2)
        set(value) = prefs.edit().putInt(KEY_VIDEO_ASPECT_RATIO, value).apply()

    var exibirPontuacao: Boolean
        get() = prefs.getBoolean(KEY_EXIBIR_PONTUACAO, true)
        set(value) = prefs.edit().putBoolean(KEY_EXIBIR_PONTUACAO, value).apply()

    var pontuacaoMinima: Int
        get() = prefs.getInt(KEY_PONTUACAO_MINIMA, 40)
        set(value) = prefs.edit().putInt(KEY_PONTUACAO_MINIMA, value).apply()

    var modoSomenteKaraoke: Boolean
        get() = prefs.getBoolean(KEY_MODO_SOMENTE_KARAOKE, false)
        set(value) = prefs.edit().putBoolean(KEY_MODO_SOMENTE_KARAOKE, value).apply()

    var usarEnterOkKaraoke: Boolean
        get() = prefs.getBoolean(KEY_USAR_ENTER_OK_KARAOKE, false)
        set(value) = prefs.edit().putBoolean(KEY_USAR_ENTER_OK_KARAOKE, value).apply()

    var tocarSomEsperaCantor: Boolean
        get() = prefs.getBoolean(KEY_SOM_ESPERA_CANTOR, true)
        set(value) = prefs.edit().putBoolean(KEY_SOM_ESPERA_CANTOR, value).apply()

    var fecharAutomaticamenteTelaEsperaCantor: Boolean
        get() = prefs.getBoolean(KEY_FECHAR_TELA_ESPERA, true)
        set(value) = prefs.edit().putBoolean(KEY_FECHAR_TELA_ESPERA, value).apply()

    var generoKaraoke: String
        get() = prefs.getString(KEY_GENERO_KARAOKE, "") ?: ""
        set(value) = prefs.edit().putString(KEY_GENERO_KARAOKE, value).apply()

    /**
     * Trimmed before storing, so "  Rock " is saved as "Rock"; the getter does not trim, so only
     * values written through this setter are guaranteed trimmed.
     */
    var generoInicial: String
        get() = prefs.getString(KEY_GENERO_INICIAL, "") ?: ""
        set(value) = prefs.edit().putString(KEY_GENERO_INICIAL, value.trim()).apply()

    var gerarCatalogoCodigoOriginalDoKaraoke: Boolean
        get() = prefs.getBoolean(KEY_CATALOGO_KARAOKE_NUMERICO, false)
        set(value) = prefs.edit().putBoolean(KEY_CATALOGO_KARAOKE_NUMERICO, value).apply()

    var ativarModoTeste: Boolean
        get() = prefs.getBoolean(KEY_MODO_TESTE, false)
        set(value) = prefs.edit().putBoolean(KEY_MODO_TESTE, value).apply()

    /**
     * Floor of 1 applied on read: a stored 0 or negative number returns 1.
     */
    var tempoDuracaoMidiaTeste: Int
        get() = prefs.getInt(KEY_TEMPO_DURACAO_MIDIA_TESTE, 15).coerceAtLeast(1)
        set(value) = prefs.edit().putInt(KEY_TEMPO_DURACAO_MIDIA_TESTE, value).apply()

    /**
     * Prefers KEY_CORRIGIR_DURACAO_MIDIA once that key exists; until then it reads
     * KEY_CORRIGIR_DURACAO_AVI, and with neither present both branches give true. The setter
     * writes only the midia key, so after the first assignment the avi key is never consulted
     * again.
     */
    var corrigirDuracaoMidia: Boolean
        get() = if (prefs.contains(KEY_CORRIGIR_DURACAO_MIDIA)) {
            prefs.getBoolean(KEY_CORRIGIR_DURACAO_MIDIA, true)
        } else {
            prefs.getBoolean(KEY_CORRIGIR_DURACAO_AVI, true)
        }
        set(value) = prefs.edit().putBoolean(KEY_CORRIGIR_DURACAO_MIDIA, value).apply()

    var ocultarBotoesCabecalho: Int
        get() = when {
            // The integer mode key wins whenever it is present, clamped to 0..2, so a stored 5
            // reads as 2 (MODO_OCULTAR_SO_CONFIG).
            prefs.contains(KEY_OCULTAR_BOTOES_CABECALHO_MODO) ->
                prefs.getInt(KEY_OCULTAR_BOTOES_CABECALHO_MODO, 0).coerceIn(0, 2)
            // Without the mode key, the boolean key maps true to 1 (MODO_OCULTAR_TODOS) and false
            // or absent to 0; since the setter writes only the mode key, the boolean stops
            // mattering once a mode is saved.
            prefs.getBoolean(KEY_OCULTAR_BOTOES_CABECALHO, false) -> 1
            else -> 0
        }
        set(value) = prefs.edit().putInt(
            KEY_OCULTAR_BOTOES_CABECALHO_MODO,
            value.coerceIn(0, 2)
        ).apply()

    var reproduzirVideoYoutube: Boolean
        get() = prefs.getBoolean(KEY_REPRODUZIR_VIDEO_YOUTUBE, false)
        set(value) = prefs.edit().putBoolean(KEY_REPRODUZIR_VIDEO_YOUTUBE, value).apply()

    /**
     * Floor of 2 applied on read: a stored 0 or 1 returns 2.
     */
    var tempoMaximoVideoYoutube: Int
        get() = prefs.getInt(KEY_TEMPO_MAXIMO_VIDEO_YOUTUBE, 5).coerceAtLeast(2)
        set(value) = prefs.edit().putInt(KEY_TEMPO_MAXIMO_VIDEO_YOUTUBE, value).apply()

    var exibicaoAlbunsLista: Boolean
        get() = prefs.getBoolean(KEY_EXIBICAO_ALBUNS_LISTA, false)
        set(value) = prefs.edit().putBoolean(KEY_EXIBICAO_ALBUNS_LISTA, value).apply()

    var exibirModalFilaPreview: Boolean
        get() = prefs.getBoolean(KEY_EXIBIR_MODAL_FILA_PREVIEW, true)
        set(value) = prefs.edit().putBoolean(KEY_EXIBIR_MODAL_FILA_PREVIEW, value).apply()


    // ── Proteção de tela ──────────────────────────────────────────────────────

    var ativarProtecaoTela: Boolean
        get() = prefs.getBoolean(KEY_ATIVAR_PROTECAO_TELA, false)
        set(value) = prefs.edit().putBoolean(KEY_ATIVAR_PROTECAO_TELA, value).apply()

    /**
     * Clamped to 1..10 on write and again on read: writing 15 stores 10, writing 0 stores 1, and
     * an absent key gives 3.
     */
    var tempoProtecaoTelaMin: Int
        get() = prefs.getInt(KEY_TEMPO_PROTECAO_TELA_MIN, 3).coerceIn(1, 10)
        set(value) = prefs.edit().putInt(KEY_TEMPO_PROTECAO_TELA_MIN, value.coerceIn(1, 10)).apply()

    /**
     * The setter keeps only the first 50 characters; the getter does not cut, so it returns
     * whatever length is in the file.
     */
    var textoProtecaoTela: String
        get() = prefs.getString(KEY_TEXTO_PROTECAO_TELA, "Loja Exemplo-(00)5555-0100") ?: ""
        set(value) = prefs.edit().putString(KEY_TEXTO_PROTECAO_TELA, value.take(50)).apply()

    // ── Retornar ao primeiro plano ────────────────────────────────────────────

    var retornarPrimeiroPlanoAutomatico: Boolean
        get() = prefs.getBoolean(KEY_RETORNAR_PRIMEIRO_PLANO, false)
        set(value) = prefs.edit().putBoolean(KEY_RETORNAR_PRIMEIRO_PLANO, value).apply()

    var retornarTodosApos30s: Boolean
        get() = prefs.getBoolean(KEY_RETORNAR_TODOS_30S, false)
        set(value) = prefs.edit().putBoolean(KEY_RETORNAR_TODOS_30S, value).apply()

    // ── Versão demo ───────────────────────────────────────────────────────────

    var versaoDemo: Boolean
        get() = prefs.getBoolean(KEY_VERSAO_DEMO, true)
        set(value) = prefs.edit().putBoolean(KEY_VERSAO_DEMO, value).apply()

    fun redefinirPadroes() {
        // clear() removes every key in the file, rootPath and senhaConfig included, so each getter
        // falls back to its default and rootPath to null.
        prefs.edit().clear().apply()
        // Bumped by hand because clearing is not reported to change listeners on older Android
        // versions; where it is reported, rev advances twice, which collectors just see as more
        // changes. apagarMidiaQqMomentoRev is not bumped here, so its collectors are not told
        // about the reset.
        _rev.value++
    }

    companion object {
        const val GENERO_INICIAL_TODOS = ""
        const val GENERO_INICIAL_YOUTUBE = "YOUTUBE"

        /**
         * These strings are the names stored in the file; changing one leaves the saved value
         * under the old name and the getter falls back to its default.
         */
        private const val KEY_ROOT = "root_path"
        private const val KEY_NOME_PONTO = "nome_ponto"
        private const val KEY_NOME_REGISTRO = "nome_registro"
        private const val KEY_SENHA_CONFIG = "senha_config"

        // Audio / Video
        private const val KEY_VOLUME_INICIAL = "volume_inicial"
        private const val KEY_VOLUME_MAXIMO = "volume_maximo"
        private const val KEY_VALOR_AUMENTAR_VOLUME = "valor_aumentar_volume"
        private const val KEY_MODO_NOTURNO_ATIVO = "modo_noturno_ativo"
        private const val KEY_MODO_NOTURNO_HORA_INICIO = "modo_noturno_hora_inicio"
        private const val KEY_MODO_NOTURNO_HORA_FIM = "modo_noturno_hora_fim"
        private const val KEY_MODO_NOTURNO_VOLUME_MAX = "modo_noturno_volume_max"
        private const val KEY_USAR_CONTROLES_MULTIMIDIA = "usar_controles_multimidia"
        private const val KEY_EXIBIR_PONTUACAO = "exibir_pontuacao"
        private const val KEY_PONTUACAO_MINIMA = "pontuacao_minima"
        private const val KEY_VIDEO_ASPECT_RATIO = "id_video_aspect_ratio"

        // Cities Cds / Lista
        private const val KEY_DETECTAR_CAPAS = "ativa_detectar_capas"
        private const val KEY_APENAS_ORDEM_ESPERA = "exibir_apenas_msg_ordem_espera"
        private const val KEY_PESQUISA_AVANCADA = "ativar_pesquisa_avancada"
        private const val KEY_EXIBIR_MODAL_FILA_PREVIEW = "exibir_modal_fila_preview"

        // Nao Stop
        private const val KEY_EXIBIR_TOCANDO_AGORA = "exibir_tela_tocando_agora"
        private const val KEY_TEMPO_TOCANDO_AGORA = "tempo_tela_tocando_agora"

        // Especial
        private const val KEY_TEMPO_VIDEO_TC = "tempo_video_tela_cheia"
        private const val KEY_FALLBACK_PLAYER_NATIVO = "fallback_player_nativo"
        private const val KEY_DIAGNOSTICO_VIDEO = "diagnostico_video"

        // Regras de Tocar Musica
        private const val KEY_TOCAR_AUTOMATICO = "tocar_midia_automatico"
        private const val KEY_PREVIA_MIDIA = "ativa_previa_midia"
        private const val KEY_TEMPO_PREVIA = "tempo_previa_midia"
        private const val KEY_TEMPO_REMOVER = "tempo_remover_midia"
        private const val KEY_APAGAR_MIDIA_QQ_HORA = "apagar_midia_qq_momento"
        private const val KEY_PERMITIR_REMOVER_LISTA = "permitir_remover_lista"
        private const val KEY_MIDIAS_REPETIDAS = "pode_midia_repetida"
        private const val KEY_MAIS_TOCADAS = "mostrar_as_mais_tocadas"
        private const val KEY_PESQUISAR_AUTO = "pesquisar_automaticamente"
        private const val KEY_TEMPO_PESQUISAR_AUTO = "tempo_pesquisar_automaticamente"

        // Modo Democracia
        private const val KEY_MODO_DEMOCRACIA = "ativar_modo_democracia"
        private const val KEY_MIDIAS_POR_PESSOA = "midia_por_pessoa_democracia"
        private const val KEY_TEMPO_ESPERA_DEMOCRACIA = "tempo_espera_modo_democracia"

        // Semi Automatico
        private const val KEY_APAGAR_LISTA_TELA_PRINCIPAL = "apagar_lista_tela_principal"
        private const val KEY_TOCAR_AO_INICIAR = "tocar_midia_iniciar_em_espera"
        private const val KEY_TOCAR_PROXIMA_APOS_PARAR = "tocar_midia_auto_apos_parar"

        // Midia Gratis
        private const val KEY_MIDIA_GRATIS = "tocar_midia_gratis"
        private const val KEY_TEMPO_MIDIA_GRATIS = "tempo_midia_gratis"
        private const val KEY_DURACAO_MIDIA_GRATIS = "tempo_da_midia_gratis"
        private const val KEY_GRATIS_ATE_FINAL = "tocar_midia_gratis_ate_o_final"
        private const val KEY_INTERROMPER_GRATIS = "interromper_midia_gratis_qq_tecla"
        private const val KEY_NAO_KARAOKE_GRATIS = "nao_tocar_karaoke_gratis"

        // Outros
        private const val KEY_TOCAR_MIDIA_USUARIO_IMEDIATO = "tocar_midia_usuario_imediatamente"
        private const val KEY_DESTACAR_ALBUM_MIDIA_GRATIS = "destacar_album_midia_gratis"

        // Karaokê
        private const val KEY_MODO_SOMENTE_KARAOKE = "modo_somente_karaoke"
        private const val KEY_USAR_ENTER_OK_KARAOKE = "usar_enter_ok_karaoke"
        private const val KEY_SOM_ESPERA_CANTOR = "tocar_som_espera_cantor"
        private const val KEY_FECHAR_TELA_ESPERA = "fechar_auto_tela_espera_cantor"
        private const val KEY_GENERO_KARAOKE = "genero_karaoke"
        private const val KEY_GENERO_INICIAL = "genero_inicial"
        private const val KEY_CATALOGO_KARAOKE_NUMERICO = "gerar_catalogo_codigo_original_karaoke"

        // Controles opcionais
        private const val KEY_OCULTAR_BOTOES_CABECALHO = "ocultar_botoes_cabecalho"
        private const val KEY_OCULTAR_BOTOES_CABECALHO_MODO = "ocultar_botoes_cabecalho_modo"
        private const val KEY_MODO_TESTE = "ativar_modo_teste"
        private const val KEY_TEMPO_DURACAO_MIDIA_TESTE = "tempo_duracao_midia_teste"
        /**
         * Read only as the fallback in corrigirDuracaoMidia; no setter here writes it.
         */
        private const val KEY_CORRIGIR_DURACAO_AVI = "corrigir_duracao_avi"
        private const val KEY_CORRIGIR_DURACAO_MIDIA = "corrigir_duracao_midia"
        private const val KEY_REPRODUZIR_VIDEO_YOUTUBE = "reproduzir_video_youtube"
        private const val KEY_TEMPO_MAXIMO_VIDEO_YOUTUBE = "tempo_maximo_video_youtube"

        // Proteção de tela
        private const val KEY_ATIVAR_PROTECAO_TELA = "ativar_protecao_tela"
        private const val KEY_TEMPO_PROTECAO_TELA_MIN = "tempo_protecao_tela_min"
        private const val KEY_TEXTO_PROTECAO_TELA = "texto_protecao_tela"

        // Retornar ao primeiro plano
        private const val KEY_RETORNAR_PRIMEIRO_PLANO = "retornar_primeiro_plano_automatico"
        private const val KEY_RETORNAR_TODOS_30S = "retornar_todos_apos_30s"

        // Versão demo
        private const val KEY_VERSAO_DEMO = "versao_demo"

        private const val KEY_EXIBICAO_ALBUNS_LISTA = "exibicao_albuns_lista"
    }
}
