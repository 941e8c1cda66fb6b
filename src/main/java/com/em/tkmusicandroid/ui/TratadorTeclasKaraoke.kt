/*
 * Handles physical key presses in karaoke mode, turning each KeyDown into volume changes, the
 * karaoke toggle, credit pulses, code digits, focus moves or on-screen key actions. It works as a
 * function from a Compose KeyEvent to Boolean, and true means the event was consumed. It holds no
 * state of its own: it passes the shared code, busy flag, lookup job, result, cover, error and
 * selected-key state to inserirDigito, selecionarTecla and moverFoco.
 */
package com.em.tkmusicandroid.ui

import android.view.KeyEvent as NativeKeyEvent

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.CatalogoKaraokeEntity
import com.em.tkmusicandroid.data.CatalogoKaraokeRepository
import com.em.tkmusicandroid.data.KeyFunction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Trata teclas do teclado físico durante o modo karaokê (código numérico, Enter, navegação).
 * Retorna true quando a tecla foi consumida.
 */
internal class TratadorTeclasKaraoke(
    private val app: TKMusicApp,
    private val onAlternarKaraoke: () -> Unit,
    private val usarEnterOk: Boolean,
    private val onTecladoAbertoChange: (Boolean) -> Unit,
    private val onConfig: () -> Unit,
    private val ultimaInteracaoTeclado: MutableLongState,
    private val codigo: MutableState<String>,
    private val ocupado: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val consultaJob: MutableState<Job?>,
    private val encontrado: MutableState<CatalogoKaraokeEntity?>,
    private val capaEncontrada: MutableState<String?>,
    private val erro: MutableState<String?>,
    private val catalogo: CatalogoKaraokeRepository,
    private val teclaSelecionada: MutableIntState,
    private val onAviso: (String) -> Unit
) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        // Every KeyDown, including repeats and keys that no branch below handles, records keyboard
        // interaction before dispatch.
        if (event.type == KeyEventType.KeyDown) registrarInteracaoTeclado(ultimaInteracaoTeclado)
        // KeyUp and other event types are left unconsumed.
        if (event.type != KeyEventType.KeyDown) return false
        val kc = event.nativeKeyEvent.keyCode
        // Resolved before the when so a branch can test it, and null means the key is not a digit.
        val digito = digitoDaTeclaFisica(kc)
        // Branches are tried in order, so if keyFor(VOLUME_MAIS) returns a digit's key code, that
        // key changes the volume and never types the digit.
        when {
            // Volume is checked before the repeat filter, so holding these keys keeps repeating
            // them; the karaoke toggle fires once per press.
            kc == NativeKeyEvent.KEYCODE_VOLUME_UP ||
                kc == app.keyboard.keyFor(KeyFunction.VOLUME_MAIS) -> app.ajustarVolume(+1)
            kc == NativeKeyEvent.KEYCODE_VOLUME_DOWN ||
                kc == app.keyboard.keyFor(KeyFunction.VOLUME_MENOS) -> app.ajustarVolume(-1)
            kc == app.keyboard.keyFor(KeyFunction.ALTERNA_KARAOKE) &&
                event.nativeKeyEvent.repeatCount == 0 -> onAlternarKaraoke()
            // Any other auto-repeated key, including a held toggle key, is consumed here without
            // acting, so digits, Enter and delete act once per press.
            event.nativeKeyEvent.repeatCount > 0 -> Unit
            kc == app.keyboard.keyFor(KeyFunction.CREDITOS1) ||
                kc == app.keyboard.keyFor(KeyFunction.CREDITOS2) -> app.credits.inserirPulso()
            // The shared code, lookup job and result state are handed to inserirDigito.
            digito != null -> inserirDigito(codigo, ocupado, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, digito)
            kc == NativeKeyEvent.KEYCODE_DPAD_LEFT || kc == NativeKeyEvent.KEYCODE_DPAD_RIGHT ||
                kc == NativeKeyEvent.KEYCODE_DPAD_UP || kc == NativeKeyEvent.KEYCODE_DPAD_DOWN -> {
                // With usarEnterOk the arrows are still consumed but move no focus.
                if (!usarEnterOk) moverFoco(teclaSelecionada, kc)
            }
            // With usarEnterOk, Enter always acts as the ENTER key instead of the focused key.
            kc == NativeKeyEvent.KEYCODE_ENTER || kc == NativeKeyEvent.KEYCODE_NUMPAD_ENTER || kc == NativeKeyEvent.KEYCODE_DPAD_CENTER ->
                selecionarTecla(codigo, ocupado, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, app, onAviso, onTecladoAbertoChange, if (usarEnterOk) TECLA_ENTER else teclaSelecionada.intValue)
            // Delete keys and the CORRIGIR mapping act as the DEL key.
            kc == NativeKeyEvent.KEYCODE_DEL || kc == NativeKeyEvent.KEYCODE_FORWARD_DEL ||
                kc == app.keyboard.keyFor(KeyFunction.CORRIGIR) -> selecionarTecla(codigo, ocupado, scope, consultaJob, encontrado, capaEncontrada, erro, catalogo, app, onAviso, onTecladoAbertoChange, TECLA_DEL)
            // Back and Escape only close the keyboard and still report the key as consumed.
            kc == NativeKeyEvent.KEYCODE_BACK || kc == NativeKeyEvent.KEYCODE_ESCAPE ->
                onTecladoAbertoChange(false)
            // The keyboard is closed before onConfig runs.
            kc == app.keyboard.keyFor(KeyFunction.CONFIG) -> { onTecladoAbertoChange(false); onConfig() }
            else -> return false
        }
        // Every matched branch ends here, no-op ones included, so only the else branch leaves a
        // KeyDown unconsumed.
        return true
    }
}
