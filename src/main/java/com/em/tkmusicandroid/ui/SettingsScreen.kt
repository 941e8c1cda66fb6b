package com.em.tkmusicandroid.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
                SettingsModule.KARAOKE -> ModuloKaraoke(app)
                SettingsModule.YOUTUBE -> ModuloYoutube(app)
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

// CRÉDITOS -----------------------------------------------------------------------------------

@Composable
private fun ModuloCreditos(app: TKMusicApp) {
    val c = app.credits
    c.rev.collectAsState().value
    val snapshot by c.snapshot.collectAsState()
    val vendas by c.relatorios.collectAsState()
    val vendasPix by app.pix.relatorios.collectAsState()
    app.pix.rev.collectAsState().value
    // 1 zerar, 2 acertar, 3 relatório, 4 limpar relatórios, 5 PIX, 6 acertar PIX, 7 relatório PIX, 8 limpar PIX
    var confirmar by remember { mutableIntStateOf(0) }
    Botao({ c.inserirCreditoGratis() }, content = S.`lambda$1776576638`)
    Botao({ confirmar = 1 }, content = S.`lambda$-1511709411`)
    Botao({ confirmar = 2 }, content = S.`lambda$-656854985`)
    Botao({ confirmar = 3 }, content = S.`lambda$-1082771282`)
    Titulo("PIX")
    Botao({ confirmar = 5 }, content = S.`lambda$-1403697708`)
    Botao({ confirmar = 6 }, content = S.`lambda$-463923784`)
    Botao({ confirmar = 7 }, content = S.`lambda$-889840081`)
    Titulo("VALORES")
    LinhaBool("Modo livre", snapshot.modoLivre) { c.setModoLivre(it) }
    LinhaBool("Tocar som ao inserir créditos", c.tocarSomCreditos) { c.tocarSomCreditos = it }
    LinhaValor("Valor do pulso (R$)", c.valorDoPulso.toString(), false) { t -> t.replace(',', '.').toDoubleOrNull()?.let { c.valorDoPulso = it } }
    LinhaNumero("Créditos por pulso", c.creditosPorPulso) { c.creditosPorPulso = it }
    LinhaNumero("Comissão do bar (%)", c.comissaoDoBar) { c.comissaoDoBar = it }
    LinhaNumero("Créditos por música", c.creditoMusicas) { c.creditoMusicas = it }
    LinhaNumero("Créditos por vídeo", c.creditoVideos) { c.creditoVideos = it }
    LinhaNumero("Créditos por karaokê", c.creditoKaraoke) { c.creditoKaraoke = it }
    LinhaNumero("Créditos por YouTube", c.creditoYoutube) { c.creditoYoutube = it }
    val fechar = { confirmar = 0 }
    when (confirmar) {
        1 -> Confirmacao(S.`lambda$-2118714940`, S.`lambda$572248483`, S.`lambda$-1497663009`, S.`lambda$-410703459`,
            { c.zerarCreditos(); confirmar = 0 }, fechar)
        2 -> Confirmacao(S.`lambda$-1638694688`, S.`lambda$-1880392001`, S.`lambda$-337953029`, S.`lambda$-821347655`,
            { c.acertarPagamento(); confirmar = 0 }, fechar)
        3 -> Relatorio(S.`lambda$852551806`, S.`lambda$220388569`, S.`lambda$919096988`, { confirmar = 4 }, fechar,
            listOf(
                "Pulsos inseridos" to "${c.numeroPulsoInseridos()} (total geral ${c.numeroGeralInicialPulsoInseridos()})",
                "Créditos vendidos" to "${c.totalCreditosVendidos()} (total geral ${c.totalGeralCreditosVendidos()})",
                "Valor vendido" to c.formatarMoeda(c.valorVendidoEmReais()),
                "A receber (comissão ${c.comissaoDoBar}%)" to c.formatarMoeda(c.valorAReceberEmReais()),
            ) + vendas.map { "${it.data} ${it.hora}: ${it.creditos} créditos" to "${c.formatarMoeda(it.valor)} / ${c.formatarMoeda(it.aReceber)}" })
        4 -> Confirmacao(S.`lambda$-964623591`, S.`lambda$-820213896`, S.`lambda$-1757576780`, S.`lambda$-1468757390`,
            { c.limparRelatorios(); confirmar = 0 }, fechar)
        5 -> ConfigurarPix(app, fechar)
        6 -> Confirmacao(S.`lambda$-1445763487`, S.`lambda$-1687460800`, S.`lambda$-145021828`, S.`lambda$-628416454`,
            { app.pix.acertarPagamentoPix(c.comissaoDoBar); confirmar = 0 }, fechar)
        7 -> Relatorio(S.`lambda$1251864873`, S.`lambda$1908464366`, S.`lambda$-575508917`, { confirmar = 8 }, fechar,
            listOf(
                "Créditos vendidos por PIX" to "${app.pix.totalCreditosVendidosPix()}",
                "Valor vendido" to app.pix.formatarMoeda(app.pix.valorVendidoPixEmReais()),
                "A receber (taxa ${app.pix.taxaPix}%)" to app.pix.formatarMoeda(app.pix.valorAReceberPixEmReais()),
            ) + vendasPix.map { "${it.data} ${it.hora}: ${it.creditos} créditos" to "${app.pix.formatarMoeda(it.valor)} / ${app.pix.formatarMoeda(it.aReceber)}" })
        8 -> Confirmacao(S.`lambda$-452588370`, S.`lambda$-1900595217`, S.`lambda$-1000913869`, S.`lambda$398039733`,
            { app.pix.limparRelatoriosPix(); confirmar = 0 }, fechar)
    }
}

// Relatório de vendas: os totais do período e cada acerto gravado (data: créditos, valor / a receber).
@Composable
private fun Relatorio(
    titulo: @Composable () -> Unit,
    fecharTexto: @Composable () -> Unit,
    limparTexto: @Composable () -> Unit,
    onLimpar: () -> Unit,
    onDismiss: () -> Unit,
    linhas: List<Pair<String, String>>,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TkTextBtn(onDismiss, content = fecharTexto) },
        dismissButton = { TkTextBtn(onLimpar, content = limparTexto) },
        title = titulo,
        text = { Column(Modifier.heightIn(max = 380.dp).verticalScroll(rememberScrollState())) { linhas.forEach { LinhaInfo(it.first, it.second) } } },
        containerColor = Color(0xFF102A43),
        titleContentColor = Color.White,
    )
}

// CONFIGURAR PAGAMENTO PIX: chave (token) do Mercado Pago, valor e créditos por PIX, taxa e tempo do QR.
@Composable
private fun ConfigurarPix(app: TKMusicApp, onDismiss: () -> Unit) {
    val p = app.pix
    p.rev.collectAsState().value
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TkTextBtn(onDismiss, content = S.`lambda$1272991454`) },
        dismissButton = { TkTextBtn({ p.token = "" }, content = S.`lambda$-1952721530`) },
        title = S.`lambda$559233603`,
        text = {
            Column(Modifier.heightIn(max = 380.dp).verticalScroll(rememberScrollState())) {
                LinhaBool("Ativar pagamento PIX", p.ativarPagamentoPix) { p.ativarPagamentoPix = it }
                LinhaValor("Token", p.token, false) { p.token = it.trim() }
                LinhaValor("Valor do PIX (R$)", String.format(Locale.ROOT, "%.2f", p.valorCredito), false) { t ->
                    t.replace(',', '.').toDoubleOrNull()?.let { p.valorCredito = it }
                }
                LinhaNumero("Créditos por PIX", p.numeroCreditosPorPix) { p.numeroCreditosPorPix = it }
                LinhaNumero("Taxa do PIX (%)", p.taxaPix) { p.taxaPix = it }
                LinhaNumero("Tempo para fechar o pagamento (s)", p.tempoFecharPagamento) { p.tempoFecharPagamento = it }
            }
        },
        containerColor = Color(0xFF102A43),
        titleContentColor = Color.White,
    )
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

// YOUTUBE ------------------------------------------------------------------------------------

// Ligar exige Internet e o ping do servidor de pesquisa (toggleYoutubeVideo); desligar, não.
@Composable
private fun ModuloYoutube(app: TKMusicApp) {
    val s = lerSettings(app)
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val verificando = remember { mutableStateOf(false) }
    val ligado = remember { mutableStateOf(s.reproduzirVideoYoutube) }
    LinhaBool("Reproduzir Videoclipe do Youtube", ligado.value) {
        if (!verificando.value) scope.launch { boolSettingGuardedToggle(verificando, { toggleYoutubeVideo(s, app, ctx) }, ligado) }
    }
    LinhaNumero("Tempo máximo do vídeo (min)", s.tempoMaximoVideoYoutube) { s.tempoMaximoVideoYoutube = it }
}

// KARAOKÊ ------------------------------------------------------------------------------------

@Composable
private fun ModuloKaraoke(app: TKMusicApp) {
    val s = lerSettings(app)
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val catalogo = app.catalogoKaraoke
    val total by catalogo.totalAtivos.collectAsState(0)
    val sincronizando by catalogo.gerando.collectAsState()
    val progresso = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val erro = remember { mutableStateOf<String?>(null) }
    val ordenacao = remember { mutableStateOf(CatalogoKaraokeOrdenacao.ARTISTA_MUSICA) }
    val etapa = remember { mutableStateOf<String?>(null) }
    val progressoExportacao = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    var erroExportacao by remember { mutableStateOf<String?>(null) }
    var concluida by remember { mutableStateOf<ExportacaoKaraokeConcluida?>(null) }
    var visualizar by remember { mutableStateOf(false) }
    var genero by remember { mutableStateOf(false) }
    val nomePdf = "catalogo_karaoke.pdf"

    // O destino vem do seletor de documentos; o PDF é gravado direto na Uri escolhida.
    val destino = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        etapa.value = "Carregando músicas..."
        progressoExportacao.value = null
        scope.launch {
            try {
                val musicas = catalogo.listarTodosAtivos { lidas, total -> progressoExportacao.value = lidas to total }
                val resultado = withContext(Dispatchers.IO) {
                    karaokeModuleGerarResultado(
                        { ctx.contentResolver.openOutputStream(uri, "wt") ?: throw IllegalStateException("arquivo indisponível") },
                        musicas, ordenacao, etapa, progressoExportacao,
                    )
                }
                concluida = ExportacaoKaraokeConcluida(uri, nomePdf, resultado)
            } catch (e: Exception) {
                erroExportacao = e.message ?: e.javaClass.simpleName
            } finally {
                etapa.value = null
            }
        }
    }

    LinhaInfo("Faixas no catálogo de karaokê", total.toString())
    Botao({
        erro.value = null
        progresso.value = null
        scope.launch { karaokeModuleSincronizar(catalogo, ctx, progresso, erro) }
    }, content = S.`lambda$1397196270`)
    if (sincronizando) {
        val p = progresso.value
        CxText(p?.let { "Lendo faixas: ${it.first} de ${it.second}" }.orEmpty(), color = Color.White)
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    erro.value?.let { CxText(it, color = Color(0xFFFF8A80)) }
    Titulo("IMPRESSÃO")
    CatalogoKaraokeOrdenacao.entries.forEach { o ->
        LinhaBool("Ordenar por ${o.titulo}", ordenacao.value == o) { ordenacao.value = o }
    }
    Botao({ destino.launch(nomePdf) }, content = S.`lambda$-1070746857`)
    Botao({ visualizar = true }, content = S.`lambda$639903990`)
    Titulo("KARAOKÊ")
    LinhaInfo("Gênero para alternar karaokê", s.generoKaraoke.ifBlank { "NÃO ALTERNAR" }, Modifier.clickable { genero = true })
    LinhaBool("Exibir pontuação", s.exibirPontuacao) { s.exibirPontuacao = it }
    LinhaNumero("Pontuação mínima", s.pontuacaoMinima) { s.pontuacaoMinima = it }
    LinhaBool("Usar ENTER / OK para escolher no teclado karaokê", s.usarEnterOkKaraoke) { s.usarEnterOkKaraoke = it }
    LinhaBool("Tocar som na espera do cantor", s.tocarSomEsperaCantor) { s.tocarSomEsperaCantor = it }
    LinhaBool("Fechar automaticamente a tela de espera do cantor", s.fecharAutomaticamenteTelaEsperaCantor) {
        s.fecharAutomaticamenteTelaEsperaCantor = it
    }
    LinhaBool("Modo somente karaokê (teclado numérico)", s.modoSomenteKaraoke) { s.modoSomenteKaraoke = it }

    etapa.value?.let { texto ->
        val p = progressoExportacao.value
        AlertDialog(
            onDismissRequest = {},
            confirmButton = S.`lambda$-1233777094`,
            title = S.`lambda$1564130110`,
            text = {
                Column {
                    CxText(texto)
                    if (p != null && p.second > 0) {
                        LinearProgressIndicator(progress = { p.first.toFloat() / p.second }, modifier = Modifier.fillMaxWidth())
                    } else {
                        LinearProgressIndicator(Modifier.fillMaxWidth())
                    }
                }
            },
        )
    }
    erroExportacao?.let { msg ->
        AlertDialog(
            onDismissRequest = { erroExportacao = null },
            confirmButton = { TextButton({ erroExportacao = null }, content = S.`lambda$643014718`) },
            title = S.`lambda$-1738571561`,
            text = { CxText(msg) },
        )
    }
    concluida?.let { c ->
        AlertDialog(
            onDismissRequest = { concluida = null },
            confirmButton = {
                Row {
                    TextButton({ abrirPdf(ctx, c.uri, Intent.ACTION_VIEW) }, content = S.`lambda$928528536`)
                    TextButton({ abrirPdf(ctx, c.uri, Intent.ACTION_SEND) }, content = S.`lambda$228446081`)
                    TextButton({ concluida = null }, content = S.`lambda$1853718522`)
                }
            },
            title = S.`lambda$655824533`,
            text = { CxText("${c.nome}\n${c.resultado.total} música(s) em ${c.resultado.paginas} página(s).") },
        )
    }
    if (genero) GeneroKaraokeDialog(app) { genero = false }
    if (visualizar) {
        Dialog({ visualizar = false }, DialogProperties(usePlatformDefaultWidth = false)) {
            CatalogoKaraokeScreen(app) { visualizar = false }
        }
    }
}

// ABRIR (ACTION_VIEW) ou COMPARTILHAR (ACTION_SEND) o PDF gerado.
private fun abrirPdf(ctx: Context, uri: Uri, acao: String) {
    val intent = Intent(acao).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (acao == Intent.ACTION_SEND) intent.setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
    else intent.setDataAndType(uri, "application/pdf")
    ctx.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@Composable
private fun GeneroKaraokeDialog(app: TKMusicApp, onDismiss: () -> Unit) {
    val generos by app.repository.genres.collectAsState(emptyList())
    fun escolher(g: String) { app.settings.generoKaraoke = g; onDismiss() }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TkTextBtn(onDismiss, content = S.`lambda$-771348606`) },
        title = S.`lambda$1413378454`,
        text = {
            Column(Modifier.heightIn(max = 380.dp).verticalScroll(rememberScrollState())) {
                TkTextBtn({ escolher("") }, Modifier.fillMaxWidth(), content = S.`lambda$-1446601831`)
                generos.forEach { g ->
                    TkTextBtn({ escolher(g.name) }, Modifier.fillMaxWidth()) { CxText(g.name) }
                }
            }
        },
    )
}

// SISTEMA ------------------------------------------------------------------------------------

private fun hora(min: Int) = String.format(Locale.ROOT, "%02d:%02d", min / 60, min % 60)

private fun lerHora(t: String): Int? {
    val p = t.trim().split(':')
    val h = p.getOrNull(0)?.toIntOrNull() ?: return null
    val m = if (p.size > 1) p[1].toIntOrNull() ?: return null else 0
    return if (h in 0..23 && m in 0..59) h * 60 + m else null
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
    Titulo("TELA")
    LinhaBool("Exibir a tela Tocando Agora", s.exibirTelaTocandoAgora) { s.exibirTelaTocandoAgora = it }
    LinhaNumero("Tempo para exibir Tocando Agora (s)", s.tempoTelaTocandoAgora) { s.tempoTelaTocandoAgora = it }
    LinhaNumero("Tempo para o vídeo em tela cheia (s)", s.tempoVideoTelaCheia) { s.tempoVideoTelaCheia = it }
    LinhaBool("Exibir a prévia da lista de espera", s.exibirModalFilaPreview) { s.exibirModalFilaPreview = it }
    LinhaBool("Retornar a TODOS após 30 s", s.retornarTodosApos30s) { s.retornarTodosApos30s = it }
    LinhaNumero("Ocultar botões do cabeçalho (0 nenhum, 1 todos, 2 só CONFIG)", s.ocultarBotoesCabecalho) { s.ocultarBotoesCabecalho = it }
    Titulo("INÍCIO")
    LinhaInfo("Onde o programa deve iniciar", nomeInicio(s.generoInicial), Modifier.clickable { inicio = true })
    Spacer(Modifier.height(12.dp))
    Botao({ redefinir = true }, content = S.`lambda$-1616686441`)
    // Valor do registro (valorPrograma) e PIX de registro (PixRegistroModal, no host).
    val scope = rememberCoroutineScope()
    Botao({ scope.launch { registrarCopia(app) } }, content = S.`lambda$1319209277`)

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
