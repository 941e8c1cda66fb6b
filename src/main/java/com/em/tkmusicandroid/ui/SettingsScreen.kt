package com.em.tkmusicandroid.ui

import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.GenreWithCount
import com.em.tkmusicandroid.data.KeyFunction
import com.em.tkmusicandroid.data.ScanProgress
import com.em.tkmusicandroid.data.ScanResult
import com.em.tkmusicandroid.data.SettingsStore
import com.em.tkmusicandroid.data.androidKeyName
import com.em.tkmusicandroid.ui.SettingsScreenSingletons as S
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Tela de Configurações (rota "settings"): abas dos módulos e, em cada módulo, uma linha por valor.
// Entrar para o player (pararAoAbrirConfiguracoes); sair passa por SettingsScreenDisposeEffect.
@Composable
fun SettingsScreen(app: TKMusicApp, onBack: () -> Unit, onHome: () -> Unit = onBack) {
    DisposableEffect(Unit) {
        app.queuePlayer.pararAoAbrirConfiguracoes()
        SettingsScreenDisposeEffect(app)
    }
    BackHandler(onBack = onBack)
    val modulos = SettingsModule.entries
    var modulo by rememberSaveable { mutableStateOf(SettingsModule.CATALOGO) }
    val tabReq = remember { FocusRequester() }
    val tabsItem = remember(modulo) { ModuleTabsItem(modulos, modulo, { modulo = it }, tabReq) }
    LaunchedEffect(Unit) { focar(tabReq) }

    CompositionLocalProvider(LocalContentColor provides Color.White) {
    Column(Modifier.fillMaxSize().background(Color(0xFF102A43)).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            CxText("CONFIGURAÇÕES", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            TkTextBtn(onBack) { CxText("VOLTAR") }
        }
        LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            items(
                modulos.size,
                key = ModuleTabsItemKey({ it.name }, modulos),
                contentType = ModuleTabsItemContentType(ModuleTabsItemsDefault, modulos),
            ) { i -> tabsItem(this, i) }
        }
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
            when (modulo) {
                SettingsModule.CATALOGO -> ModuloCatalogo(app, onHome)
                SettingsModule.CREDITOS -> ModuloCreditos(app)
                SettingsModule.GENEROS -> ModuloGeneros(app)
                SettingsModule.MIDIAS -> ModuloMidias(app)
                SettingsModule.KARAOKE -> Unit
                SettingsModule.YOUTUBE -> Unit
                SettingsModule.SISTEMA -> ModuloSistema(app)
                SettingsModule.TECLADO -> ModuloTeclado(app)
                SettingsModule.SOBRE -> ModuloSobre(app)
            }
        }
    }
    }
}

/** Aba de um módulo; a selecionada leva o focusRequester. */
@Composable
fun ModuleTab(label: String, selected: Boolean, onClick: () -> Unit, focusRequester: FocusRequester?) {
    var focado by remember { mutableStateOf(false) }
    Text(
        label,
        modifier = Modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focado = it.isFocused }
            .background(if (selected) Color(0xFFFF9800) else Color(0x26FFFFFF), RoundedCornerShape(50))
            .border(2.dp, if (focado) Color.White else Color.Transparent, RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) Color(0xFF1E1E1E) else Color.White,
        fontWeight = FontWeight.Bold,
    )
}

// Tenta focar por alguns quadros (o nó pode ainda não estar ligado).
private suspend fun focar(req: FocusRequester) {
    repeat(20) {
        runCatching { req.requestFocus() }
        withFrameNanos { }
    }
}

// Linhas -------------------------------------------------------------------------------------

@Composable
private fun lerSettings(app: TKMusicApp): SettingsStore {
    // Lê rev para recompor o módulo a cada valor gravado.
    app.settings.rev.collectAsState().value
    return app.settings
}

@Composable
private fun Titulo(texto: String) =
    CxText(texto, Modifier.padding(top = 14.dp, bottom = 4.dp), color = Color(0xFFFF9800), fontWeight = FontWeight.Bold)

@Composable
private fun LinhaBool(titulo: String, valor: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(valor, onValueChange = onChange).padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CxText(titulo, Modifier.weight(1f), color = Color.White)
        Switch(valor, onCheckedChange = null)
    }
}

@Composable
private fun LinhaInfo(rotulo: String, valor: String, modifier: Modifier = Modifier, corRotulo: Color = Color.White) {
    Row(modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        CxText(rotulo, Modifier.weight(1f), color = corRotulo)
        CxText(valor, color = Color(0xFFFFCC80), fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun LinhaValor(titulo: String, valor: String, numerico: Boolean, salvar: (String) -> Unit) {
    var aberto by remember { mutableStateOf(false) }
    LinhaInfo(titulo, valor, Modifier.clickable { aberto = true })
    if (aberto) {
        ValueInputDialog(titulo, valor, numerico, onConfirm = { salvar(it); aberto = false }, onDismiss = { aberto = false })
    }
}

@Composable
private fun LinhaNumero(titulo: String, valor: Int, salvar: (Int) -> Unit) =
    LinhaValor(titulo, valor.toString(), true) { t -> t.trim().toIntOrNull()?.let(salvar) }

@Composable
private fun Botao(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    TkBtn(onClick, modifier.fillMaxWidth().padding(vertical = 4.dp), content)

// Campo + OK + Cancelar; as teclas são as de SettingsScreenValueInput*Keys.
@Composable
internal fun ValueInputDialog(
    titulo: String,
    inicial: String,
    numerico: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    var campo by remember { mutableStateOf(TextFieldValue(inicial, TextRange(inicial.length))) }
    val focusReq = remember { FocusRequester() }
    val okFocusReq = remember { FocusRequester() }
    val cancelFocusReq = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val inputHasFocus = remember { mutableStateOf(true) }
    val selectedBtn = remember { mutableIntStateOf(0) }
    val confirmar = { onConfirm(campo.text) }
    LaunchedEffect(Unit) { focar(focusReq); keyboard?.show() }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TkTextBtn(confirmar, Modifier.focusRequester(okFocusReq).onPreviewKeyEvent(
                SettingsScreenValueInputKeys(focusReq, keyboard, cancelFocusReq, confirmar, onDismiss, inputHasFocus, selectedBtn)
            ), content = S.`lambda$-1889958227`)
        },
        dismissButton = {
            TkTextBtn(onDismiss, Modifier.focusRequester(cancelFocusReq).onPreviewKeyEvent(
                SettingsScreenValueInputOkKeys(focusReq, keyboard, okFocusReq, onDismiss, inputHasFocus, selectedBtn)
            ), content = S.`lambda$-1479872236`)
        },
        title = { CxText(titulo) },
        text = {
            OutlinedTextField(
                campo,
                { campo = it },
                Modifier.fillMaxWidth().focusRequester(focusReq).onPreviewKeyEvent(
                    SettingsScreenValueInputCenterKeys(confirmar, okFocusReq, onDismiss, inputHasFocus, selectedBtn)
                ),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = if (numerico) KeyboardType.Number else KeyboardType.Text),
            )
        },
    )
}

// Confirmação SIM / NÃO; as setas alternam entre os botões (ConfirmarExcluirGenero*KeyHandler).
@Composable
private fun Confirmacao(
    titulo: @Composable () -> Unit,
    texto: @Composable () -> Unit,
    sim: @Composable () -> Unit,
    nao: @Composable () -> Unit,
    onConfirmar: () -> Unit,
    onDismiss: () -> Unit,
) {
    val simReq = remember { FocusRequester() }
    val naoReq = remember { FocusRequester() }
    LaunchedEffect(Unit) { focar(naoReq) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TkTextBtn(onConfirmar, Modifier.focusRequester(simReq)
                .onPreviewKeyEvent(ConfirmarExcluirGeneroConfirmKeyHandler(onConfirmar, simReq, naoReq)), content = sim)
        },
        dismissButton = {
            TkTextBtn(onDismiss, Modifier.focusRequester(naoReq)
                .onPreviewKeyEvent(ConfirmarExcluirGeneroDismissKeyHandler(onDismiss, simReq, naoReq)), content = nao)
        },
        title = titulo,
        text = texto,
    )
}

/** Leva o foco ao SIM (sim = true) ou ao NÃO. */
internal fun confirmarExcluirGeneroDialogFocar(simReq: FocusRequester, naoReq: FocusRequester, sim: Boolean) {
    runCatching { (if (sim) simReq else naoReq).requestFocus() }
}

@Composable
private fun Progresso(titulo: String, progress: ScanProgress?) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        title = { CxText(titulo) },
        text = {
            Column {
                CxText(progress?.message.orEmpty(), maxLines = 2, overflow = TextOverflow.Ellipsis)
                val p = progress
                if (p != null && p.total > 0) {
                    LinearProgressIndicator(progress = { p.done.toFloat() / p.total }, modifier = Modifier.fillMaxWidth())
                } else {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
            }
        },
    )
}

private fun pastaInicial(caminho: String?): File =
    caminho?.let(::File)?.takeIf { it.isDirectory } ?: Environment.getExternalStorageDirectory()

// CATÁLOGO -----------------------------------------------------------------------------------

@Composable
private fun ModuloCatalogo(app: TKMusicApp, onHome: () -> Unit) {
    val s = lerSettings(app)
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var escolhendo by remember { mutableStateOf(false) }
    val progress = remember { MutableStateFlow<ScanProgress?>(null) }
    val result = remember { mutableStateOf<ScanResult?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scanning = remember { mutableStateOf(false) }
    val clearing = remember { mutableStateOf(false) }

    CxText("PASTA DAS MÍDIAS: ${s.rootPath ?: "-"}", color = Color.White)
    Botao({ escolhendo = true }, content = S.`lambda$-1833493936`)
    Botao({
        clearing.value = true
        scope.launch { limparCatalogo(app, ctx, error, clearing) }
    }, content = S.`lambda$963206488`)
    error.value?.let { CxText(it, color = Color(0xFFFF8A80)) }
    LinhaBool("Exibir álbuns em lista", s.exibicaoAlbunsLista) { s.exibicaoAlbunsLista = it }

    if (escolhendo) {
        FolderPickerDialog(pastaInicial(s.rootPath), onDismiss = { escolhendo = false }) { pasta ->
            escolhendo = false
            s.rootPath = pasta.absolutePath
            error.value = null
            progress.value = null
            scanning.value = true
            scope.launch { gerarCatalogo(app, pasta.absolutePath, ctx, onHome, progress, result, error, scanning) }
        }
    }
    if (scanning.value) Progresso("GERANDO CATÁLOGO...", progress.collectAsState().value)
}

// CRÉDITOS (o restante do módulo é da issue de créditos) -------------------------------------

@Composable
private fun ModuloCreditos(app: TKMusicApp) {
    var confirmar by remember { mutableIntStateOf(0) }
    Botao({ app.credits.inserirCreditoGratis() }, content = S.`lambda$1776576638`)
    Botao({ confirmar = 1 }, content = S.`lambda$-1511709411`)
    Botao({ confirmar = 2 }, content = S.`lambda$-656854985`)
    when (confirmar) {
        1 -> Confirmacao(S.`lambda$-2118714940`, S.`lambda$572248483`, S.`lambda$-1497663009`, S.`lambda$-410703459`,
            { app.credits.zerarCreditos(); confirmar = 0 }, { confirmar = 0 })
        2 -> Confirmacao(S.`lambda$-1638694688`, S.`lambda$-1880392001`, S.`lambda$-337953029`, S.`lambda$-821347655`,
            { app.credits.acertarPagamento(); confirmar = 0 }, { confirmar = 0 })
    }
}

// GÊNEROS ------------------------------------------------------------------------------------

@Composable
private fun ModuloGeneros(app: TKMusicApp) {
    val generos by app.repository.genresWithCount.collectAsState(emptyList())
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var novo by remember { mutableStateOf(false) }
    var editar by remember { mutableStateOf<GenreWithCount?>(null) }
    var excluir by remember { mutableStateOf<GenreWithCount?>(null) }
    var mover by remember { mutableStateOf<GenreWithCount?>(null) }

    Botao({ novo = true }, content = S.`lambda$-1801120777`)
    generos.forEach { g ->
        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(
                Modifier.weight(1f).toggleable(g.ativo, onValueChange = { scope.launch { generosModuleToggleAtivo(app, g) } })
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CxText("${g.name} (${g.albumCount} álbuns)", Modifier.weight(1f), color = Color.White)
                Switch(g.ativo, onCheckedChange = null)
            }
            TkTextBtn({ editar = g }, content = S.`lambda$615219584`)
            TkTextBtn({ mover = g }, content = S.`lambda$1654459511`)
            TkTextBtn({ excluir = g }, content = S.`lambda$-61139080`)
        }
    }

    excluir?.let { g ->
        Confirmacao(
            S.`lambda$897256716`,
            { CxText("Tem certeza de que deseja excluir o gênero \"${g.name}\"?") },
            S.`lambda$313195025`, S.`lambda$-1474674797`,
            { excluir = null; scope.launch { generosModuleExcluir(app, g, ctx) } },
            { excluir = null },
        )
    }
    mover?.let { g -> MoverAlbunsDialog(app, g.genreId, g.name) { mover = null } }
    if (novo) GeneroDialog(app, null) { novo = false }
    editar?.let { g -> GeneroDialog(app, g) { editar = null } }
}

// NOVO GÊNERO (genre == null) ou EDITAR GÊNERO: nome, e opcionalmente uma pasta a escanear.
@Composable
private fun GeneroDialog(app: TKMusicApp, genre: GenreWithCount?, onDismiss: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var nome by remember { mutableStateOf(genre?.name.orEmpty()) }
    var escolhendo by remember { mutableStateOf(false) }
    val progressNovo = remember { MutableStateFlow<ScanProgress?>(null) }
    val progressEditar = remember { MutableStateFlow(ScanProgress()) }
    val resultadoNovo = remember { mutableStateOf("") }
    val resultadoEditar = remember { mutableStateOf<String?>(null) }
    val escaneando = remember { mutableStateOf(false) }
    val nomeReq = remember { FocusRequester() }
    LaunchedEffect(Unit) { focar(nomeReq) }

    fun salvar(pasta: String?) {
        if (nome.isBlank()) return
        escaneando.value = pasta != null
        scope.launch {
            when {
                genre != null -> editarGeneroDialogSalvar(app, genre, nome, pasta, ctx, onDismiss, progressEditar, resultadoEditar, escaneando)
                pasta != null -> novoGeneroScan(app, nome, pasta, ctx, onDismiss, progressNovo, resultadoNovo, escaneando)
                else -> addGenreSemAlbuns(app, nome, ctx, onDismiss)
            }
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TkTextBtn({ salvar(null) }) { CxText("SALVAR") } },
        dismissButton = { TkTextBtn(onDismiss, content = if (genre == null) S.`lambda$-810589726` else S.`lambda$-2116444183`) },
        title = if (genre == null) S.`lambda$-1046098398` else S.`lambda$-1669313335`,
        text = {
            Column {
                OutlinedTextField(nome, { nome = it }, Modifier.fillMaxWidth().focusRequester(nomeReq), singleLine = true)
                Spacer(Modifier.height(8.dp))
                TkBtn({ if (nome.isNotBlank()) escolhendo = true }, Modifier.fillMaxWidth(),
                    content = if (genre == null) S.`lambda$-1607296193` else S.`lambda$1041087820`)
                val msg = if (genre == null) resultadoNovo.value else resultadoEditar.value.orEmpty()
                if (msg.isNotEmpty()) CxText(msg, color = Color(0xFFFF8A80))
            }
        },
    )
    if (escolhendo) {
        FolderPickerDialog(pastaInicial(app.settings.rootPath), onDismiss = { escolhendo = false }) { pasta ->
            escolhendo = false
            salvar(pasta.absolutePath)
        }
    }
    if (escaneando.value) {
        Progresso(nome.uppercase(), if (genre == null) progressNovo.collectAsState().value else progressEditar.collectAsState().value)
    }
}

// MÍDIAS -------------------------------------------------------------------------------------

@Composable
private fun ModuloMidias(app: TKMusicApp) {
    val s = lerSettings(app)
    val scope = rememberCoroutineScope()
    var limpar by remember { mutableStateOf(false) }
    Botao({ limpar = true }, content = S.`lambda$-675018596`)
    if (limpar) {
        Confirmacao(S.`lambda$-1235769781`, S.`lambda$-1651096598`, S.`lambda$-550194394`, S.`lambda$-1380848028`,
            { limpar = false; scope.launch { midiasModuleLimparFila(app) } }, { limpar = false })
    }
    Titulo("FILA")
    LinhaBool("Tocar mídia do usuário imediatamente", s.tocarMidiaUsuarioImediatamente) { s.tocarMidiaUsuarioImediatamente = it }
    LinhaBool("Permitir mídias repetidas", s.podeMidiaRepetida) { s.podeMidiaRepetida = it }
    LinhaBool("Permitir remover mídias da lista", s.permitirRemoverLista) { s.permitirRemoverLista = it }
    LinhaBool("Apagar mídia da lista a qualquer momento", s.apagarMidiaQqMomento) { s.apagarMidiaQqMomento = it }
    LinhaNumero("Tempo para remover a mídia incluída (s)", s.tempoRemoverMidia) { s.tempoRemoverMidia = it }
    LinhaBool("Apagar a lista na tela principal (segurar CORRIGIR)", s.apagarListaTelaPrincipal) { s.apagarListaTelaPrincipal = it }
    Titulo("MÍDIA GRÁTIS")
    LinhaBool("Tocar mídia grátis", s.tocarMidiaGratis) { s.tocarMidiaGratis = it }
    LinhaNumero("Tempo sem uso para tocar mídia grátis (min)", s.tempoMidiaGratis) { s.tempoMidiaGratis = it }
    LinhaBool("Tocar a mídia grátis até o final", s.tocarMidiaGratisAteOFinal) { s.tocarMidiaGratisAteOFinal = it }
    LinhaNumero("Duração da mídia grátis (s)", s.tempoDaMidiaGratis) { s.tempoDaMidiaGratis = it }
    Titulo("REPRODUÇÃO")
    LinhaBool("Modo teste", s.ativarModoTeste) { s.ativarModoTeste = it }
    LinhaNumero("Duração da mídia no modo teste (s)", s.tempoDuracaoMidiaTeste) { s.tempoDuracaoMidiaTeste = it }
    LinhaBool("Corrigir duração da mídia", s.corrigirDuracaoMidia) { s.corrigirDuracaoMidia = it }
    LinhaBool("Usar player nativo se o vídeo falhar", s.fallbackPlayerNativo) { s.fallbackPlayerNativo = it }
    LinhaBool("Diagnóstico de vídeo", s.diagnosticoVideo) { s.diagnosticoVideo = it }
}

// SISTEMA ------------------------------------------------------------------------------------

private fun hora(min: Int) = String.format(Locale.ROOT, "%02d:%02d", min / 60, min % 60)

private fun lerHora(t: String): Int? {
    val p = t.trim().split(':')
    val h = p.getOrNull(0)?.toIntOrNull() ?: return null
    val m = if (p.size > 1) p[1].toIntOrNull() ?: return null else 0
    return h * 60 + m
}

@Composable
private fun ModuloSistema(app: TKMusicApp) {
    val s = lerSettings(app)
    var redefinir by remember { mutableStateOf(false) }
    var inicio by remember { mutableStateOf(false) }
    LinhaValor("Senha das configurações", s.senhaConfig, false) { s.senhaConfig = it }
    LinhaValor("Nome do ponto", s.nomePonto, false) { s.nomePonto = it }
    LinhaValor("Nome de registro", s.nomeRegistro, false) { s.nomeRegistro = it }
    Titulo("VOLUME")
    LinhaNumero("Volume inicial", s.volumeInicial) { s.volumeInicial = it }
    LinhaNumero("Volume máximo", s.volumeMaximo) { s.volumeMaximo = it }
    LinhaBool("Modo noturno", s.modoNoturnoAtivo) { s.modoNoturnoAtivo = it }
    LinhaValor("Início do modo noturno (HH:MM)", hora(s.modoNoturnoHoraInicio), false) { t -> lerHora(t)?.let { s.modoNoturnoHoraInicio = it } }
    LinhaValor("Fim do modo noturno (HH:MM)", hora(s.modoNoturnoHoraFim), false) { t -> lerHora(t)?.let { s.modoNoturnoHoraFim = it } }
    LinhaNumero("Volume máximo no modo noturno", s.modoNoturnoVolumeMax) { s.modoNoturnoVolumeMax = it }
    Titulo("PROTEÇÃO DE TELA")
    LinhaBool("Ativar proteção de tela", s.ativarProtecaoTela) { s.ativarProtecaoTela = it }
    LinhaNumero("Tempo para a proteção de tela (min)", s.tempoProtecaoTelaMin) { s.tempoProtecaoTelaMin = it }
    LinhaValor("Texto da proteção de tela", s.textoProtecaoTela, false) { s.textoProtecaoTela = it }
    Titulo("INÍCIO")
    LinhaInfo("Onde o programa deve iniciar", nomeInicio(s.generoInicial), Modifier.clickable { inicio = true })
    Spacer(Modifier.height(12.dp))
    Botao({ redefinir = true }, content = S.`lambda$-1616686441`)

    if (inicio) InicioDialog(app) { inicio = false }
    if (redefinir) {
        Confirmacao(S.`lambda$-736728380`, S.`lambda$-305811579`, S.`lambda$786168038`, S.`lambda$1648001640`,
            { redefinir = false; app.redefinirConfiguracoesOriginais() }, { redefinir = false })
    }
}

private fun nomeInicio(g: String) = when (g) {
    SettingsStore.GENERO_INICIAL_TODOS -> "TODOS"
    else -> g
}

@Composable
private fun InicioDialog(app: TKMusicApp, onDismiss: () -> Unit) {
    val generos by app.repository.genres.collectAsState(emptyList())
    fun escolher(g: String) { app.settings.generoInicial = g; onDismiss() }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TkTextBtn(onDismiss, content = S.`lambda$481758639`) },
        title = S.`lambda$-359350745`,
        text = {
            Column(Modifier.heightIn(max = 380.dp).verticalScroll(rememberScrollState())) {
                TkTextBtn({ escolher(SettingsStore.GENERO_INICIAL_TODOS) }, Modifier.fillMaxWidth(), content = S.`lambda$1075636266`)
                TkTextBtn({ escolher(SettingsStore.GENERO_INICIAL_YOUTUBE) }, Modifier.fillMaxWidth(), content = S.`lambda$-1525897617`)
                generos.forEach { g ->
                    TkTextBtn({ escolher(g.name) }, Modifier.fillMaxWidth()) { CxText(g.name) }
                }
            }
        },
    )
}

// TECLADO ------------------------------------------------------------------------------------

@Composable
private fun ModuloTeclado(app: TKMusicApp) {
    val teclas by app.keyboard.settings.collectAsState()
    val captura by app.keyboard.captureRequest.collectAsState()
    KeyFunction.entries.forEach { f ->
        val valor = if (captura == f) "PRESSIONE A TECLA..." else androidKeyName(teclas.codes[f] ?: f.default)
        LinhaInfo(
            f.label, valor,
            if (f.remapable) Modifier.clickable { app.keyboard.requestCapture(f) } else Modifier,
            if (f.remapable) Color.White else Color.Gray,
        )
    }
}

// SOBRE --------------------------------------------------------------------------------------

@Composable
private fun ModuloSobre(app: TKMusicApp) {
    val status by app.license.status.collectAsState()
    val demoAtiva by app.licencaDemo.demoAtiva.collectAsState()
    val expirada by app.licencaDemo.expirada.collectAsState()
    app.licencaDemo.restanteSegundos.collectAsState().value
    val info = app.license.getLicenseInfo()
    val device = remember { app.deviceIdentity.getDeviceInfo() }
    Titulo("TK MUSIC")
    LinhaInfo("Versão", device["app_version"].orEmpty())
    LinhaInfo("Android", device["android_version"].orEmpty())
    Titulo("LICENÇA")
    LinhaInfo("Situação", app.license.getStatusText(status))
    LinhaInfo("Código do equipamento", app.license.getEquipmentCode())
    info["code"]?.takeIf { it.isNotBlank() }?.let { LinhaInfo("Código da licença", it) }
    info["date"]?.takeIf { it.isNotBlank() }?.let { LinhaInfo("Data do registro", it) }
    LinhaInfo("ID de instalação", device["install_id"].orEmpty())
    if (demoAtiva || expirada) {
        Titulo("VERSÃO DEMONSTRATIVA")
        LinhaInfo("Tempo restante", if (expirada) "EXPIRADA" else app.licencaDemo.textoRestante())
    }
}
