/*
 * A function object that passes its fixed module to onSelect when invoked.
 */
package com.em.tkmusicandroid.ui

private class ModuleTabsSelect(
    private val onSelect: (SettingsModule) -> Unit,
    private val module: SettingsModule,
) : () -> Unit {
    override fun invoke() {
        onSelect(module)
    }
}
