package com.em.tkmusicandroid.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.ValorProgramaState
import com.em.tkmusicandroid.data.YoutubeRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * REGISTRAR CÓPIA: consulta o valor do registro (valorPrograma) e abre o PIX de registro
 * (PixRegistroModal) com o valor e a chave de pagamento recebidos. Sem internet nada é consultado.
 */
internal suspend fun registrarCopia(app: TKMusicApp) {
    app.valorPrograma.consultar()
    val estado = app.valorPrograma.estado.first { it != ValorProgramaState.Carregando }
    if (estado == ValorProgramaState.SemInternet) {
        Toast.makeText(app, YoutubeRepository.MSG_SEM_INTERNET, Toast.LENGTH_LONG).show()
        return
    }
    val v = estado as? ValorProgramaState.Valor
    app.pixRegistro.iniciar(app, v?.valor ?: 0.0, v?.apiMp.orEmpty())
}

/** Bloqueio da versão demonstrativa encerrada (licencaDemo.bloqueado): só oferece registrar a cópia. */
@Composable
internal fun BloqueioLicenca(app: TKMusicApp) {
    val scope = rememberCoroutineScope()
    val foco = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        repeat(20) {
            runCatching { foco.requestFocus() }
            withFrameNanos { }
        }
    }
    Box(
        Modifier.fillMaxSize().background(Color(0xF0000000))
            .pointerInput(Unit) { awaitPointerEventScope { while (true) awaitPointerEvent() } },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("VERSÃO DEMONSTRATIVA ENCERRADA", color = Color(0xFFFFC107), style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
            Text("O tempo de uso da versão demonstrativa terminou. Registre a cópia para continuar usando o TK Music.",
                color = Color.White, textAlign = TextAlign.Center)
            TkBtn({ scope.launch { registrarCopia(app) } }, Modifier.focusRequester(foco), SettingsScreenSingletons.`lambda$1319209277`)
        }
    }
}
