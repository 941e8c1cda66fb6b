package com.em.tkmusicandroid.credits

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.PagamentoPendente
import com.em.tkmusicandroid.data.PixStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.mercadopago.MercadoPagoStandIn
import standin.rede.Hosts

/** A payment approved while the app was down is credited at the next start, once. */
@RunWith(AndroidJUnit4::class)
class PixPendenteTest {
    private val mp = MercadoPagoStandIn().start().also { Hosts.apontar("api.mercadopago.com", it.porta) }
    private val app: TKMusicApp = ApplicationProvider.getApplicationContext()
    @After fun fim() = mp.stop()

    /** Runs the main looper (100 ms of virtual time a step) until [cond] holds, 20 s at most. */
    private fun ate(cond: () -> Boolean) {
        val fim = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < fim) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) }
    }

    @Test fun aprovadoComOAppFechadoECreditadoNaPartida() {
        val p = mp.criar(6.0).also { mp.aprovar(it.id) }
        val pendente = PagamentoPendente(p.id, PixStore.TIPO_CREDITOS, 3, 6.0, "TESTE-TOKEN", "", System.currentTimeMillis())
        app.pix.salvarPagamentoPendente(pendente) // left by the run that went down; this start's check comes 8 s in
        ate { app.credits.snapshot.value.numCreditos == 3 }
        assertEquals(3, app.credits.snapshot.value.numCreditos)
        assertEquals(3, app.pix.totalCreditosVendidosPix())
        assertNull(app.pix.pagamentoPendente())
        app.pix.salvarPagamentoPendente(pendente) // the same id again: already processed
        app.pixPendente.iniciar()
        ate { app.pix.pagamentoPendente() == null }
        assertEquals(3, app.credits.snapshot.value.numCreditos)
        assertNull(app.pix.pagamentoPendente())
    }
}
