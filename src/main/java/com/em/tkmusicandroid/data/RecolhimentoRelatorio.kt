/*
 * Builds a point-in-time sales snapshot for one establishment. criar reads reais totals from the
 * credit and Pix stores and converts them to integer cents. It splits their sum into the bar's
 * commission and the company's share, and stamps a date, a time and a generated id. toJson then
 * writes that snapshot as a tagged JSON string.
 */
package com.em.tkmusicandroid.data

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

data class RecolhimentoRelatorio(
    val id: String,
    val data: String,
    val dataExibicao: String,
    val hora: String,
    val estabelecimento: String,
    val creditosVendidos: Int,
    val vendasNormalCentavos: Long,
    val vendasPixCentavos: Long,
    val totalCentavos: Long,
    val comissaoPercentual: Int,
    val comissaoCentavos: Long,
    val valorEmpresaCentavos: Long
) {
    /**
     * Only the cents amounts are written out, with fixed type, version and currency tags;
     * dataExibicao and comissaoPercentual stay in the object and are not written.
     */
    fun toJson(): String = JSONObject()
        .put("tipo", "relatorio_vendas_tkmusic")
        .put("versao", 1)
        .put("id_relatorio", id)
        .put("data", data)
        .put("hora", hora)
        .put("estabelecimento", estabelecimento)
        .put("moeda", "BRL")
        .put("creditos_vendidos", creditosVendidos)
        .put("vendas_normal_centavos", vendasNormalCentavos)
        .put("vendas_pix_centavos", vendasPixCentavos)
        .put("total_centavos", totalCentavos)
        .put("comissao_centavos", comissaoCentavos)
        .put("valor_empresa_centavos", valorEmpresaCentavos)
        .toString()

    companion object {
        fun criar(
            credits: CreditsStore,
            pix: PixStore,
            estabelecimento: String
        ): RecolhimentoRelatorio {
            // One captured instant feeds every date and time string and the id, so they cannot
            // straddle a second or midnight.
            val agora = Date()
            val localePtBr = Locale.forLanguageTag("pt-BR")
            val dataId = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(agora)
            val horaId = SimpleDateFormat("HHmmss", Locale.ROOT).format(agora)
            val vendasNormal = centavos(credits.valorVendidoEmReais())
            val vendasPix = centavos(pix.valorAReceberPixEmReais())
            val total = vendasNormal + vendasPix
            // Clamping to 0..100 keeps the commission between zero and the total whenever the
            // total is not negative.
            val comissao = credits.comissaoDoBar.coerceIn(0, 100)
            // Example: a total of 12345 cents at 15% gives 1851.75, which HALF_UP rounds to 1852.
            val comissaoValor = (
                BigDecimal.valueOf(total)
                    .multiply(BigDecimal.valueOf(comissao.toLong()))
                    .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP)
                ).longValueExact()
            // Six uppercase hex characters from a random UUID tell apart reports created within
            // the same second.
            val sufixo = UUID.randomUUID()
                .toString()
                .replace("-", "")
                .take(6)
                .uppercase(Locale.ROOT)

            return RecolhimentoRelatorio(
                id = "TKM-$dataId-$horaId-$sufixo",
                data = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(agora),
                dataExibicao = SimpleDateFormat("dd/MM/yyyy", localePtBr).format(agora),
                hora = SimpleDateFormat("HH:mm:ss", localePtBr).format(agora),
                estabelecimento = estabelecimento,
                creditosVendidos = credits.totalCreditosVendidos(),
                vendasNormalCentavos = vendasNormal,
                vendasPixCentavos = vendasPix,
                totalCentavos = total,
                comissaoPercentual = comissao,
                comissaoCentavos = comissaoValor,
                valorEmpresaCentavos = total - comissaoValor
            )
        }

        // valueOf goes through the Double's decimal string, so 10.005 rounds to 10.01 and becomes
        // 1001 cents; NaN or infinite input throws.
        private fun centavos(valor: Double): Long = BigDecimal.valueOf(valor)
            .setScale(2, RoundingMode.HALF_UP)
            .movePointRight(2)
            .longValueExact()
    }
}
