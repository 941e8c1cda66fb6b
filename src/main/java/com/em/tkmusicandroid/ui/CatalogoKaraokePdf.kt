/*
 * Renders a karaoke catalog into a PDF of 595 by 842 point pages written to the given stream: a
 * cover, one or more artist index pages, then two-column listing pages. generate turns the
 * entities into print tracks and builds a flat list of heading and song lines in the chosen order.
 * It paginates that list before drawing anything, so the index, although printed first, can show
 * the page where each artist first appears. Pages are started and finished one at a time in
 * ascending number, and text Paints are cached in a shared map keyed by color, size and weight.
 */
package com.em.tkmusicandroid.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import com.em.tkmusicandroid.data.CatalogoKaraokeEntity
import com.em.tkmusicandroid.data.KaraokeNomeParser
import java.io.OutputStream
import java.text.Collator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object CatalogoKaraokePdf {
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val LEFT = 38f
    private const val RIGHT = 38f
    private const val CONTENT_TOP = 58f
    private const val CONTENT_BOTTOM = 796f
    private const val COLUMN_GAP = 24f
    private const val INDEX_ROWS_PER_COLUMN = 52

    fun generate(
        source: List<CatalogoKaraokeEntity>,
        ordenacao: CatalogoKaraokeOrdenacao,
        output: OutputStream,
        onProgress: (processadas: Int, total: Int) -> Unit = { _, _ -> }
    ): CatalogoKaraokePdfResultado {
        // An empty catalog throws IllegalArgumentException before any PdfDocument is created.
        require(source.isNotEmpty()) { "O catálogo de karaokê está vazio." }

        val locale = Locale.forLanguageTag("pt-BR")
        // PRIMARY strength ignores case and accents, so "Ávila" and "avila" compare equal under
        // the collator alone.
        val collator = Collator.getInstance(locale).apply { strength = Collator.PRIMARY }
        val tracks = source.map { m ->
            PrintTrack(
                codigo = m.codigo,
                artista = m.artista.trim().ifBlank { "ARTISTA NÃO INFORMADO" },
                musica = m.titulo.trim().ifBlank { m.nomeArquivo.substringBeforeLast('.', m.nomeArquivo).trim().ifBlank { "TÍTULO NÃO INFORMADO" } },
            )
        }

        val artistComparator: Comparator<String> = Comparator { a, b ->
            val primary = collator.compare(a, b)
            // Collator ties fall back to a lowercase comparison, then a case-sensitive one, so
            // distinct strings never compare equal and toSortedMap keeps artists that differ only
            // by accent or case apart.
            if (primary != 0) primary else a.lowercase(Locale.ROOT).compareTo(b.lowercase(Locale.ROOT)).let { if (it != 0) it else a.compareTo(b) }
        }

        val orderedArtists = tracks.map { it.artista }.distinct().sortedWith(artistComparator)
        // Each index page holds two columns of artists
        val indexPages = (orderedArtists.size + INDEX_ROWS_PER_COLUMN * 2 - 1) / (INDEX_ROWS_PER_COLUMN * 2)
        // Page 1 is the cover and the index fills pages 2 to 1 + indexPages, so with one index
        // page the listing starts on page 3.
        val firstListPage = 2 + indexPages

        val lines = makeLines(tracks, ordenacao, collator, artistComparator)
        val artistPages = mutableMapOf<String, Int>()
        // paginate fills artistPages as a side effect, so it has to run before drawIndex reads the
        // map.
        val pages = paginate(lines, firstListPage, artistPages)
        // Formatted once so every page shows the same timestamp.
        val generatedAt = SimpleDateFormat("dd/MM/yyyy HH:mm", locale).format(Date())

        val pdf = PdfDocument()
        try {
            drawCover(pdf, generatedAt)
            drawIndex(pdf, orderedArtists, artistPages, indexPages, generatedAt, artistComparator)
            pages.forEachIndexed { index, page ->
                drawListPage(pdf, page, firstListPage + index, generatedAt)
                // Progress counts listing pages only; the cover and index are already drawn by
                // this point.
                onProgress(index + 1, pages.size)
            }
            pdf.writeTo(output)
            output.flush()
            // The page count covers the cover, index and listing pages.
            return CatalogoKaraokePdfResultado(tracks.size, pdf.pages.size)
        } finally {
            // The document is closed even if drawing or writing throws.
            pdf.close()
        }
    }

    private data class PrintTrack(val codigo: Long, val artista: String, val musica: String)

    /**
     * Headings (an artist or a first letter) take 20 points and songs 14; paginate and
     * drawListPage both step by these heights, so their layouts match.
     */
    private data class Line(val text: String, val artist: String? = null, val group: Boolean = false) {
        val height: Float
            get() = if (group) 20f else 14f
    }

    /**
     * Index 0 is the left column and index 1 the right one.
     */
    private data class PageLayout(val columns: Array<MutableList<Line>> = arrayOf(mutableListOf(), mutableListOf()))

    private fun makeLines(
        tracks: List<PrintTrack>,
        ordenacao: CatalogoKaraokeOrdenacao,
        collator: Collator,
        artistComparator: Comparator<String>
    ): List<Line> {
        /**
         * Extra capacity leaves room for the heading lines added between songs.
         */
        val out = ArrayList<Line>(tracks.size + tracks.size / 8)
        if (ordenacao == CatalogoKaraokeOrdenacao.ARTISTA_MUSICA) {
            tracks.groupBy { it.artista }
                .toSortedMap(artistComparator)
                .forEach { (artist, items) ->
                    out += Line(artist, group = true)
                    // Inside an artist, songs sort by title under the collator, then by code.
                    val musicComparator = compareBy<PrintTrack, String>(collator) { it.musica }.thenBy { it.codigo }
                    items.sortedWith(musicComparator).forEach { item ->
                        out += Line(
                            "${KaraokeNomeParser.formatar(item.codigo)}   ${item.musica}",
                            artist = artist,
                        )
                    }
                }
        } else {
            val musicComparator = compareBy<PrintTrack, String>(collator) { it.musica }
                .thenBy(artistComparator) { it.artista }
                .thenBy { it.codigo }
            var currentLetter: String? = null
            tracks.sortedWith(musicComparator).forEach { item ->
                val letter = item.musica.firstOrNull()?.uppercaseChar()?.toString() ?: "#"
                // On the first song currentLetter is null, the let yields null and a heading is
                // added; after that, a letter equal under PRIMARY strength (such as "É" after "E")
                // adds no new heading.
                if (currentLetter?.let { collator.compare(letter, it) } != 0) {
                    out += Line(letter, group = true)
                    currentLetter = letter
                }
                out += Line(
                    "${KaraokeNomeParser.formatar(item.codigo)}   ${item.musica} — ${item.artista}",
                    artist = item.artista,
                )
            }
        }
        return out
    }

    // Fills the left column, then the right one, before starting a new page
    private fun paginate(lines: List<Line>, firstListPage: Int, artistPages: MutableMap<String, Int>): List<PageLayout> {
        val pages = mutableListOf(PageLayout())
        var column = 0
        var y = CONTENT_TOP
        lines.forEach { line ->
            if (y + line.height > CONTENT_BOTTOM) {
                if (column == 0) {
                    column = 1
                    y = CONTENT_TOP
                } else {
                    pages += PageLayout()
                    column = 0
                    y = CONTENT_TOP
                }
            }
            pages.last().columns[column].add(line)
            // Headings are skipped and putIfAbsent keeps the earliest page, so the index shows
            // where an artist's first song lands.
            if (!line.group && line.artist != null) {
                artistPages.putIfAbsent(line.artist, firstListPage + pages.lastIndex)
            }
            y += line.height
        }
        return pages
    }

    private fun drawCover(pdf: PdfDocument, generatedAt: String) {
        // The cover is always page 1.
        val page = pdf.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, 1).create())
        val c = page.canvas
        c.drawColor(Color.WHITE)
        // The accent paint fills the top bar and the short underline; its size argument is a text
        // size and does not affect the rectangles.
        val accent = paint(0xFFE65100.toInt(), 3f, true)
        c.drawRect(0f, 0f, PAGE_WIDTH.toFloat(), 20f, accent)
        drawText(c, "TKMusic", 64f, 300f, 36f, 0xFF00695C.toInt(), bold = true)
        drawText(c, "CATÁLOGO DE KARAOKÊ", 64f, 360f, 25f, 0xFF172B4D.toInt(), bold = true)
        c.drawRect(64f, 380f, 260f, 384f, accent)
        drawText(c, "Atualizado em $generatedAt", 64f, 420f, 13f, 0xFF455A64.toInt())
        drawFooter(c, 1, generatedAt)
        pdf.finishPage(page)
    }

    private fun drawIndex(
        pdf: PdfDocument,
        artists: List<String>,
        artistPages: Map<String, Int>,
        indexPages: Int,
        generatedAt: String,
        comparator: Comparator<String>
    ) {
        val orderedArtists = artists.sortedWith(comparator)
        repeat(indexPages) { indexPage ->
            val pageNumber = 2 + indexPage
            val page = pdf.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
            val c = page.canvas
            drawHeader(c, generatedAt)
            drawText(c, "ÍNDICE DE ARTISTAS", LEFT, 52f, 15f, 0xFF00695C.toInt(), bold = true)
            // Each index page takes 104 artists, so the second page starts at artist 104.
            val start = indexPage * INDEX_ROWS_PER_COLUMN * 2
            repeat(2) { column ->
                val colStart = start + column * INDEX_ROWS_PER_COLUMN
                val colEnd = minOf(colStart + INDEX_ROWS_PER_COLUMN, orderedArtists.size)
                val x = columnX(column)
                // Clamping colStart to colEnd keeps subList valid: with 60 artists the right
                // column covers 52 to 60, and with 40 it becomes the empty subList(40, 40).
                orderedArtists.subList(minOf(colStart, colEnd), colEnd).forEachIndexed { i, artist ->
                    val y = 78f + i * 13.5f
                    drawText(c, ellipsize(artist, 205f, 8.5f), x, y, 8.5f, 0xFF263238.toInt())
                    // A dash is printed when no listing page was recorded for the artist.
                    val pageNumberText = artistPages[artist]?.toString() ?: "—"
                    drawText(c, pageNumberText, x + columnWidth() - 28f, y, 8.5f, 0xFF00695C.toInt(), bold = true)
                }
            }
            drawFooter(c, pageNumber, generatedAt)
            pdf.finishPage(page)
        }
    }

    private fun drawListPage(pdf: PdfDocument, pageLayout: PageLayout, pageNumber: Int, generatedAt: String) {
        val page = pdf.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
        val c = page.canvas
        drawHeader(c, generatedAt)
        pageLayout.columns.forEachIndexed { columnIndex, lines ->
            val x = columnX(columnIndex)
            // Starts at the same CONTENT_TOP that paginate used, so each line lands where its
            // column was measured.
            var y = CONTENT_TOP
            lines.forEach { line ->
                if (line.group) {
                    val bg = paint(0xFFE8F3F2.toInt(), 1f)
                    // The rounded box runs from 11 points above the baseline to 5 below, behind
                    // the heading text.
                    c.drawRoundRect(x, y - 11f, x + columnWidth(), y + 5f, 3f, 3f, bg)
                    drawText(c, ellipsize(line.text, columnWidth() - 8f, 10f, bold = true), x + 4f, y + 1f, 10f, 0xFF00695C.toInt(), bold = true)
                } else {
                    drawText(c, ellipsize(line.text, columnWidth() - 5f, 8.2f), x + 2f, y, 8.2f, 0xFF263238.toInt())
                }
                y += line.height
            }
        }
        drawFooter(c, pageNumber, generatedAt)
        pdf.finishPage(page)
    }

    private fun drawHeader(c: Canvas, generatedAt: String) {
        drawText(c, "TKMusic — Catálogo de Karaokê", LEFT, 28f, 9f, 0xFF455A64.toInt(), bold = true)
        drawText(c, "Atualizado em $generatedAt", 415f, 28f, 8f, 0xFF607D8B.toInt())
        // The header rule at y = 38 sits above CONTENT_TOP (58), so listing text never crosses it.
        c.drawLine(LEFT, 38f, PAGE_WIDTH - RIGHT, 38f, paint(0xFFB0BEC5.toInt(), 0.7f))
    }

    private fun drawFooter(c: Canvas, pageNumber: Int, generatedAt: String) {
        // The footer rule sits at 842 − 30 = 812, below CONTENT_BOTTOM (796).
        c.drawLine(LEFT, PAGE_HEIGHT - 30f, PAGE_WIDTH - RIGHT, PAGE_HEIGHT - 30f, paint(0xFFCFD8DC.toInt(), 0.7f))
        drawText(c, "TKMusic · $generatedAt", LEFT, PAGE_HEIGHT - 15f, 7.5f, 0xFF607D8B.toInt())
        drawText(c, "Página $pageNumber", 501f, PAGE_HEIGHT - 15f, 7.5f, 0xFF607D8B.toInt())
    }

    /**
     * (595 − 38 − 38 − 24) / 2 = 247.5 points; columnX(1) is 38 + 247.5 + 24 = 309.5.
     */
    private fun columnWidth(): Float = (PAGE_WIDTH - LEFT - RIGHT - COLUMN_GAP) / 2f
    private fun columnX(index: Int): Float = LEFT + index * (columnWidth() + COLUMN_GAP)

    private data class PaintKey(val color: Int, val size: Float, val bold: Boolean)
    /**
     * The cache is shared by every call, and computeIfAbsent builds each Paint once per color,
     * size and weight.
     */
    private val paints = ConcurrentHashMap<PaintKey, Paint>()

    private fun paint(color: Int, size: Float = 1f, bold: Boolean = false): Paint =
        paints.computeIfAbsent(PaintKey(color, size, bold)) {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                textSize = size
                typeface = Typeface.create("sans-serif", if (bold) Typeface.BOLD else Typeface.NORMAL)
            }
        }

    private fun drawText(c: Canvas, text: String, x: Float, y: Float, size: Float, color: Int, bold: Boolean = false) {
        c.drawText(text, x, y, paint(color, size, bold))
    }

    private fun ellipsize(text: String, width: Float, size: Float, bold: Boolean = false): String {
        // Black is used only for measuring; color does not change text width, while size and
        // weight do.
        val p = paint(Color.BLACK, size, bold)
        if (p.measureText(text) <= width) return text
        var end = text.length
        // Characters are dropped from the end one at a time until the text plus "…" fits; if
        // nothing fits, only "…" is returned.
        while (end > 0 && p.measureText(text.substring(0, end) + "…") > width) end--
        return text.substring(0, end) + "…"
    }
}
