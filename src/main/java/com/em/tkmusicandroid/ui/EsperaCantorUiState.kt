package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.QueueEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Estado compartilhado do overlay de espera pelo cantor.
 *
 * [item] é a música aguardada; [remaining] é a contagem restante (0 quando
 * ainda não iniciada).
 */
class EsperaCantorUiState {
    private val _item = MutableStateFlow<QueueEntity?>(null)
    val item: StateFlow<QueueEntity?> = _item.asStateFlow()

    private val _remaining = MutableStateFlow(0)
    val remaining: StateFlow<Int> = _remaining.asStateFlow()

    /**
     * Depends only on item, not remaining; a plain read, not observable.
     */
    val isActive: Boolean get() = _item.value != null

    fun show(value: QueueEntity) {
        _item.value = value
        // Reset so a countdown from a previous item never shows for the new one.
        _remaining.value = 0
    }

    /**
     * Stored as given, with no range check and no dependence on item.
     */
    fun setRemaining(value: Int) {
        _remaining.value = value
    }

    fun dismiss() {
        _item.value = null
        // Back to 0, the "not started" value.
        _remaining.value = 0
    }
}
