/*
 * Provides two folder-picker dialogs built on AlertDialog. The first walks the local file system
 * through java.io.File; the second walks a Storage Access Framework tree that was granted as a
 * URI. Each keeps the folder on screen in Compose state. Tapping a subfolder moves into it, the
 * ".." entry moves back up, and "Escolher" passes the current folder to onPick. The File version
 * reads subfolders synchronously from the current File. The SAF version queries the document
 * provider on the IO dispatcher each time the current document id changes, and it keeps its own
 * back stack of SafFolderEntry values so it can go up.
 */
package com.em.tkmusicandroid.ui

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Seletor de pasta (AlertDialog + Compose): navega pelas subpastas existentes
// e escolhe a pasta atual como destino.
@Composable
fun FolderPickerDialog(
    initial: File,
    onDismiss: () -> Unit,
    onPick: (File) -> Unit,
) {
    var current by remember { mutableStateOf(initial) }
    // Recomputed only when current changes. If listFiles returns null (unreadable or not a
    // directory), the list is empty. Names starting with "." are dropped, and sorting ignores
    // case, so "beta" and "Alpha" show as Alpha, beta.
    val subdirs = remember(current) {
        current.listFiles()
            ?.filter { it.isDirectory && !it.name.startsWith(".") }
            ?.sortedBy { it.name.lowercase() }
            ?: emptyList()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TkTextBtn(onClick = { onPick(current) }) { Text("Escolher") } },
        dismissButton = { TkTextBtn(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text(current.absolutePath, maxLines = 2) },
        text = {
            Column(
                modifier = Modifier
                    .heightIn(max = 380.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The ".." entry shows only when the File has a parent; at a path with no parent,
                // such as "/", it is hidden.
                val parent = current.parentFile
                if (parent != null) {
                    TkTextBtn(onClick = { current = parent }, modifier = Modifier.fillMaxWidth()) {
                        Text("⬆  ..")
                    }
                }
                subdirs.forEach { d ->
                    TkTextBtn(onClick = { current = d }, modifier = Modifier.fillMaxWidth()) {
                        Text(d.name, maxLines = 1)
                    }
                }
            }
        },
    )
}

@Composable
fun SafFolderPickerDialog(
    context: Context,
    treeUri: Uri,
    onDismiss: () -> Unit,
    onReauthorize: () -> Unit,
    onPick: (Uri, String) -> Unit,
) {
    // The root document id of the granted tree. Navigation never goes above it, because the back
    // stack is the only way up.
    val rootDocumentId = remember(treeUri) { DocumentsContract.getTreeDocumentId(treeUri) }
    val rootName = remember(rootDocumentId) {
        // Keeps the text after the first colon, then the part after the last slash. For example,
        // "primary:Music/Rock" becomes "Music/Rock" and then "Rock". A blank result, as for
        // "primary:", falls back to a fixed label.
        rootDocumentId.substringAfter(':').substringAfterLast('/').ifBlank { "Pasta autorizada" }
    }
    // Every state here is keyed on treeUri, so a new tree resets to its root and clears the back
    // stack, the listing and the error.
    var currentId by remember(treeUri) { mutableStateOf(rootDocumentId) }
    var currentName by remember(treeUri) { mutableStateOf(rootName) }
    // Holds the folders above the current one. An entry is pushed on each descent and popped by
    // "..", so an empty stack means the root is shown.
    val backStack = remember(treeUri) { mutableStateListOf<SafFolderEntry>() }
    var subdirs by remember(treeUri) { mutableStateOf<List<SafFolderEntry>>(emptyList()) }
    var errorMessage by remember(treeUri) { mutableStateOf<String?>(null) }

    // Reruns whenever currentId changes, and Compose cancels the previous run when the key
    // changes. subdirs is assigned only after the IO work returns.
    LaunchedEffect(treeUri, currentId) {
        subdirs = withContext(Dispatchers.IO) {
            // Any exception, such as one from a lost permission, becomes an empty list plus an
            // error message instead of a crash.
            runCatching {
                val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, currentId)
                val projection = arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                )
                val entries = ArrayList<SafFolderEntry>()
                // The provider is asked to sort by display name without case. A null cursor leaves
                // the list empty and sets no error.
                context.contentResolver.query(
                    childrenUri,
                    projection,
                    null,
                    null,
                    "${DocumentsContract.Document.COLUMN_DISPLAY_NAME} COLLATE NOCASE ASC",
                )?.use { cursor ->
                    val idIndex = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                    val nameIndex = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                    val mimeIndex = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE)
                    while (cursor.moveToNext()) {
                        // Only entries with the directory MIME type are kept; files are skipped.
                        if (cursor.getString(mimeIndex) == DocumentsContract.Document.MIME_TYPE_DIR) {
                            entries.add(
                                SafFolderEntry(
                                    id = cursor.getString(idIndex),
                                    name = cursor.getString(nameIndex),
                                )
                            )
                        }
                    }
                }
                // Cleared on success, so an earlier error goes away once a listing works.
                errorMessage = null
                entries
            }.getOrElse { error ->
                errorMessage = error.message ?: "Não foi possível listar as pastas autorizadas."
                emptyList()
            }
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TkTextBtn(
                onClick = {
                    onPick(DocumentsContract.buildDocumentUriUsingTree(treeUri, currentId), currentName)
                },
            ) { Text("Escolher") }
        },
        dismissButton = { TkTextBtn(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text(currentName, maxLines = 2) },
        text = {
            Column(
                modifier = Modifier
                    .heightIn(max = 380.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                if (backStack.isNotEmpty()) {
                    TkTextBtn(
                        onClick = {
                            val previous = backStack.removeAt(backStack.lastIndex)
                            currentId = previous.id
                            currentName = previous.name
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("⬆  ..") }
                }
                subdirs.forEach { directory ->
                    TkTextBtn(
                        onClick = {
                            backStack.add(SafFolderEntry(currentId, currentName))
                            currentId = directory.id
                            currentName = directory.name
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(directory.name, maxLines = 1) }
                }
                // A local copy lets the delegated state be smart-cast. The error comes with a
                // button that calls onReauthorize.
                val error = errorMessage
                if (error != null) {
                    Text(error)
                    TkTextBtn(onClick = onReauthorize, modifier = Modifier.fillMaxWidth()) {
                        Text("Autorizar pasta novamente")
                    }
                }
            }
        },
    )
}

/** Uma pasta da árvore autorizada (SAF): id do documento e nome exibido. */
data class SafFolderEntry(val id: String, val name: String)
