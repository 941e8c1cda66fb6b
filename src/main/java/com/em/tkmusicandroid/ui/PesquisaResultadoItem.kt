/*
 * Renders one row of the search results as a callable object: invoke(index) reads the track at
 * that index and draws a focusable, clickable row with an icon and the uppercased title, followed
 * by a faint divider. Focus requesters are kept in a caller-owned map keyed by track id, so a row
 * gets the same requester on every recomposition. Focus changes go to a listener that writes sel
 * and lastInteraction, and a click passes the track to enqueue. The white border marks the row
 * whose id matches focado, which can differ from the row that holds Compose focus.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.data.TrackEntity
import java.util.Locale

internal class PesquisaResultadoItem(
    private val items: List<TrackEntity>,
    private val focado: TrackEntity?,
    private val requesters: MutableMap<Long, FocusRequester>,
    private val results: List<TrackEntity>,
    private val enqueue: (TrackEntity) -> Unit,
    private val sel: MutableIntState,
    private val lastInteraction: MutableLongState,
    private val escala: EscalaTela
) {
    @Composable
    operator fun invoke(index: Int) {
        // Throws if index is outside items, so the caller must pass only indices from that list.
        val f = items[index]
        // A null focado gives null here, so no row is highlighted.
        val focused = focado?.id == f.id

        Row(
            Modifier
                .fillMaxWidth()
                .focusRequester(requesters.getOrPut(f.id) { FocusRequester() })
                // Keeps the 1-based selection (0 = close) in sync with the focused result
                .onFocusChanged(remember(results, f) { ResultadoFocusListener(results, f, sel, lastInteraction) })
                .then(
                    if (focused)
                        Modifier.border(2.dp, Color.White, RoundedCornerShape(8.dp))
                    else Modifier
                )
                .clickable(onClick = remember(enqueue, f) { ResultadoEnqueueAction(enqueue, f) })
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = trackIcon(f)),
                contentDescription = trackKind(f),
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(12.dp))
            // Locale.ROOT keeps the uppercasing the same whatever the device language is, for
            // example with the Turkish dotted i.
            Text(
                text = f.title.uppercase(Locale.ROOT),
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = escala.s(11f)
                )
            )
        }
        HorizontalDivider(color = Color.White.copy(alpha = 0.15f))
    }
}
