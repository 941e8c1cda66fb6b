/*
 * Scales sizes by screen height against a 720 dp baseline, clamped to 0.7–2.0; s and w sizes use a
 * factor floored at 1, while d sizes use the raw factor.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

private const val ALTURA_BASELINE = 720f
private const val ESCALA_MINIMA = 0.7f
private const val ESCALA_MAXIMA = 2.0f

class EscalaTela(val escala: Float) {
    // A escala de fonte nunca reduz abaixo do tamanho original.
    val escalaFonte: Float = escala.coerceAtLeast(1f)

    fun s(v: Float): TextUnit = (v * escalaFonte).sp
    fun d(v: Float): Dp = (v * escala).dp
    fun w(v: Float): Dp = (v * escalaFonte).dp
}

/**
 * For example, 540 dp gives 0.75, so d(100) is 75 dp but s(100) stays 100 sp; 1800 dp gives 2.5,
 * which is clamped to 2.0.
 */
fun escalaPara(altura: Dp): Float =
    (altura.value / ALTURA_BASELINE).coerceIn(ESCALA_MINIMA, ESCALA_MAXIMA)

@Composable
fun rememberEscalaTela(): EscalaTela {
    val config = LocalConfiguration.current
    // Keyed on screenHeightDp, so a new EscalaTela is built only when the height changes.
    return remember(config.screenHeightDp) {
        EscalaTela(escalaPara(config.screenHeightDp.dp))
    }
}
