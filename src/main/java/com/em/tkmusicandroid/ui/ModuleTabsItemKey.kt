/*
 * Maps a list index to its module's key through key; the index must lie within items.
 */
package com.em.tkmusicandroid.ui

class ModuleTabsItemKey(
    private val key: (SettingsModule) -> Any,
    private val items: List<SettingsModule>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
