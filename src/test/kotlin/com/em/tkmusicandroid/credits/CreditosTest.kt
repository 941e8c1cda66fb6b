/*
 * Tests credit entry through MainActivity. A local payment server answers requests sent to
 * api.mercadopago.com. The tests cover PIX purchase, approval and crediting, rejection and lost
 * connection, the coin and bonus keys, free mode, and the settings CRÉDITOS module with its
 * reports and PIX settings.
 */
package com.em.tkmusicandroid.credits

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.Tela
import com.em.tkmusicandroid.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.mercadopago.MercadoPagoStandIn
import standin.rede.Hosts

/** Credits by PIX (payment stand-in), coin and bonus keys, the settings CRÉDITOS module. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class CreditosTest {
    /**
     * The server starts in a property initializer, so each test gets its own. runCatching in fim
     * covers the test that already stopped it.
     */
    private val mp = MercadoPagoStandIn().start().also { Hosts.apontar("api.mercadopago.com", it.porta) }
    private val app: TKMusicApp get() = ApplicationProvider.getApplicationContext()
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private val t = Tela(rule)
    private fun creditos() = app.credits.snapshot.value.numCreditos

    @After fun fim() { runCatching { mp.stop() } }

    /**
     * With 2.0 per unit and 3 credits per unit, each Q press adds one unit. Two presses give R$
     * 4,00 and 6 credits, matching the texts checked next.
     */
    private fun pix() = app.pix.run { token = "TESTE-TOKEN"; ativarPagamentoPix = true; valorCredito = 2.0; numeroCreditosPorPix = 3 }

    @Test fun compraPorPix() {
        pix()
        t.tecla(Key.Q); t.tecla(Key.Q)
        t.ver("VALOR DO PIX: R$ 4,00"); t.ver("COMPRAR 06 CRÉDITO(S)")
        t.esperar { app.pixPagamento.imagemQr.value != null }
        rule.onNodeWithContentDescription("QR Code").assertExists()
        // ultimo is the last payment the server received, whose amount must be the 4.0 shown.
        val p = mp.ultimo!!
        assertEquals(4.0, p.valor, 0.0)
        t.passar(12) // two status queries: pending
        // No credits are added while the payment is pending.
        assertEquals(0, creditos())
        mp.aprovar(p.id)
        t.esperar { !app.pixPagamento.ativo.value }
        assertEquals(6, creditos())
        assertEquals(6, app.pix.totalCreditosVendidosPix())
        assertTrue(app.pix.pagamentoJaProcessado(p.id))
        // Ten more seconds after approval leave 6 credits, so an approved payment is not credited
        // twice.
        t.passar(10)
        assertEquals(6, creditos())
    }

    @Test fun rejeitadoSemConexaoEFechaSozinho() {
        pix(); app.pix.tempoFecharPagamento = 20
        t.tecla(Key.Q)
        t.esperar { app.pixPagamento.qrGerado.value }
        // A rejection closes the payment, shows the toast and leaves no pending payment.
        mp.rejeitar(mp.ultimo!!.id)
        t.esperar { !app.pixPagamento.ativo.value }
        assertEquals("OS DADOS FORAM REJEITADOS PELO SERVIDOR.", ShadowToast.getTextOfLatestToast())
        assertNull(app.pix.pagamentoPendente())
        t.tecla(Key.Q)
        t.esperar { app.pixPagamento.qrGerado.value }
        mp.stop() // the status queries now fail
        t.ver("SEM CONEXÃO - TENTANDO NOVAMENTE...")
        t.esperar { !app.pixPagamento.ativo.value } // tempoFecharPagamento
        assertEquals(0, creditos())
    }

    @Test fun teclasDeCreditos() {
        // B adds one credit and shows the credits overlay.
        t.tecla(Key.B)
        t.esperar { creditos() == 1 && app.creditsUi.visible.value }
        t.ver("CRÉDITOS: 1")
        app.credits.setModoLivre(true)
        t.ver("MODO LIVRE")
        // In free mode the W, Q and B keys change nothing: after 4 seconds there is still 1 credit
        // and no PIX payment is active.
        pix(); t.tecla(Key.W); t.tecla(Key.Q); t.tecla(Key.B)
        t.passar(4)
        assertEquals(1, creditos())
        assertFalse(app.pixPagamento.ativo.value)
    }

    @Test fun moduloCreditos() {
        t.configuracoes(app, "CRÉDITOS")
        t.clicar("Inserir Créditos Grátis"); t.esperar { creditos() == 1 }
        t.clicar("Zerar créditos"); t.clicar("SIM"); t.esperar { creditos() == 0 }
        // After zeroing, settling the payment creates exactly one sales report.
        t.clicar("ACERTAR PAGAMENTO"); t.clicar("SIM"); t.esperar { app.credits.relatorios.value.size == 1 }
        t.clicar("RELATÓRIO DE VENDAS"); t.ver("Créditos vendidos")
        t.clicar("LIMPAR RELATÓRIOS"); t.clicar("SIM"); t.esperar { app.credits.relatorios.value.isEmpty() }
        t.clicar("Configurar pagamento PIX")
        t.clicar("Token"); t.digitar("TK-1"); t.clicar("OK"); t.esperar { app.pix.token == "TK-1" }
        t.clicar("Ativar pagamento PIX"); t.esperar { app.pix.ativarPagamentoPix }
        t.clicar("Valor do PIX (R$)"); t.digitar("2,50"); t.clicar("OK"); t.esperar { app.pix.valorCredito == 2.5 }
        t.clicar("Créditos por PIX"); t.digitar("4"); t.clicar("OK"); t.esperar { app.pix.numeroCreditosPorPix == 4 }
        t.clicar("LIMPAR TOKEN"); t.esperar { app.pix.token.isEmpty() }
        t.clicar("FECHAR")
        app.pix.inserirVendaPix(8)
        // Index 1 picks the second node with this text. After inserirVendaPix(8), it produces a
        // single PIX report of 8 credits.
        t.clicar("ACERTAR PAGAMENTO", 1); t.clicar("SIM"); t.esperar { app.pix.relatorios.value.singleOrNull()?.creditos == 8 }
        t.clicar("RELATÓRIO DE VENDAS", 1); t.ver("RELATÓRIO DE VENDAS PIX")
        t.clicar("LIMPAR RELATÓRIOS"); t.clicar("SIM"); t.esperar { app.pix.relatorios.value.isEmpty() }
    }
}
