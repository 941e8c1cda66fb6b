/*
 * Shows a full-screen password prompt that guards entry to the settings and can be driven by touch
 * or by a D-pad remote or keyboard. A single selectedIdx (0 field, 1 OK, 2 Cancel) acts as the
 * shared cursor. The backdrop's key handler moves it, the buttons read it to show selection, and
 * an effect keyed on it moves focus and the soft keyboard. confirmar compares the typed text with
 * app.settings.senhaConfig and either calls onConfirm or clears the field and returns to it.
 * Edits, fresh key presses, focus changes and taps inside the card rewrite lastInteraction, which
 * restarts a 30-second timer that calls onClose.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import kotlinx.coroutines.delay

/**
 * The composable never hides itself. It only reports through onConfirm and onClose, so it stays
 * composed until the caller stops composing it.
 */
@Composable
fun SenhaConfigModal(
    app: TKMusicApp,
    onConfirm: () -> Unit,
    onClose: () -> Unit
) {
    val ctx = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the effects, confirmar and the
    // text field all refer to the same object.
    val focusRequester = remember { FocusRequester() }

    // TextFieldValue holds the text and its selection, and the field starts empty.
    var campo by remember { mutableStateOf(TextFieldValue("")) }
    var selectedIdx by remember { mutableIntStateOf(0) } // 0=entrada, 1=OK, 2=Cancelar
    // The timestamp is only used as an effect key, so what matters is that each interaction
    // changes it.
    var lastInteraction by remember { mutableLongStateOf(System.currentTimeMillis()) }
    val tela = rememberEscalaTela()

    /** Valida senha e entra nas configs. */
    fun confirmar() {
        val t = campo.text
        val senha = app.settings.senhaConfig
        // A blank stored password never matches, so with no password configured every entry is
        // rejected, even an empty one. Otherwise the comparison is an exact, case-sensitive string
        // match.
        if (senha.isNotBlank() && t == senha) {
            onConfirm()
        } else {
            Toast.makeText(ctx, "SENHA INCORRETA!", Toast.LENGTH_LONG).show()
            campo = TextFieldValue("")
            // If selectedIdx was already 0, the selectedIdx effect will not rerun, which is why
            // focus and the keyboard are also requested directly below.
            selectedIdx = 0                         // volta cursor para o campo
            lastInteraction = System.currentTimeMillis()
            // requestFocus throws when the requester is not yet attached to a node, and
            // runCatching discards that failure.
            runCatching { focusRequester.requestFocus() }
            keyboard?.show()
        }
    }

    // Auto-fecha a modal por inatividade de 30 s
    LaunchedEffect(lastInteraction) {
        // Each new lastInteraction cancels the pending delay and starts a fresh one. For example,
        // a key press at 10 s and nothing after it closes the modal at 40 s.
        delay(30_000)
        onClose()
    }

    // Foca o campo por alguns frames seguidos e então abre o teclado
    LaunchedEffect(Unit) {
        // During the first frames the field may not be attached yet, so focus is retried once per
        // frame for 20 frames. The keyboard is shown only after those attempts.
        repeat(20) {
            runCatching { focusRequester.requestFocus() }
            withFrameNanos { }
        }
        keyboard?.show()
    }

    // Quando cursor volta pro campo (UP a partir dos botões), religa o teclado
    LaunchedEffect(selectedIdx) {
        // This also runs on first composition with 0, so it overlaps with the startup focus loop
        // above.
        if (selectedIdx == 0) {
            runCatching { focusRequester.requestFocus() }
            keyboard?.show()
        } else {
            keyboard?.hide()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .pointerInput(Unit) {
                // A tap on the dimmed area outside the card closes the modal.
                detectTapGestures(onTap = { onClose() })
            }
            .focusable()
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Auto-repeat events from a held key are passed on untouched. Holding DOWN
                // therefore moves only one step and does not refresh the timer.
                if (event.nativeKeyEvent.repeatCount > 0) return@onPreviewKeyEvent false

                // Every fresh key-down counts as activity, including keys that end up unhandled.
                lastInteraction = System.currentTimeMillis()

                when (event.key) {
                    // DOWN: campo → OK → Cancelar; de Cancelar volta para OK
                    Key.DirectionDown -> {
                        // Starting from the field, DOWN presses give 1, 2, 1, 2… and never wrap
                        // back to the field.
                        selectedIdx = when (selectedIdx) {
                            0    -> 1
                            1    -> 2
                            else -> 1
                        }
                        true
                    }
                    // UP: Cancelar → OK → campo
                    Key.DirectionUp -> {
                        // UP on the field stays at 0, so the field is the top of the cycle.
                        selectedIdx = when (selectedIdx) {
                            2    -> 1
                            1    -> 0
                            else -> 0
                        }
                        true
                    }
                    // LEFT/RIGHT: alterna entre OK e Cancelar
                    Key.DirectionLeft, Key.DirectionRight -> {
                        // On the field, LEFT and RIGHT return false so the event reaches the text
                        // field, for example to move its text cursor.
                        selectedIdx = when (selectedIdx) {
                            1    -> 2
                            2    -> 1
                            else -> return@onPreviewKeyEvent false
                        }
                        true
                    }
                    // ENTER no campo (idx=0) ou em OK (idx=1) → confirma
                    // ENTER em Cancelar (idx=2) → fecha
                    Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                        when (selectedIdx) {
                            // Enter on the field is consumed here and confirms directly, just as
                            // OK does.
                            0, 1 -> confirmar()
                            2    -> onClose()
                        }
                        true
                    }
                    // BACK do controle → fecha modal
                    Key.Back -> {
                        // Back closes no matter what is selected, and returning true stops it from
                        // reaching other handlers.
                        onClose()
                        true
                    }
                    else -> false
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The card takes 90% of the width, capped by tela.w(600f).
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = tela.w(600f))
                .pointerInput(Unit) {
                    // Tapping inside the card only refreshes the timer. The tap is consumed here,
                    // so the backdrop's tap-to-close does not fire.
                    detectTapGestures(onTap = { lastInteraction = System.currentTimeMillis() })
                },
            shape = RoundedCornerShape(16.dp),
            color = Color(0xE61E1E1E),
            border = BorderStroke(2.dp, Color(0xFFFF9800))
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "ACESSO ÀS CONFIGURAÇÕES",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    "DIGITE A SENHA PARA ENTRAR",
                    color = Color.White.copy(alpha = 0.75f),
                    style = MaterialTheme.typography.bodyMedium
                )

                // Campo de senha; foco e teclado controlados pelo focusRequester
                OutlinedTextField(
                    value = campo,
                    onValueChange = {
                        campo = it
                        lastInteraction = System.currentTimeMillis()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { lastInteraction = System.currentTimeMillis() },
                    placeholder = { Text("SENHA") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedContainerColor = Color(0x33FFFFFF),
                        unfocusedContainerColor = Color(0x26FFFFFF),
                        cursorColor = Color.White,
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.White.copy(alpha = 0.8f)
                    )
                )

                // Botões OK e CANCELAR
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Touch runs the same confirmar as Enter. A click does not change selectedIdx;
                    // selected only mirrors the D-pad cursor.
                    BrowseModalButton(
                        text = "OK",
                        onClick = { confirmar() },
                        selected = selectedIdx == 1,
                        modifier = Modifier.weight(1f)
                    )
                    // CANCELAR calls onClose directly, the same as Back or Enter on index 2.
                    BrowseModalButton(
                        text = "CANCELAR",
                        onClick = { onClose() },
                        selected = selectedIdx == 2,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
