/*
 * Checks the sales report that key C opens from MainActivity. Every test first calls
 * abrirComVendas, which records one coin pulse and 10 PIX credits and opens the report. The tests
 * then cover the shown totals and the idle close, settling payment with SIM or NÃO, exporting a
 * PDF through the document picker, and the QR code's JSON. Money is checked as shown text and as
 * cents. The screen uses commas for decimals.
 */
package com.em.tkmusicandroid.recolhimento

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.ui.MainActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.ByteArrayOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.pdf.PdfDocumentStandIn

/** The cash collection report (ABRIR_BOX = C), through MainActivity. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = [PdfDocumentStandIn::class])
class RecolhimentoTest {
    /**
     * A getter, so every read returns the current application.
     */
    private val app: TKMusicApp get() = ApplicationProvider.getApplicationContext()
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val t = Tela(rule)
    private val aberto get() = app.recolhimentoUi.active.value

    /** One coin pulse (2 credits = R$ 1,00) and 10 PIX credits (R$ 5,00 less the 1% fee), then C. */
    private fun abrirComVendas() {
        app.settings.nomePonto = "BAR DO ZE"
        // W is the coin pulse. The wait lets it count before the PIX sale is added.
        t.tecla(Key.W)
        t.esperar { app.credits.totalCreditosVendidos() == 2 }
        app.pix.inserirVendaPix(10)
        t.tecla(Key.C)
        // The credits-sold line shows 2, the coin credits, even though the PIX sale has been
        // added.
        t.ver("CRÉDITOS VENDIDOS: 2")
    }

    @Test fun mostraAsVendasEFechaSozinho() {
        abrirComVendas()
        t.ver("ESTABELECIMENTO: BAR DO ZE")
        // VENDAS NORMAIS, VENDAS PIX, TOTAL, COMISSÃO - 30% (half up), VALOR DA EMPRESA
        for (v in listOf("1,00", "4,95", "5,95", "1,79", "4,16")) t.ver(v)
        t.ver("COMISSÃO - 30%")
        // After 31 s of the compose clock with no input, the report closes by itself.
        rule.mainClock.advanceTimeBy(31_000); t.passar(1)
        assertFalse(aberto)
        assertFalse(t.existe("RELATÓRIO DE VENDAS"))
    }

    @Test fun acertarPagamento() {
        abrirComVendas()
        // NÃO leaves the sold credits as they were.
        t.clicar("ACERTAR PAGAMENTO"); t.clicar("NÃO")
        assertEquals(2, app.credits.totalCreditosVendidos())
        t.clicar("ACERTAR PAGAMENTO"); t.clicar("SIM")
        // SIM saves one credits report and one PIX report of 10 credits.
        t.esperar { app.credits.relatorios.value.size == 1 && app.pix.relatorios.value.singleOrNull()?.creditos == 10 }
        t.clicar("FECHAR")
        t.esperar { !aberto }
        t.tecla(Key.C)
        // Reopened after settling, the report starts from zero and no longer shows 4,16.
        t.ver("CRÉDITOS VENDIDOS: 0")
        assertFalse(t.existe("4,16"))
    }

    @Test fun exportarParaPdf() {
        abrirComVendas()
        t.clicar("EXPORTAR PARA PDF")
        // The export asks for a document with ACTION_CREATE_DOCUMENT, for a result.
        val pedido = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pedido.intent.action)
        rule.mainClock.advanceTimeBy(31_000); t.passar(1) // the picker is up: no idle timeout
        assertTrue(aberto)
        // The picker's answer: a document Uri whose stream (the provider) the test holds.
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Arelatorio.pdf")
        // Writes that the app makes to this Uri land in pdf.
        val pdf = ByteArrayOutputStream().also { shadowOf(app.contentResolver).registerOutputStream(uri, it) }
        shadowOf(rule.activity).receiveResult(pedido.intent, Activity.RESULT_OK, Intent().setData(uri))
        t.esperar { ShadowToast.getTextOfLatestToast() == "PDF salvo com sucesso." }
        // ISO-8859-1 maps each byte to one char, so the PDF's text can be searched as a string.
        val texto = pdf.toByteArray().toString(Charsets.ISO_8859_1)
        assertTrue(texto.startsWith("%PDF"))
        // Text appears in the PDF as parenthesised literal strings, hence the parentheses, and
        // "4,16)" as the end of a string.
        for (s in listOf("(Estabelecimento: BAR DO ZE)", "(VALOR DA EMPRESA)", "4,16)")) assertTrue(s, s in texto)
        // Saving does not close the report.
        assertTrue(aberto)
    }

    /**
     * Native graphics mode draws real pixels, so captureToImage gives an image that ZXing can
     * decode.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun gerarQrCode() {
        abrirComVendas()
        t.clicar("GERAR QRCODE")
        t.ver("QR CODE DO RELATÓRIO")
        val img = rule.onNodeWithContentDescription("QR Code do relatório de vendas").captureToImage().asAndroidBitmap()
        val px = IntArray(img.width * img.height).also { img.getPixels(it, 0, img.width, 0, 0, img.width, img.height) }
        val lido = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(img.width, img.height, px)))).text
        val json = JSONObject(lido)
        assertEquals("BAR DO ZE", json.getString("estabelecimento"))
        // The cents match the screen: 595 is the 5,95 total and 416 is the 4,16 company value.
        assertEquals(595, json.getInt("total_centavos"))
        assertEquals(416, json.getInt("valor_empresa_centavos"))
    }
}
