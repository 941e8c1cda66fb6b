/*
 * Draws a one-page sales report onto a PdfDocument and returns the encoded bytes. gerar sets up
 * three paints for the title, the labels and the values, writes the header lines at fixed
 * coordinates, then writes six label/value rows. Amounts arrive in cents and are formatted by
 * moeda. The document is closed in finally whether drawing or writing succeeds or throws.
 */
package com.em.tkmusicandroid.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import com.em.tkmusicandroid.data.RecolhimentoRelatorio
import java.io.ByteArrayOutputStream
import java.text.NumberFormat
import java.util.Locale

object RecolhimentoPdf {
    fun gerar(relatorio: RecolhimentoRelatorio): ByteArray {
        val pdf = PdfDocument()
        try {
            // 595 by 842 points is A4 at 72 points per inch; this is page number 1.
            val page = pdf.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
            val canvas: Canvas = page.canvas
            val titulo = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.rgb(230, 81, 0)
                textSize = 24f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            val rotulo = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.DKGRAY
                textSize = 13f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            val valor = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = 15f
            }
            canvas.drawText("RELATÓRIO DE VENDAS", 40f, 58f, titulo)
            canvas.drawText("Estabelecimento: ${relatorio.estabelecimento}", 40f, 112f, rotulo)
            canvas.drawText("Data: ${relatorio.dataExibicao}    Hora: ${relatorio.hora}", 40f, 138f, valor)
            canvas.drawText("ID: ${relatorio.id}", 40f, 164f, valor)

            val linhas = listOf(
                "CRÉDITOS VENDIDOS" to relatorio.creditosVendidos.toString(),
                "VENDAS NORMAIS" to moeda(relatorio.vendasNormalCentavos),
                "VENDAS PIX" to moeda(relatorio.vendasPixCentavos),
                "TOTAL" to moeda(relatorio.totalCentavos),
                "COMISSÃO - ${relatorio.comissaoPercentual}%" to moeda(relatorio.comissaoCentavos),
                "VALOR DA EMPRESA" to moeda(relatorio.valorEmpresaCentavos)
            )
            // Rows are 42 points apart, so the six baselines fall at 230, 272, 314, 356, 398 and
            // 440.
            var y = 230f
            linhas.forEach { (rotuloTexto, valorTexto) ->
                canvas.drawText(rotuloTexto, 40f, y, rotulo)
                // Values start at x 410, lining up in one column to the right of the labels.
                canvas.drawText(valorTexto, 410f, y, valor)
                y += 42f
            }
            pdf.finishPage(page)
            // writeTo must run before close in finally, which releases the document.
            return ByteArrayOutputStream().also { pdf.writeTo(it) }.toByteArray()
        } finally {
            pdf.close()
        }
    }

    private fun moeda(centavos: Long): String {
        // Divides by 100.0 to turn cents into reais, so 123456 becomes 1234.56 and prints in the
        // Brazilian style, such as R$ 1.234,56.
        return NumberFormat.getCurrencyInstance(Locale.forLanguageTag("pt-BR")).format(centavos / 100.0)
    }
}
