/*
 * Holds fixed composable lambdas, each of which calls CxText with one Portuguese label for a
 * button, dialog title or confirmation question on the settings screen. Because each lambda is a
 * val on an object, it is created once when the object is first accessed and the same instance is
 * returned on every later read. There is no mutable state and no required call order. Callers pick
 * the entry they need by name and pass it as a slot argument.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Static composable lambdas used by SettingsScreen (renamed: the Compose compiler generates
// ComposableSingletons$SettingsScreenKt for SettingsScreen.kt itself).
internal object SettingsScreenSingletons {
    /**
     * This first group labels the main settings actions: choosing a folder, clearing the catalog,
     * inserting free credits and resetting credits. Each entry renders only its text; any click
     * handling stays with the caller that places it.
     */
    internal val `lambda$-1833493936`: @Composable () -> Unit = { CxText(text = "Escolher pasta") }
    internal val `lambda$963206488`: @Composable () -> Unit = { CxText(text = "Limpar Catálogo") }
    internal val `lambda$1776576638`: @Composable () -> Unit = { CxText(text = "Inserir Créditos Grátis") }
    internal val `lambda$-1511709411`: @Composable () -> Unit = { CxText(text = "Zerar créditos") }
    /**
     * Identical labels such as "SIM" and "NÃO" appear many times as separate vals. Each one is a
     * distinct instance, so changing the wording of one dialog's button leaves every other
     * dialog's button unchanged.
     */
    internal val `lambda$-1497663009`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$-410703459`: @Composable () -> Unit = { CxText(text = "NÃO") }
    /**
     * The title and the question below it form a confirmation dialog for resetting credits. The
     * two entries above give that dialog its yes and no buttons.
     */
    internal val `lambda$-2118714940`: @Composable () -> Unit = { CxText(text = "ZERAR CRÉDITOS") }
    internal val `lambda$572248483`: @Composable () -> Unit = { CxText(text = "Tem certeza de que deseja Zerar os Créditos?") }
    internal val `lambda$-337953029`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$-821347655`: @Composable () -> Unit = { CxText(text = "NÃO") }
    /**
     * The entries from here onward follow the same pattern for settling payment: a dialog title, a
     * question and the action label. The sales report title comes last.
     */
    internal val `lambda$-1638694688`: @Composable () -> Unit = { CxText(text = "ACERTAR PAGAMENTO") }
    internal val `lambda$-1880392001`: @Composable () -> Unit = { CxText(text = "Tem certeza de que deseja acertar o pagamento?") }
    internal val `lambda$-656854985`: @Composable () -> Unit = { CxText(text = "ACERTAR PAGAMENTO") }
    internal val `lambda$-1082771282`: @Composable () -> Unit = { CxText(text = "RELATÓRIO DE VENDAS") }
    internal val `lambda$-1403697708`: @Composable () -> Unit = { CxText(text = "Configurar pagamento PIX") }
    internal val `lambda$-145021828`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$-628416454`: @Composable () -> Unit = { CxText(text = "NÃO") }
    /**
     * These entries repeat the payment set for PIX. They have their own vals and their own
     * slightly different question wording, so the plain and PIX dialogs can be edited
     * independently.
     */
    internal val `lambda$-1445763487`: @Composable () -> Unit = { CxText(text = "ACERTAR PAGAMENTO PIX") }
    internal val `lambda$-1687460800`: @Composable () -> Unit = { CxText(text = "Tem certeza de que deseja acertar o pagamento PIX?") }
    internal val `lambda$-463923784`: @Composable () -> Unit = { CxText(text = "ACERTAR PAGAMENTO") }
    internal val `lambda$-889840081`: @Composable () -> Unit = { CxText(text = "RELATÓRIO DE VENDAS") }
    internal val `lambda$-1757576780`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$-1468757390`: @Composable () -> Unit = { CxText(text = "NÃO") }
    /**
     * These entries label the dialog for clearing reports. "FECHAR" closes the report view, while
     * the later "LIMPAR RELATÓRIOS" labels the button that opens the confirmation.
     */
    internal val `lambda$-964623591`: @Composable () -> Unit = { CxText(text = "LIMPAR RELATÓRIOS") }
    internal val `lambda$-820213896`: @Composable () -> Unit = { CxText(text = "Tem certeza de que deseja limpar todos os relatórios?") }
    internal val `lambda$220388569`: @Composable () -> Unit = { CxText(text = "FECHAR") }
    internal val `lambda$919096988`: @Composable () -> Unit = { CxText(text = "LIMPAR RELATÓRIOS") }
    internal val `lambda$852551806`: @Composable () -> Unit = { CxText(text = "RELATÓRIO DE VENDAS") }
    internal val `lambda$1272991454`: @Composable () -> Unit = { CxText(text = "FECHAR") }
    internal val `lambda$559233603`: @Composable () -> Unit = { CxText(text = "CONFIGURAR PAGAMENTO PIX") }
    /**
     * This label is for clearing the token inside the PIX configuration. The PIX report-clearing
     * set follows, with its own yes and no buttons.
     */
    internal val `lambda$-1952721530`: @Composable () -> Unit = { CxText(text = "LIMPAR TOKEN") }
    internal val `lambda$-1000913869`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$398039733`: @Composable () -> Unit = { CxText(text = "NÃO") }
    internal val `lambda$-452588370`: @Composable () -> Unit = { CxText(text = "LIMPAR RELATÓRIOS PIX") }
    internal val `lambda$-1900595217`: @Composable () -> Unit = { CxText(text = "Tem certeza de que deseja limpar todos os relatórios PIX?") }
    internal val `lambda$1908464366`: @Composable () -> Unit = { CxText(text = "FECHAR") }
    internal val `lambda$-575508917`: @Composable () -> Unit = { CxText(text = "LIMPAR RELATÓRIOS") }
    internal val `lambda$1251864873`: @Composable () -> Unit = { CxText(text = "RELATÓRIO DE VENDAS PIX") }
    /**
     * Several separate "Cancelar" entries exist for different dialogs. Keep them distinct when
     * editing so that one dialog's cancel label can change without affecting the others.
     */
    internal val `lambda$102085941`: @Composable () -> Unit = { CxText(text = "Cancelar") }
    internal val `lambda$859812477`: @Composable () -> Unit = { CxText(text = "Cancelar") }
    internal val `lambda$-1479872236`: @Composable () -> Unit = { CxText(text = "Cancelar") }
    internal val `lambda$-1889958227`: @Composable () -> Unit = { CxText(text = "OK") }
    internal val `lambda$481758639`: @Composable () -> Unit = { CxText(text = "Cancelar") }
    internal val `lambda$1001380593`: @Composable () -> Unit = { CxText(text = "Cancelar") }
    /**
     * This prompt and the "NÃO ALTERNAR" option belong to the genre picker that switches karaoke.
     * The cancel entry after them closes that picker.
     */
    internal val `lambda$1413378454`: @Composable () -> Unit = { CxText(text = "Selecione o Gênero para Alternar Karaokê") }
    internal val `lambda$-1446601831`: @Composable () -> Unit = { CxText(text = "NÃO ALTERNAR") }
    internal val `lambda$-771348606`: @Composable () -> Unit = { CxText(text = "Cancelar") }
    /**
     * This prompt is followed by the start-location options: all media, or YouTube.
     */
    internal val `lambda$-359350745`: @Composable () -> Unit = { CxText(text = "Selecione Onde o Programa Deve Iniciar") }
    internal val `lambda$1075636266`: @Composable () -> Unit = { CxText(text = "TODOS (TODAS AS MÍDIAS)") }
    internal val `lambda$-1525897617`: @Composable () -> Unit = { CxText(text = "YOUTUBE") }
    /**
     * This set covers genre management: creating, editing, adding ("[+]") and deleting genres,
     * plus the delete confirmation and the dialogs for adding albums and choosing a folder on the
     * device.
     */
    internal val `lambda$-1801120777`: @Composable () -> Unit = { CxText(text = "NOVO GÊNERO") }
    internal val `lambda$615219584`: @Composable () -> Unit = { CxText(text = "Editar") }
    internal val `lambda$1654459511`: @Composable () -> Unit = { CxText(text = "[+]") }
    internal val `lambda$-61139080`: @Composable () -> Unit = { CxText(text = "Excluir") }
    internal val `lambda$313195025`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$-1474674797`: @Composable () -> Unit = { CxText(text = "NÃO") }
    internal val `lambda$897256716`: @Composable () -> Unit = { CxText(text = "EXCLUIR GÊNERO") }
    internal val `lambda$-942113521`: @Composable () -> Unit = { CxText(text = "FECHAR") }
    internal val `lambda$661771633`: @Composable () -> Unit = { CxText(text = "ADICIONAR ÁLBUNS AO GÊNERO") }
    internal val `lambda$-2111057664`: @Composable () -> Unit = { CxText(text = "PESQUISAR ÁLBUNS (PASTAS)") }
    internal val `lambda$-2116444183`: @Composable () -> Unit = { CxText(text = "CANCELAR") }
    internal val `lambda$-1046098398`: @Composable () -> Unit = { CxText(text = "NOVO GÊNERO") }
    internal val `lambda$-1607296193`: @Composable () -> Unit = { CxText(text = "PROCURAR PASTA NO DISPOSITIVO") }
    internal val `lambda$-810589726`: @Composable () -> Unit = { CxText(text = "CANCELAR") }
    internal val `lambda$-1669313335`: @Composable () -> Unit = { CxText(text = "EDITAR GÊNERO") }
    internal val `lambda$1041087820`: @Composable () -> Unit = { CxText(text = "PROCURAR PASTA NO DISPOSITIVO") }
    /**
     * This set covers the queue: the action label, the yes and no buttons, the dialog title and
     * the question asking whether to remove all media from the queue.
     */
    internal val `lambda$-675018596`: @Composable () -> Unit = { CxText(text = "Remover todas as mídias na fila") }
    internal val `lambda$-550194394`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$-1380848028`: @Composable () -> Unit = { CxText(text = "NÃO") }
    internal val `lambda$-1235769781`: @Composable () -> Unit = { CxText(text = "LIMPAR FILA") }
    internal val `lambda$-1651096598`: @Composable () -> Unit = { CxText(text = "Tem certeza de que deseja remover todas as mídias da fila?") }
    /**
     * These are the three catalog actions: generating or updating the catalog, exporting it for
     * printing, and viewing or searching it.
     */
    internal val `lambda$1397196270`: @Composable () -> Unit = { CxText(text = "Gerar / atualizar catálogo de karaokê") }
    internal val `lambda$-1070746857`: @Composable () -> Unit = { CxText(text = "Exportar catálogo para impressão") }
    internal val `lambda$639903990`: @Composable () -> Unit = { CxText(text = "Visualizar / pesquisar catálogo") }
    /**
     * This lambda emits nothing. A caller can pass it where a slot parameter is required but
     * nothing should appear.
     */
    internal val `lambda$-1233777094`: @Composable () -> Unit = { }
    internal val `lambda$1564130110`: @Composable () -> Unit = { CxText(text = "GERANDO CATÁLOGO...") }
    /**
     * This entry, and the others typed RowScope.() -> Unit, can be passed to a parameter that
     * expects content with a RowScope receiver. A plain () -> Unit entry does not match such a
     * parameter, so the receiver type must be kept if the label is moved.
     */
    internal val `lambda$643014718`: @Composable RowScope.() -> Unit = { CxText(text = "FECHAR") }
    /**
     * This title is for the dialog shown when generation fails. The buttons after it (open, share,
     * close) and the "CATÁLOGO GERADO" title belong to the success dialog.
     */
    internal val `lambda$-1738571561`: @Composable () -> Unit = { CxText(text = "NÃO FOI POSSÍVEL GERAR O CATÁLOGO") }
    internal val `lambda$928528536`: @Composable RowScope.() -> Unit = { CxText(text = "ABRIR") }
    internal val `lambda$228446081`: @Composable RowScope.() -> Unit = { CxText(text = "COMPARTILHAR") }
    internal val `lambda$1853718522`: @Composable RowScope.() -> Unit = { CxText(text = "FECHAR") }
    internal val `lambda$655824533`: @Composable () -> Unit = { CxText(text = "CATÁLOGO GERADO") }
    /**
     * These entries form the confirmation set for restoring the original settings: the yes and no
     * buttons, the title and the question.
     */
    internal val `lambda$786168038`: @Composable () -> Unit = { CxText(text = "SIM") }
    internal val `lambda$1648001640`: @Composable () -> Unit = { CxText(text = "NÃO") }
    internal val `lambda$-736728380`: @Composable () -> Unit = { CxText(text = "REDEFINIR CONFIGURAÇÕES") }
    internal val `lambda$-305811579`: @Composable () -> Unit = { CxText(text = "Tem certeza de que deseja redefinir as configurações?") }
    /**
     * Only the last two entries pass a style and font weight. Every other entry gets whatever
     * CxText uses when those arguments are omitted. MaterialTheme.typography is read inside the
     * lambda, so it takes the bodyMedium of whichever theme is current where the lambda is
     * composed.
     */
    internal val `lambda$-1616686441`: @Composable () -> Unit = { CxText(text = "REDEFINIR CONFIGURAÇÕES ORIGINAIS", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold) }
    internal val `lambda$1319209277`: @Composable () -> Unit = { CxText(text = "REGISTRAR CÓPIA", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold) }
}
