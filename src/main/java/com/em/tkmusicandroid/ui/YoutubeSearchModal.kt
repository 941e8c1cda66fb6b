/*
 * Shows a full-screen modal that collects a search term and either passes it to onSearch or
 * dismisses through onClose. One index, selected (0 field, 1 search button, 2 close button),
 * decides which button is highlighted and whether the soft keyboard is shown. The arrow keys
 * change that index in the root box's preview key handler. Key presses, taps, text edits and focus
 * changes update ultimaInteracao, which restarts a 60-second timer that closes the modal.
 * Submitting trims the text and rejects terms under 3 characters with a toast, sending focus back
 * to the field.
 */
package com.em.tkmusicandroid.ui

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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import kotlinx.coroutines.delay
import androidx.compose.runtime.withFrameNanos

@Composable
fun YoutubeSearchModal(app: TKMusicApp, onSearch: (String) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current

    val focusRoot = remember { FocusRequester() }
    val textoFocus = remember { FocusRequester() }

    val keyboard = LocalSoftwareKeyboardController.current

    // Starts empty with the cursor at offset 0; TextFieldValue keeps the selection along with the
    // text across recompositions.
    val texto = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    val selected = remember { mutableIntStateOf(0) } // 0 = campo, 1 = pesquisar, 2 = fechar

    // This timestamp is used as the key of the timeout effect, so each update cancels the pending
    // delay and starts it again.
    val ultimaInteracao = remember { mutableLongStateOf(System.currentTimeMillis()) }

    val marcarInteracao = {
        ultimaInteracao.longValue = System.currentTimeMillis()
    }

    val tela = rememberEscalaTela()

    // Trims before checking, so "  ab " becomes "ab" (length 2) and is rejected, while " abc "
    // reaches onSearch as "abc".
    val confirmar = {
        val termo = texto.value.text.trim()

        if (termo.length < 3) {
            Toast.makeText(
                context,
                "Digite pelo menos 3 letras para pesquisar.",
                Toast.LENGTH_SHORT
            ).show()

            // If selected is already 0, the selected-keyed effect does not run again, so focus and
            // keyboard are requested directly here as well.
            selected.intValue = 0
            marcarInteracao()
            // requestFocus throws when the requester is not yet attached to a node; runCatching
            // swallows that instead of crashing.
            runCatching { textoFocus.requestFocus() }
            keyboard?.show()
        } else {
            onSearch(termo)
        }
    }

    // Fecha sozinho após 60 s sem interação.
    LaunchedEffect(ultimaInteracao.longValue) {
        // Setting ultimaInteracao again during this delay cancels this coroutine before onClose
        // runs.
        delay(60_000)
        onClose()
    }

    LaunchedEffect(Unit) {
        // Requests focus once per frame for 20 frames, since early attempts can fail before the
        // text field is attached; a later success leaves focus in place.
        repeat(20) {
            runCatching {
                textoFocus.requestFocus()
            }

            withFrameNanos { }
        }

        // Pede o teclado.
        keyboard?.show()
    }

    // Quando entrar no campo, abre o teclado.
    // Quando sair do campo, fecha o teclado.
    LaunchedEffect(selected.intValue) {
        // This also runs on first composition, since selected starts at 0, overlapping the retry
        // loop above.
        if (selected.intValue == 0) {
            runCatching {
                textoFocus.requestFocus()
            }
            keyboard?.show()
        } else {
            keyboard?.hide()
        }
    }

    // Fundo escuro cobre a tela inteira; toque no fundo fecha o modal.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .pointerInput(Unit) {
                detectTapGestures {
                    onClose()
                }
            }
            .focusRequester(focusRoot)
            .focusable()
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) {
                    return@onPreviewKeyEvent false
                }

                // Ignores auto-repeat, so holding a direction moves the selection one step only.
                if (event.nativeKeyEvent.repeatCount > 0) {
                    return@onPreviewKeyEvent false
                }

                // This runs for any non-repeat key down, including keys that fall through to the
                // text field, so typing keeps the modal open.
                marcarInteracao()

                when (event.key) {
                    Key.DirectionDown -> {
                        // Down goes 0→1→2 and then wraps 2→1, never returning to the field; only
                        // Up does that.
                        selected.intValue = when (selected.intValue) {
                            0 -> 1
                            1 -> 2
                            else -> 1
                        }
                        true
                    }

                    Key.DirectionUp -> {
                        // Returning to 0 makes the selected effect refocus the field and show the
                        // keyboard.
                        selected.intValue = 0
                        true
                    }

                    Key.DirectionLeft,
                    Key.DirectionRight -> {
                        // On the field this returns false, so left and right still move the text
                        // cursor; on the buttons they toggle between 1 and 2.
                        selected.intValue = when (selected.intValue) {
                            1 -> 2
                            2 -> 1
                            else -> return@onPreviewKeyEvent false
                        }
                        true
                    }

                    Key.Enter,
                    Key.NumPadEnter,
                    Key.DirectionCenter -> {
                        // Enter or center on the field submits at once, the same as on the search
                        // button; on the close button it dismisses.
                        when (selected.intValue) {
                            0 -> {
                                confirmar()
                            }

                            1 -> {
                                confirmar()
                            }

                            2 -> {
                                onClose()
                            }
                        }
                        true
                    }

                    Key.Back -> {
                        // Back is consumed here, so it closes the modal without reaching any outer
                        // back handling.
                        onClose()
                        true
                    }

                    else -> false
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // Janelinha central.
        // Clique nela atualiza o timeout.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = tela.w(600f))
                .pointerInput(Unit) {
                    // Taps inside the window only refresh the timeout; they do not call onClose.
                    detectTapGestures {
                        marcarInteracao()
                    }
                },
            shape = RoundedCornerShape(16.dp),
            color = Color(0xE61E1E1E),
            border = BorderStroke(2.dp, Color(0xFFFF9800))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "PESQUISAR NO YOUTUBE",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )

                OutlinedTextField(
                    value = texto.value,
                    onValueChange = {
                        texto.value = it
                        marcarInteracao()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(textoFocus)
                        .onFocusChanged {
                            // Fires on both gaining and losing focus, so focus moves caused by the
                            // D-pad count as interaction.
                            marcarInteracao()
                        },
                    placeholder = {
                        Text("Digite sua pesquisa")
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            selected.intValue = 1
                            keyboard?.hide()
                            marcarInteracao()
                        }
                    ),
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

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A touch click submits whatever the current selection is, passing through the
                    // same length check as the key path.
                    BrowseModalButton(
                        text = "PESQUISAR",
                        selected = selected.intValue == 1,
                        modifier = Modifier.weight(1f),
                        onClick = {
                            confirmar()
                        }
                    )

                    BrowseModalButton(
                        text = "FECHAR",
                        selected = selected.intValue == 2,
                        modifier = Modifier.weight(1f),
                        onClick = {
                            onClose()
                        }
                    )
                }
            }
        }
    }
}
