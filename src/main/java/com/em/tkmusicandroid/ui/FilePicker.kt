/*
 * A Compose dialog lets the user browse directories from a starting folder and choose a file whose
 * name ends in one of the listed text extensions. The folder being shown is remembered state, and
 * its listing is rebuilt only when that folder changes. Choosing a directory or the parent entry
 * replaces that state, which redraws the dialog. Choosing a file passes it to onPick, while the
 * close button and dismissal call onDismiss.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

private val EXTENSOES_TEXTO = listOf(".txt", ".ini", ".properties", ".config")

/**
 * The suffix test ignores case, so "NOTES.TXT" matches; directories never match because isFile is
 * checked first.
 */
private fun File.ehArquivoTxt(): Boolean =
    isFile && EXTENSOES_TEXTO.any { name.endsWith(it, ignoreCase = true) }

@Composable
fun FilePickerDialog(
    initial: File,
    onDismiss: () -> Unit,
    onPick: (File) -> Unit,
    title: String = "SELECIONAR ARQUIVO"
) {
    var atual by remember { mutableStateOf(initial) }

    // Pairs of (file, isDirectory): visible directories first, then text files
    val itens = remember(atual) {
        // listFiles returns null for an unreadable or non-directory path, so such a folder shows
        // as empty instead of failing.
        val conteudo = atual.listFiles().orEmpty()
        val diretorios = conteudo
            .filter { it.isDirectory && !it.name.startsWith(".") }
            .sortedBy { it.name.lowercase() }
        val arquivos = conteudo
            .filter { it.ehArquivoTxt() }
            .sortedBy { it.name.lowercase() }
        // Directories are tagged true and files false; the click handler uses this flag to choose
        // between navigating and picking.
        diretorios.map { it to true } + arquivos.map { it to false }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TkTextBtn(onDismiss) { Text("FECHAR") } },
        title = { Text(title, maxLines = 2) },
        text = {
            Column(
                modifier = Modifier
                    .heightIn(max = 420.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = atual.absolutePath,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.padding(bottom = 6.dp)
                )
                // At the file-system root parentFile is null, so no parent entry is shown.
                atual.parentFile?.let { pai ->
                    TkTextBtn(
                        { atual = pai },
                        Modifier.fillMaxWidth()
                    ) { Text("< .. (subir)") }
                }
                itens.forEach { (arquivo, ehPasta) ->
                    TkTextBtn(
                        {
                            if (ehPasta) atual = arquivo else onPick(arquivo)
                        },
                        Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = if (ehPasta) "> ${arquivo.name} (pasta)" else "${arquivo.name} (arquivo)",
                            maxLines = 1
                        )
                    }
                }
            }
        }
    )
}
