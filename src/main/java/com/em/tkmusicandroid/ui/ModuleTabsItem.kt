/*
 * Draws the settings module at a given index of a lazy list as a ModuleTab, selected when it
 * equals selected, and reports clicks through onSelect.
 */
package com.em.tkmusicandroid.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

class ModuleTabsItem(
    private val items: List<SettingsModule>,
    private val selected: SettingsModule,
    private val onSelect: (SettingsModule) -> Unit,
    private val focusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index out of range throws.
        val module = items[index]
        ModuleTab(
            label = module.label,
            selected = module == selected,
            onClick = remember(onSelect, module) { { onSelect(module) } },
            focusRequester = if (module == selected) focusRequester else null,
        )
    }
}
