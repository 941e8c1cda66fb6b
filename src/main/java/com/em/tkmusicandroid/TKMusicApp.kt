package com.em.tkmusicandroid

import android.app.Application
import com.em.tkmusicandroid.data.AppDatabase
import com.em.tkmusicandroid.data.CatalogRepository
import com.em.tkmusicandroid.data.CatalogStartupChecker
import com.em.tkmusicandroid.data.CatalogoKaraokeRepository
import com.em.tkmusicandroid.data.CreditsStore
import com.em.tkmusicandroid.data.DeviceIdentityManager
import com.em.tkmusicandroid.data.KeyboardStore
import com.em.tkmusicandroid.data.LicencaDemoController
import com.em.tkmusicandroid.data.LicenseStore
import com.em.tkmusicandroid.data.PixPendenteController
import com.em.tkmusicandroid.data.PixStore
import com.em.tkmusicandroid.data.RegistroConsultarController
import com.em.tkmusicandroid.data.RegistroGravarController
import com.em.tkmusicandroid.data.SettingsStore
import com.em.tkmusicandroid.data.ValorProgramaController
import com.em.tkmusicandroid.data.YoutubeRepository
import com.em.tkmusicandroid.player.MidiaGratisController
import com.em.tkmusicandroid.player.QueuePlayer
import com.em.tkmusicandroid.player.VideoDiagnostics
import com.em.tkmusicandroid.ui.AvisoUiState
import com.em.tkmusicandroid.ui.BrowsePosUiState
import com.em.tkmusicandroid.ui.CoverStatusUiState
import com.em.tkmusicandroid.ui.CreditsUiState
import com.em.tkmusicandroid.ui.CurrentGenreUiState
import com.em.tkmusicandroid.ui.EsperaCantorUiState
import com.em.tkmusicandroid.ui.FilaPreviewUiState
import com.em.tkmusicandroid.ui.KaraokeScoreUiState
import com.em.tkmusicandroid.ui.PixPagamentoUiState
import com.em.tkmusicandroid.ui.PixRegistroUiState
import com.em.tkmusicandroid.ui.RecolhimentoUiState
import com.em.tkmusicandroid.ui.RetornoTodosUiState
import com.em.tkmusicandroid.ui.TocandoAgoraUiState
import com.em.tkmusicandroid.ui.UndoTimerUiState
import com.em.tkmusicandroid.ui.VideoUiState
import com.em.tkmusicandroid.ui.VolumeUiState
import com.em.tkmusicandroid.ui.screensaver.ScreensaverManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Application — reúne as dependências do TKMusic em um ponto só.
 */
class TKMusicApp : Application() {

    /** Banco de dados do app. */
    val database: AppDatabase by lazy { AppDatabase.build(this) }

    /** Repositório do catálogo. */
    val repository: CatalogRepository by lazy { CatalogRepository(database) }

    /**
     * Shares the same database instance as repository.
     */
    val catalogoKaraoke: CatalogoKaraokeRepository by lazy {
        CatalogoKaraokeRepository(database, this)
    }

    /** Configurações do app. */
    val settings: SettingsStore by lazy { SettingsStore(this) }

    /** Modo teclado karaokê selecionado; iniciado a partir de `modoSomenteKaraoke` em [onCreate]. */
    val modoTecladoKaraokeSelecionado: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Créditos do usuário. */
    val credits: CreditsStore by lazy { CreditsStore(this) }

    /** Configurações de PIX. */
    val pix: PixStore by lazy { PixStore(this) }

    /** Configurações do teclado virtual. */
    val keyboard: KeyboardStore by lazy { KeyboardStore(this) }

    /** Score da música atual. */
    val karaokeScore: KaraokeScoreUiState by lazy { KaraokeScoreUiState() }

    /**
     * Estado da espera antes do cantor na vez — ver [EsperaCantorUiState].
     */
    val esperaCantor: EsperaCantorUiState by lazy { EsperaCantorUiState() }

    /** Estado do overlay de volume. */
    val volumeUi: VolumeUiState by lazy { VolumeUiState() }

    /**
     * Contador regressivo para remover da lista a mídia recém-incluída.
     * Ver [iniciarUndoTimerSeMidiaNaEspera] e [UndoTimerUiState].
     */
    val undoTimer: UndoTimerUiState by lazy { UndoTimerUiState() }

    /** Estado dos avisos exibidos na tela. Ver [AvisoUiState]. */
    val avisoUi: AvisoUiState by lazy { AvisoUiState() }

    /** Estado de exibição dos créditos. */
    val creditsUi: CreditsUiState by lazy { CreditsUiState() }

    /**
     * O app está em primeiro plano? Atualizado via [setAppEmPrimeiroPlano];
     * começa true.
     */
    private val _appEmPrimeiroPlano = MutableStateFlow(true)
    /**
     * Read-only view; writes go through setAppEmPrimeiroPlano.
     */
    val appEmPrimeiroPlano: StateFlow<Boolean> = _appEmPrimeiroPlano

    /** Reprodutor da fila. */
    val queuePlayer: QueuePlayer by lazy {
        // Building the player also builds repository, settings, credits and the score and wait
        // states if none existed yet.
        QueuePlayer(
            context = this,
            repository = repository,
            karaokeScore = karaokeScore,
            settings = settings,
            esperaCantor = esperaCantor,
            credits = credits,
            // Lido a cada consulta: indica se o app está em primeiro plano.
            isForegroundProvider = { _appEmPrimeiroPlano.value },
        )
    }

    /** Estado do vídeo (ver [VideoUiState]). */
    val videoUi: VideoUiState by lazy { VideoUiState() }

    /** Pré-visualização do próximo da fila. */
    val filaPreview: FilaPreviewUiState by lazy { FilaPreviewUiState() }

    /** Ver [RetornoTodosUiState]. */
    val retornoTodos: RetornoTodosUiState by lazy { RetornoTodosUiState() }

    /** Estado da música tocando agora. Ver [TocandoAgoraUiState]. */
    val tocandoAgora: TocandoAgoraUiState by lazy { TocandoAgoraUiState() }

    /** Gênero atual. */
    val currentGenre: CurrentGenreUiState by lazy { CurrentGenreUiState() }

    /** Posição de navegação no catálogo. Ver [BrowsePosUiState]. */
    val browsePos: BrowsePosUiState by lazy { BrowsePosUiState() }

    /** Letra para a qual a navegação deve saltar (null = nenhuma). */
    private val _browseLetra = MutableStateFlow<String?>(null)
    val browseLetra: StateFlow<String?> = _browseLetra
    /**
     * StateFlow drops a value equal to the current one. Jumping to the same letter twice only
     * re-emits if limparBrowseLetra() ran in between.
     */
    fun irParaLetra(primeiroCaractere: String) { _browseLetra.value = primeiroCaractere }
    fun limparBrowseLetra() { _browseLetra.value = null }

    /** Álbum a destacar na jornada demo. */
    private val _destacarAlbumDemo = MutableStateFlow<String?>(null)
    val destacarAlbumDemo: StateFlow<String?> = _destacarAlbumDemo
    /**
     * Same rule as the letter jump: the same album name is not re-emitted until
     * limparDestacarAlbum() resets the flow to null.
     */
    fun destacarAlbum(nome: String) { _destacarAlbumDemo.value = nome }
    fun limparDestacarAlbum() { _destacarAlbumDemo.value = null }

    /** Status das capas. Ver [CoverStatusUiState]. */
    val covers: CoverStatusUiState by lazy { CoverStatusUiState() }

    /** Verificação do catálogo no início do app. Ver [CatalogStartupChecker]. */
    val catalogStartup: CatalogStartupChecker by lazy {
        // Uses its own scope rather than appScope. Both are SupervisorJob + Main, so a failing
        // child here does not cancel the checker's other work.
        CatalogStartupChecker(
            settings = settings,
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
            temCatalogoSalvo = { repository.temCatalogo() },
            // Raiz do catálogo atual.
            raizDoCatalogo = { repository.raizDoCatalogo() },
        )
    }

    /** Contexto do PIX de créditos em andamento. */
    val pixPagamento: PixPagamentoUiState by lazy { PixPagamentoUiState() }

    /** Repositório do YouTube. Ver [YoutubeRepository]. */
    val youtube: YoutubeRepository by lazy { YoutubeRepository(this) }

    /**
     * Escopo único do app. SupervisorJob → a falha de um filho não cancela
     * os demais.
     */
    val appScope: CoroutineScope by lazy {
        // Dispatchers.Main: coroutines launched here start on the main thread, including the
        // catalog clear in redefinirConfiguracoesOriginais.
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    /** Controller do modo Mídia Grátis. Ver [MidiaGratisController]. */
    val midiaGratisController: MidiaGratisController by lazy {
        MidiaGratisController(this, appScope)
    }

    /** Controller da licença demo. */
    val licencaDemo: LicencaDemoController by lazy { LicencaDemoController(this, settings, appScope, license) }

    /**
     * Identidade do dispositivo: Android ID e ID de instalação. Ver
     * [DeviceIdentityManager].
     */
    val deviceIdentity: DeviceIdentityManager by lazy { DeviceIdentityManager(this) }

    /** Estado da licença. */
    val license: LicenseStore by lazy { LicenseStore(this) }

    /** Valor do programa. Ver [ValorProgramaController]. */
    val valorPrograma: ValorProgramaController by lazy { ValorProgramaController(this, appScope) }

    /** Gravação do registro de uso no servidor. */
    val registroGravar: RegistroGravarController by lazy { RegistroGravarController(this, appScope) }

    /** Aviso de PIX pendente. */
    val pixPendente: PixPendenteController by lazy { PixPendenteController(this, appScope) }

    /** Consulta do status da licença. */
    val registroConsultar: RegistroConsultarController by lazy {
        // Passed as lambdas, so the IDs are read on each call. deviceIdentity is only built when
        // one of them is first invoked.
        RegistroConsultarController(this, appScope, licencaDemo, settings, { deviceIdentity.getAndroidId() }, { deviceIdentity.getInstallId() })
    }

    /** Estado do fluxo PIX de registro do programa. */
    val pixRegistro: PixRegistroUiState by lazy { PixRegistroUiState() }

    /** Notificação compartilhada de recolhimento. */
    val recolhimentoUi: RecolhimentoUiState by lazy { RecolhimentoUiState() }

    /** Contador que sinaliza pedidos de abertura do teclado karaokê. */
    private val _tecladoKaraokeWake = MutableStateFlow(0L)
    val tecladoKaraokeWake: StateFlow<Long> = _tecladoKaraokeWake

    /** Gerenciador do protetor de tela. */
    val screensaverManager: ScreensaverManager by lazy { ScreensaverManager() }

    /** Tela atual (rota), atualizada via [setTelaAtual]. */
    private val _telaAtual = MutableStateFlow("home")
    val telaAtual: StateFlow<String> = _telaAtual
    /**
     * Setting the route already current causes no new emission.
     */
    fun setTelaAtual(route: String) {
        _telaAtual.value = route
    }

    /** Flag global: a saída do app está em andamento (ver [iniciarSaida]). */
    private val _saindoDoApp = MutableStateFlow(false)
    val saindoDoApp: StateFlow<Boolean> = _saindoDoApp

    /** Inicia a sequência de saída do app. */
    fun iniciarSaida() {
        // Only ever set to true in this class; nothing here resets it.
        _saindoDoApp.value = true
    }

    /** Pede a abertura do teclado karaokê: incrementa [tecladoKaraokeWake]. */
    fun solicitarAberturaTecladoKaraoke() {
        // A counter rather than a Boolean, because StateFlow does not emit a value equal to the
        // current one. Each request yields a new number, so collectors see every request, even
        // repeated ones.
        _tecladoKaraokeWake.value = _tecladoKaraokeWake.value + 1L
    }

    /**
     * The only writer of _appEmPrimeiroPlano; QueuePlayer reads the value through its
     * appEmForeground lambda.
     */
    fun setAppEmPrimeiroPlano(v: Boolean) { _appEmPrimeiroPlano.value = v }

    /**
     * A música do usuário começa a tocar de imediato quando: (a) nada está
     * tocando, ou (b) a demo está tocando e "tocar mídia do usuário
     * imediatamente" está ativo.
     */
    fun midiaVaiTocarImediatamente(): Boolean {
        // null means nothing is playing, so new media would start right away.
        val atual = queuePlayer.current.value
        return atual == null ||
            (queuePlayer.tocandoDemo.value &&
             settings.tocarMidiaUsuarioImediatamente)
    }

    /**
     * Só abre o undo quando a música vai entrar na espera, a remoção da
     * lista é permitida e apagar a qualquer momento está desativado.
     */
    fun iniciarUndoTimerSeMidiaNaEspera(vaiTocarImediatamente: Boolean) {
        // All three must hold. If the media plays immediately, there is nothing waiting to remove.
        // If deletion is allowed at any moment, the timed undo is not needed.
        if (!vaiTocarImediatamente &&
            settings.permitirRemoverLista &&
            !settings.apagarMidiaQqMomento
        ) {
            // Launched in appScope, so the countdown does not depend on the lifetime of a screen.
            undoTimer.start(settings.tempoRemoverMidia, appScope)
        }
    }

    /** Ajusta o volume do player e mostra o overlay com o novo valor. */
    fun ajustarVolume(delta: Int) {
        // Shows the volume returned by the player, not the delta.
        val atual = queuePlayer.ajustarVolume(delta)
        volumeUi.show(atual)
    }

    /**
     * Restaura as configurações padrão, reinicia a demo e limpa o catálogo.
     * Se o equipamento já estava registrado, não volta para a versão demo.
     */
    fun redefinirConfiguracoesOriginais() {
        // Read before any store is reset, so the check below uses the registration state from
        // before the reset.
        val registrado = license.isRegistered()
        settings.redefinirPadroes()
        keyboard.redefinirPadroes()
        pix.redefinirPadroes()
        credits.redefinirPadroes()
        // Se já estava registrado, não deve ficar na versão demo.
        if (registrado) {
            // Runs after settings.redefinirPadroes(), so it overrides whatever demo flag the
            // defaults restored.
            settings.versaoDemo = false
        }
        // Comes after the demo flag is settled, so the demo restarts against the final settings.
        licencaDemo.reiniciarDemo()
        // Limpa o catálogo.
        appScope.launch { repository.clearCatalog() }
    }

    override fun onCreate() {
        super.onCreate()
        // Copied once at startup. Later changes to settings.modoSomenteKaraoke do not reach this
        // flow from here.
        modoTecladoKaraokeSelecionado.value = settings.modoSomenteKaraoke
        // Configured before the player starts, so diagnostics use the saved setting from the first
        // video onward.
        VideoDiagnostics.configurar(this, settings.diagnosticoVideo)
        // Liga o reprodutor assim que o app sobe.
        queuePlayer.start()
        // Inicia o modo mídia grátis. Ver [MidiaGratisController].
        midiaGratisController.iniciar()
        // Verifica o catálogo.
        catalogStartup.iniciar()

        // First access builds licencaDemo, and with it license. The lazy chain makes the
        // declaration order of the two properties irrelevant.
        licencaDemo.iniciar()
        registroGravar.iniciar()
        pixPendente.iniciar()
    }
}
