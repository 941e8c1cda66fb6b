/*
 * Stand-in for the native PDF writer behind android.graphics.pdf.PdfDocument, which Robolectric
 * lacks (its natives return 0, so startPage fails with "document is closed!"). Use it with
 * @Config(shadows = [PdfDocumentStandIn::class]) and LEGACY graphics, whose Canvas records the
 * text drawn: each finished page's drawText calls become a page of a plain PDF 1.4 (Helvetica,
 * WinAnsi, same coordinates), written by writeTo. Shapes and colours are not kept.
 */
package standin.pdf

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(PdfDocument::class)
class PdfDocumentStandIn {
    @RealObject lateinit var real: PdfDocument
    private val paginas = mutableListOf<Pair<String, IntArray>>()

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        val c = Shadow.extract<ShadowLegacyCanvas>(page.canvas)
        val texto = (0 until c.textHistoryCount).joinToString("") { i ->
            val e = c.getDrawnTextEvent(i)
            val s = e.text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            "BT /F1 ${e.paint.textSize} Tf ${e.x} ${page.info.pageHeight - e.y} Td ($s) Tj ET\n"
        }
        paginas += texto to intArrayOf(page.info.pageWidth, page.info.pageHeight)
        reflector(Real::class.java, real).finishPage(page)
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        val o = ByteArrayOutputStream()
        val offs = mutableListOf<Int>()
        fun obj(corpo: String) { offs += o.size(); o.write("${offs.size} 0 obj\n$corpo\nendobj\n".toByteArray(Charsets.ISO_8859_1)) }
        o.write("%PDF-1.4\n".toByteArray())
        val kids = paginas.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [$kids] /Count ${paginas.size} >>")
        obj("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        paginas.forEachIndexed { i, (texto, tam) ->
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${tam[0]} ${tam[1]}] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + 2 * i} 0 R >>")
            obj("<< /Length ${texto.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n${texto}endstream")
        }
        val xref = o.size()
        o.write(("xref\n0 ${offs.size + 1}\n0000000000 65535 f \n" + offs.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${offs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        out.write(o.toByteArray())
    }

    @Implementation fun nativeCreateDocument(): Long = 1
    @Implementation fun nativeFinishPage(doc: Long) {}
    @Implementation fun nativeClose(doc: Long) {}

    companion object {
        /** The page's canvas takes the native id of a fresh (recording) canvas, which it releases. */
        @JvmStatic @Implementation fun nativeStartPage(doc: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long =
            Canvas().nativeCanvasWrapper
    }

    @ForType(PdfDocument::class)
    interface Real { @Direct fun finishPage(page: PdfDocument.Page) }
}
