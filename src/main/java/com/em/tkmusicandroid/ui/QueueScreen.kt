/*
 * Shows the waiting queue as a full-screen modal, listing every queued item except the one now
 * playing, and lets the user reorder, play or remove entries. QueueModal collects the queue, the
 * current item and the undo timer's active flag as Compose state, derives the waiting list from
 * them, and passes each entry to QueueListRow with callbacks. A move rewrites positions through
 * the repository and tells the player about each changed position. A removal waits as a coroutine
 * job in a map keyed by item id until the undo window ends. Key presses restart an idle timer that
 * closes the modal, and the Left key closes it at once.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.updateQueuePosition
import com.em.tkmusicandroid.player.notePositionChanged
import com.em.tkmusicandroid.player.playNow
import com.em.tkmusicandroid.player.removeFromQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun QueueModal(
    app: TKMusicApp,
    onClose: () -> Unit,
) {
    // The initial empty list means the first frame shows the empty state until the repository
    // emits.
    val queueItems by app.repository.queue.collectAsState(initial = emptyList())
    val scope = rememberCoroutineScope()
    val apagarMidiaQqMomentoRev by app.settings.apagarMidiaQqMomentoRev.collectAsState()
    // These settings are plain reads, taken again on each recomposition, so the rows and the
    // remove handler use the values held at that moment.
    val apagarMidiaQqMomento = app.settings.apagarMidiaQqMomento
    val permitirRemoverLista = app.settings.permitirRemoverLista
    val undoActive by app.undoTimer.active.collectAsState()
    val current by app.queuePlayer.current.collectAsState()
    val currentId =
        current?.id
    // The playing item is filtered out by id, and every index below refers to this list. For
    // example, queue [A, B, C] with B playing gives [A, C]. With nothing playing it is the whole
    // queue.
    val waitingItems =
        if (currentId == null) {
            queueItems
        } else {
            queueItems.filterNot { item -> item.id == currentId }
        }
    // This timestamp is the key of the idle effect, so each new value cancels the running delay
    // and starts a fresh one.
    var lastInteractionAt by remember {
        mutableLongStateOf(System.currentTimeMillis())
    }
    // This map is not Compose state, so changing it does not recompose anything by itself. Rows
    // show the marked state once undoActive changes. It lives as long as the modal stays in
    // composition.
    val removalJobs = remember {
        mutableMapOf<Long, Job>()
    }
    val closeFocusRequester = remember { FocusRequester() }
    var isCloseFocused by remember { mutableStateOf(false) }
    val screenScale = rememberEscalaTela()

    // Closes the modal after 10 seconds without key presses.
    LaunchedEffect(lastInteractionAt) {
        // This matches the idleTimeoutMs passed to each row.
        delay(10_000L)
        onClose()
    }

    // Retries focusing the close button for up to 20 frames.
    LaunchedEffect(waitingItems) {
        // The effect is keyed on waitingItems, so focus is claimed again whenever the list
        // changes. requestFocus can fail before the button is attached, so each failure waits one
        // frame. After 20 failures it stops without an error.
        repeat(20) {
            if (runCatching { closeFocusRequester.requestFocus() }.isSuccess) {
                return@LaunchedEffect
            }
            withFrameNanos { }
        }
    }

    // The box is focusable so its preview handler receives key events over the dimmed background.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .focusable()
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) {
                    // Only key-down events are handled, so a key release neither refreshes the
                    // timer nor closes the modal.
                    return@onPreviewKeyEvent false
                }

                // Every key-down refreshes the idle timer, including keys that are passed on to
                // the rows.
                lastInteractionAt = System.currentTimeMillis()

                if (event.key != Key.DirectionLeft) {
                    // Returning false lets other keys reach the focused close button or row.
                    return@onPreviewKeyEvent false
                }

                // A preview handler runs before the children, so Left closes the modal even while
                // a row has focus. It returns true to consume the key.
                onClose()
                true
            }
    ) {
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.90f)
                .fillMaxHeight(0.90f),
            shape = RoundedCornerShape(24.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 8.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The count excludes the playing item, so it always equals the number of rows
                    // below.
                    Text(
                        text = "LISTA DE ESPERA (${waitingItems.size})",
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f),
                    )

                    // The close button changes its fill, text colour and border width with focus,
                    // which is the only cue on a key-driven screen.
                    Surface(
                        modifier = Modifier
                            .focusRequester(closeFocusRequester)
                            .onFocusChanged {
                                isCloseFocused =
                                    it.isFocused
                            }
                            .clickable {
                                onClose()
                            },
                        shape = RoundedCornerShape(10.dp),
                        color = if (isCloseFocused) {
                            Color(0xFFB2DFDB)
                        } else {
                            Color(0x1A00695C)
                        },
                        contentColor = if (isCloseFocused) {
                            Color(0xFF004D40)
                        } else {
                            Color(0xFF00695C)
                        },
                        border = BorderStroke(
                            if (isCloseFocused) 2.dp else 1.dp,
                            if (isCloseFocused) {
                                Color(0xFF00695C)
                            } else {
                                Color(0x6600695C)
                            },
                        ),
                    ) {
                        Box(
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text("FECHAR", fontSize = screenScale.s(11f))
                        }
                    }
                }

                Text(
                    text = "Pressione tecla Esquerda para fechar.".uppercase(),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = screenScale.s(10f),
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(start = 2.dp, top = 2.dp),
                )

                HorizontalDivider(
                    modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                )

                // This shows when the queue is empty or holds only the playing item.
                if (waitingItems.isEmpty()) {
                    EmptyState(
                        text = "Fila vazia.",
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(bottom = 8.dp),
                    ) {
                        // Rows are keyed by id, so a row keeps its state when the list is
                        // reordered.
                        itemsIndexed(
                            items = waitingItems,
                            key = { _, item ->
                                item.id
                            },
                        ) { index, item ->
                            val isFirst = waitingItems.indexOfFirst { entry ->
                                entry.id == item.id
                            } == 0
                            // isFirst is found by id and isLast by index. Both refer to
                            // waitingItems and decide whether moving up or down is offered.
                            val isLast = index == waitingItems.lastIndex
                            // A row shows as pending removal only while the undo timer runs and a
                            // job is stored for its id.
                            val isMarkedForRemoval = undoActive && removalJobs.containsKey(item.id)
                            // This moves the row within a copy of the waiting list and then writes
                            // the new indexes as positions. For example, [A, B, C] with C moved to
                            // 0 becomes [C, A, B]. C is written as 0, A as 1 and B as 2, but only
                            // for items whose stored position differs or that match another rule
                            // below.
                            val moveRowInQueue = { targetIndex: Int ->
                                val fromIndex = waitingItems.indexOfFirst { queueItem -> queueItem.id == item.id }
                                if (fromIndex >= 0 && fromIndex != targetIndex) {
                                    // The copy leaves waitingItems untouched until the repository
                                    // emits the new order.
                                    val mutableQueue = waitingItems.toMutableList()
                                    val movedItem = mutableQueue.removeAt(fromIndex)
                                    mutableQueue.add(targetIndex, movedItem)
                                    mutableQueue.forEachIndexed { queueIndex, queueItem ->
                                        val previousPosition = queueItem.position
                                        // An item whose explicitOrder is false is always written,
                                        // even when its position is already right, so the write
                                        // with userInteracted = true covers it.
                                        val explicitOrderChanged = !queueItem.explicitOrder
                                        val shouldUpdate =
                                            queueItem.id == movedItem.id ||
                                                previousPosition != queueIndex ||
                                                explicitOrderChanged

                                        // An item with the same position that is not the moved
                                        // item and is already in explicit order is skipped.
                                        if (!shouldUpdate) {
                                            return@forEachIndexed
                                        }

                                        // The player is told about the change at once, before the
                                        // repository write in the coroutine runs.
                                        if (previousPosition != queueIndex) {
                                            app.queuePlayer.notePositionChanged(
                                                mediaId = queueItem.id,
                                                fromPosition = previousPosition,
                                                toPosition = queueIndex,
                                            )
                                        }

                                        // Each item gets its own write coroutine, so the writes
                                        // are not awaited or ordered with each other.
                                        scope.launch {
                                            app.repository.updateQueuePosition(
                                                id = queueItem.id,
                                                newPosition = queueIndex,
                                                userInteracted = true,
                                            )
                                        }
                                    }
                                }
                            }

                            // The row shares removalJobs and the coroutine scope with the modal,
                            // so removals started in a row end up in the same map.
                            QueueListRow(
                                item = item,
                                selectionIndex = index,
                                totalItems = waitingItems.size,
                                isMarkedForRemoval = isMarkedForRemoval,
                                showQqRecentBadge = !apagarMidiaQqMomento,
                                canRemove = permitirRemoverLista,
                                canMoveUp = !isFirst,
                                canMoveDown = !isLast,
                                removalJobs = removalJobs,
                                idleTimeoutMs = 10_000L,
                                undoActive = undoActive,
                                screenScale = screenScale,
                                rowScope = scope,
                                app = app,
                                onInteract = { lastInteractionAt = System.currentTimeMillis() },
                                onSelectIndex = { targetIndex: Int ->
                                    moveRowInQueue(targetIndex)
                                },
                                onMoveRequest = { delta: Int ->
                                    moveRowInQueue(index + delta)
                                },
                                onPlay = {
                                    app.queuePlayer.playNow(item.id, fromQueue = true)
                                },
                                onRemove = {
                                    if (permitirRemoverLista) {
                                        // A removal already pending for this item is cancelled
                                        // first, so a second press restarts the window and does
                                        // not leave two jobs.
                                        removalJobs.remove(item.id)?.cancel()

                                        val deletedItem = item

                                        // The job suspends for up to 2000 ms. An undo drops the
                                        // map entry and returns true, which skips the removal.
                                        val deletionJob = scope.launch {
                                            val undone =
                                                app.undoTimer.awaitTimeoutOrUndo(
                                                    undoWindowMs = 2000L,
                                                    message = "${deletedItem.displayTitle()} removida.",
                                                    onUndo = {
                                                        removalJobs.remove(deletedItem.id)
                                                    },
                                                )

                                            // The item leaves the queue only when the window ran
                                            // out without an undo.
                                            if (!undone) {
                                                app.queuePlayer.removeFromQueue(deletedItem)
                                            }
                                        }

                                        // The job is stored under the item id so that a later
                                        // removal of the same item can find and cancel it.
                                        removalJobs[item.id] = deletionJob
                                    }
                                },
                            )
                        }
                    }
                }

            }
        }
    }
}
