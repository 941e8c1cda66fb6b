/*
 * Renders a full-screen "now playing" display from the app's queue and player state. The queue
 * comes from the repository, and position and duration come from the queue player. The next item
 * is derived from the queue, and both album covers are fetched asynchronously. A clock ticking
 * every 150 ms drives the animated equalizer drawn behind everything. Every size is multiplied by
 * a scale factor `s` taken from the available height. The layout has a header, a body (cover,
 * track info with progress bar, next-track panel) and a bottom bar showing the queue count and
 * credits.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.QueueEntity
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sin

/**
 * Vertical gradient that is darker at the top and bottom edges than in the middle; it is the
 * background of the whole screen.
 */
private val Fundo = Brush.verticalGradient(listOf(Color(0xFF020B22), Color(0xFF071A44), Color(0xFF020B22)))
/**
 * Gold accent for the icon, progress fill, section titles and the two large counters.
 */
private val Dourado = Color(0xFFFFC400)
private val Azul = Color(0xFF7FA6E8)
/**
 * Panel fill, always used with alpha 0.85 or 0.9 so the equalizer shows faintly through;
 * BordaPainel is the matching border and divider color.
 */
private val Painel = Color(0xFF0A1B45)
private val BordaPainel = Color(0xFF2F63C4)

/**
 * A null `current` leaves the album and title texts empty. `naFila` and `creditos` only feed the
 * bottom bar.
 */
@Composable
fun TocandoAgoraModal(
    app: TKMusicApp,
    current: QueueEntity?,
    naFila: Int,
    creditos: String,
) {
    // The initial empty list means `proxima` stays null until the first emission, so the next
    // panel briefly shows its empty message.
    val queue by app.repository.queue.collectAsState(initial = emptyList())
    // Called without an initial value, so these must be StateFlows; the values are milliseconds,
    // as formatTimeMs expects.
    val position by app.queuePlayer.position.collectAsState()
    val duration by app.queuePlayer.duration.collectAsState()

    // Recomputed only when the queue or the current id changes. It takes the first entry whose id
    // differs from the current one, not the entry after it: for queue [A, B, C], current A gives
    // B, but current B gives A. With no current item it is simply the head of the queue.
    val proxima = remember(queue, current?.id) {
        queue.firstOrNull { current == null || it.id != current.id }
    }

    // Keyed on the album name, so tracks from the same album reuse the cover without a new lookup.
    // produceState keeps its previous value while the producer restarts, so the old cover stays
    // visible until the new lookup assigns.
    val cover by produceState<String?>(initialValue = null, current?.albumName) {
        value = current?.let { app.repository.coverForAlbum(it.albumName) }
    }
    val coverProxima by produceState<String?>(initialValue = null, proxima?.albumName) {
        value = proxima?.let { app.repository.coverForAlbum(it.albumName) }
    }

    // Holds wall-clock milliseconds, refreshed every 150 ms. Each refresh recomposes this screen
    // and redraws the equalizer. The loop is cancelled at `delay` when the composable leaves
    // composition.
    val fase = remember { mutableLongStateOf(0L) }
    LaunchedEffect(Unit) {
        while (true) {
            fase.longValue = System.currentTimeMillis()
            delay(150)
        }
    }

    // The duration > 0 guard avoids dividing by zero before a track is loaded. For example, 90000
    // / 180000 gives 0.5. The clamp pins a position past the duration at 1.
    val progresso = if (duration > 0L) (position.toFloat() / duration.toFloat()).coerceIn(0f, 1f) else 0f

    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(Fundo)) {
        // Scale relative to a 540 dp tall screen: 1080 dp gives 2, 720 dp gives about 1.33, and
        // 270 dp would give 0.5 but is clamped to 0.6.
        val s = (maxHeight.value / 540f).coerceIn(0.6f, 2f)
        // Drawn before the Column, so it sits behind the content. Because padding follows height,
        // the canvas gets only 110·s − 78·s = 32·s of height. This is a band lifted by the bottom
        // bar's 72·s height plus its 6·s outer padding.
        Equalizador(fase = fase.longValue, modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .height((110f * s).dp)
            .padding(bottom = (78f * s).dp))

        // The header and bottom bar take their natural height; the body's weight(1f) claims
        // everything between them.
        Column(modifier = Modifier.fillMaxSize()) {

            // ===== Cabeçalho =====
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = (28f * s).dp, vertical = (14f * s).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "♫", color = Dourado, fontSize = (46f * s).sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width((10f * s).dp))
                Column {
                    Row {
                        Text(text = "TK", color = Color.White, fontSize = (38f * s).sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.ExtraBold)
                        Text(text = "Music", color = Dourado, fontSize = (38f * s).sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.ExtraBold)
                    }
                    Text(text = "SUA MÚSICA, A QUALQUER MOMENTO", color = Azul, fontSize = (9f * s).sp, letterSpacing = 2.sp)
                }
                // Weighted spacer pushes the slogan to the right edge of the header.
                Spacer(Modifier.weight(1f))
                Text(text = "Aqui a música\nnão para!", color = Color(0xFF4FA3FF), fontSize = (20f * s).sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
            }
            // Divider thickness is a fixed 1 dp and is not scaled.
            Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(BordaPainel.copy(alpha = 0.6f)))

            // ===== Corpo =====
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = (28f * s).dp, vertical = (18f * s).dp),
                horizontalArrangement = Arrangement.spacedBy((22f * s).dp),
            ) {
                // The square cover is 78% of the body height. The border is drawn first, then the
                // padding insets the image, and the inner 12·s clip sits inside the 16·s border
                // radius.
                CoverImage(
                    cover,
                    Modifier
                        .fillMaxHeight(0.78f)
                        .aspectRatio(1f)
                        .border((4f * s).dp, Dourado, RoundedCornerShape((16f * s).dp))
                        .padding((4f * s).dp)
                        .clip(RoundedCornerShape((12f * s).dp)),
                    512,
                    "Capa do album",
                )

                // Weight 1 gives the info column whatever width remains between the cover and the
                // fixed-width next panel.
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier.size((28f * s).dp).clip(CircleShape).background(Dourado),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(text = "▶", color = Color(0xFF071A44), fontSize = (13f * s).sp)
                        }
                        Spacer(Modifier.width((10f * s).dp))
                        Text(text = "TOCANDO AGORA", color = Dourado, fontSize = (21f * s).sp, fontWeight = FontWeight.ExtraBold, lineHeight = (26f * s).sp)
                        Spacer(Modifier.width((14f * s).dp))
                        // Weighted gold rule stretches from the title to the end of the row.
                        Box(modifier = Modifier.weight(1f).height(2.dp).background(Dourado))
                    }
                    Spacer(Modifier.height((14f * s).dp))
                    Text(text = "ÁLBUM", color = Azul, fontSize = (13f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (17f * s).sp)
                    Text(
                        text = current?.albumName ?: "",
                        color = Color.White, fontSize = (24f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (30f * s).sp,
                        maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(Modifier.height((10f * s).dp))
                    Text(text = "MÚSICA", color = Azul, fontSize = (13f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (17f * s).sp)
                    Text(
                        text = current?.title ?: "",
                        color = Color.White, fontSize = (26f * s).sp, fontWeight = FontWeight.ExtraBold, lineHeight = (33f * s).sp,
                        maxLines = 2, overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(Modifier.height((14f * s).dp))
                    // Track and fill: the fill width is the `progresso` fraction. Because the
                    // track is clipped to CircleShape, the fill's ends are rounded too.
                    Box(
                        modifier = Modifier.fillMaxWidth().height((8f * s).dp).clip(CircleShape).background(Color(0xFF1B3A7A)),
                    ) {
                        Box(modifier = Modifier.fillMaxWidth(progresso).fillMaxHeight().background(Dourado))
                    }
                    // Elapsed time on the left, total duration on the right, both as mm:ss.
                    Row(modifier = Modifier.fillMaxWidth().padding(top = (6f * s).dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(text = formatTimeMs(position), color = Color.White, fontSize = (13f * s).sp, lineHeight = (17f * s).sp)
                        Text(text = formatTimeMs(duration), color = Color.White, fontSize = (13f * s).sp, lineHeight = (17f * s).sp)
                    }
                }

                // ---- Painel PRÓXIMA MÚSICA ----
                Column(
                    modifier = Modifier
                        .width((300f * s).dp)
                        .fillMaxHeight(0.92f)
                        .clip(RoundedCornerShape((12f * s).dp))
                        .background(Painel.copy(alpha = 0.85f))
                        .border(2.dp, BordaPainel, RoundedCornerShape((12f * s).dp))
                        .padding((12f * s).dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The next-track panel is a fixed 300·s wide, 92% of the body height, with its
                    // content stacked from the top.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "▶▶", color = Color(0xFF4FA3FF), fontSize = (17f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (21f * s).sp)
                        Spacer(Modifier.width((10f * s).dp))
                        Text(text = "PRÓXIMA MÚSICA", color = Azul, fontSize = (17f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (21f * s).sp)
                    }
                    Box(modifier = Modifier.padding(top = (6f * s).dp).fillMaxWidth().height(1.dp).background(BordaPainel))
                    Spacer(Modifier.height((10f * s).dp))
                    // Null when the queue is empty or holds only the current item.
                    if (proxima == null) {
                        Text(text = "NENHUMA MÍDIA NA FILA", color = Color.White.copy(alpha = 0.7f), fontSize = (14f * s).sp, lineHeight = (18f * s).sp)
                    } else {
                        // Smaller cover, 42% of the panel width, square and centered.
                        CoverImage(
                            coverProxima,
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth(0.42f)
                                .aspectRatio(1f)
                                .border(1.dp, BordaPainel, RoundedCornerShape((8f * s).dp))
                                .clip(RoundedCornerShape((8f * s).dp)),
                            256,
                            "Capa da proxima",
                        )
                        Spacer(Modifier.height((10f * s).dp))
                        Text(text = "ÁLBUM", color = Azul, fontSize = (12f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (16f * s).sp)
                        // `proxima` is smart-cast to non-null in this branch, so no fallback text
                        // is needed.
                        Text(text = proxima.albumName, color = Color.White, fontSize = (17f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (21f * s).sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Spacer(Modifier.height((6f * s).dp))
                        Text(text = "MÚSICA", color = Azul, fontSize = (12f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (16f * s).sp)
                        Text(text = proxima.title, color = Color.White, fontSize = (17f * s).sp, fontWeight = FontWeight.Bold, lineHeight = (21f * s).sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                }
            }

            // ===== Barra inferior =====
            Row(
                modifier = Modifier.padding(horizontal = (6f * s).dp, vertical = (6f * s).dp).fillMaxWidth().height((72f * s).dp)
                    .clip(RoundedCornerShape((10f * s).dp)).background(Painel.copy(alpha = 0.9f))
                    .border(2.dp, BordaPainel, RoundedCornerShape((10f * s).dp))
                    .padding(horizontal = (40f * s).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Bottom bar: the queue count sits on the left, the credits on the right, with a
                // weighted spacer between them.
                Text(text = "☰", color = Color(0xFF4FA3FF), fontSize = (34f * s).sp)
                Spacer(Modifier.width((24f * s).dp))
                Box(modifier = Modifier.width(2.dp).height((40f * s).dp).background(BordaPainel))
                Spacer(Modifier.width((24f * s).dp))
                Text(text = "FILA:", color = Azul, fontSize = (26f * s).sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width((10f * s).dp))
                // Pads to at least two characters: 3 shows "03", 12 shows "12", 120 shows "120".
                Text(text = naFila.toString().padStart(2, '0'), color = Dourado, fontSize = (44f * s).sp, fontWeight = FontWeight.ExtraBold)
                Spacer(Modifier.width((12f * s).dp))
                Text(text = "MÍDIAS", color = Azul, fontSize = (26f * s).sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                Box(modifier = Modifier.width(2.dp).height((40f * s).dp).background(BordaPainel))
                Spacer(Modifier.width((24f * s).dp))
                Text(text = "●", color = Dourado, fontSize = (34f * s).sp)
                Spacer(Modifier.width((24f * s).dp))
                Text(text = "CRÉDITOS:", color = Azul, fontSize = (26f * s).sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width((10f * s).dp))
                // Credits are shown exactly as passed in, with no formatting.
                Text(text = creditos, color = Dourado, fontSize = (44f * s).sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}

/**
 * Stateless; it redraws whenever the `fase` passed in changes, which happens every 150 ms.
 */
@Composable
private fun Equalizador(fase: Long, modifier: Modifier) {
    Canvas(modifier = modifier) {
        val nCols = 48
        // The width is split into 48 equal columns, each holding one bar.
        val colW = size.width / nCols
        // t advances by 1 every 400 ms, so each 150 ms tick moves it by 0.375.
        val t = fase / 400.0
        for (i in 0 until nCols) {
            // The absolute product of two sines lies in [0, 1], so v lies in [0.25, 1] and a bar
            // never shrinks below a quarter of the height. The index term gives each column its
            // own phase.
            val v = 0.25 + 0.75 * abs(
                sin(0.55 * i + t) * sin(0.7 * t + i * 0.21)
            )
            // Bars grow upward from the bottom edge of the canvas.
            val barH = size.height * v.toFloat()
            // Columns 2, 7, 12 and so on (index mod 5 equal to 2) use the alternate color.
            val cor = if (i % 5 == 2) Color(0xFF7B3FD0) else Color(0xFF2F6BE0)
            drawRect(
                color = cor.copy(alpha = 0.55f),
                topLeft = Offset(i * colW + colW * 0.15f, size.height - barH),
                size = Size(colW * 0.7f, barH),
            )
        }
    }
}

/**
 * Converts milliseconds to mm:ss, truncating partial seconds. For example, 125400 ms gives 125 s
 * and "02:05". Minutes never roll into hours, so 3725000 ms gives "62:05". A negative input is
 * clamped to "00:00". Locale.ROOT keeps ASCII digits whatever the device locale is.
 */
private fun formatTimeMs(ms: Long): String {
    val total = (ms / 1000L).coerceAtLeast(0L)
    val min = total / 60L
    val sec = total % 60L
    return String.format(Locale.ROOT, "%02d:%02d", min, sec)
}
