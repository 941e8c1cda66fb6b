/*
 * Shows a searchable, paged list of karaoke catalogue entries read from app.catalogoKaraoke. A
 * LaunchedEffect keyed on the search term and page number fetches 50 rows at the matching offset
 * and appends them to a shared state list. It calls listarPagina when the term is blank and
 * buscarPagina otherwise. Typing resets the page to zero and empties the list, while the load-more
 * row only raises the page number, which restarts the effect. The carregando, temMais and erro
 * flags choose the footer: a spinner, the load-more row or an empty-result message.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.CatalogoKaraokeEntity
import com.em.tkmusicandroid.data.KaraokeNomeParser

import java.util.concurrent.CancellationException

/**
 * Rows requested per load, and also the size a result must reach for another page to be offered.
 */
private const val PAGINA_CATALOGO_KARAOKE = 50

@Composable
fun CatalogoKaraokeScreen(
    app: TKMusicApp,
    onBack: () -> Unit
) {
    val catalogoKaraoke = app.catalogoKaraoke
    // Rows gathered across every page loaded for the current term; it starts empty again whenever
    // the term changes.
    val itens = remember { mutableStateListOf<CatalogoKaraokeEntity>() }
    var termo by remember { mutableStateOf("") }
    var pagina by remember { mutableIntStateOf(0) }
    var carregando by remember { mutableStateOf(false) }
    // Starts true so the load-more row can appear after the first page. It turns false once a page
    // comes back short: for example, loads of 50 and then 12 rows leave it false.
    var temMais by remember { mutableStateOf(true) }
    var erro by remember { mutableStateOf<String?>(null) }
    val pesquisaFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus moves to the search field only once, when the screen first enters
    // composition.
    LaunchedEffect(Unit) {
        pesquisaFocusRequester.requestFocus()
    }

    // Any change to termo or pagina cancels the running load and starts a new one, so fast typing
    // drops the older searches.
    LaunchedEffect(termo, pagina) {
        carregando = true
        erro = null
        try {
            val pageSize = PAGINA_CATALOGO_KARAOKE
            // Example: pagina 2 with 50 rows per page gives offset 100, which skips the first two
            // pages.
            val offset = pagina * pageSize
            val resultado = if (termo.isBlank()) {
                catalogoKaraoke.listarPagina(pageSize, offset)
            } else {
                catalogoKaraoke.buscarPagina(termo, pageSize, offset)
            }
            // Page zero replaces what is shown, and every later page is added after the rows
            // already loaded.
            if (pagina == 0) {
                itens.clear()
            }
            itens.addAll(resultado)
            // A final page of exactly 50 rows still leaves this true; the next press then returns
            // no rows and sets it to false.
            temMais = resultado.size == pageSize
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            erro = t.message ?: "Não foi possível carregar o catálogo."
        } finally {
            // Runs on success, on failure and on cancellation, so the spinner never stays stuck
            // on.
            carregando = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF102A43))
            .padding(horizontal = 20.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "CATÁLOGO DE KARAOKÊ",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = "VOLTAR",
                modifier = Modifier
                    .background(Color(0x26FFFFFF), RoundedCornerShape(50))
                    .clickable(onClick = onBack)
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
        }

        // Each keystroke sets the page back to zero and clears the list, so rows from the previous
        // term are not shown under the new one.
        OutlinedTextField(
            value = termo,
            onValueChange = {
                termo = it
                pagina = 0
                itens.clear()
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(pesquisaFocusRequester)
                .padding(top = 12.dp),
            label = { CatalogoKaraokeLabel() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true
        )

        erro?.let {
            Text(
                text = it,
                modifier = Modifier.padding(12.dp),
                color = Color(0xFFFF8A80)
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows are keyed by id, so ids must be unique across all loaded pages, because
            // LazyColumn does not accept duplicate keys.
            items(
                itens,
                key = { it.id }
            ) { item ->
                CatalogoKaraokeItem(item = item)
            }

            // The empty message appears only after a load has finished without error. Its wording
            // depends on whether a search term is present.
            if (itens.isEmpty() && !carregando && erro == null) {
                item {
                    Text(
                        text = if (termo.isBlank()) "Catálogo de karaokê vazio." else "Nenhuma música encontrada.",
                        modifier = Modifier.padding(16.dp),
                        color = Color.White.copy(alpha = 0.8f)
                    )
                }
            }

            // The spinner replaces the load-more row while a load runs, so the page cannot be
            // advanced twice for the same load.
            if (carregando) {
                item { CatalogoKaraokeLoading() }
            } else if (temMais && itens.isNotEmpty()) {
                item {
                    Text(
                        text = "CARREGAR MAIS",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFFE65100), RoundedCornerShape(50))
                            .clickable { pagina += 1 }
                            .padding(14.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
private fun CatalogoKaraokeLabel() = Text("Pesquisar por código, artista ou música")

@Composable
private fun CatalogoKaraokeItem(item: CatalogoKaraokeEntity) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0x1AFFFFFF), RoundedCornerShape(8.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The code is shown after passing through KaraokeNomeParser.formatar. Title and artist sit
        // in a column that takes the remaining width.
        Text(KaraokeNomeParser.formatar(item.codigo), color = Color(0xFFFFB74D), fontWeight = FontWeight.Bold)
        Column(modifier = Modifier.weight(1f)) {
            Text(item.titulo, color = Color.White, fontWeight = FontWeight.Bold)
            Text(item.artista, color = Color.White.copy(alpha = 0.8f))
        }
    }
}

@Composable
private fun CatalogoKaraokeLoading() {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
        CircularProgressIndicator(color = Color.White)
    }
}
