/*
 * Maps a list index to its module's content type through contentType; the index must lie within
 * items.
 */
package com.em.tkmusicandroid.ui

class ModuleTabsItemContentType(
    private val contentType: (SettingsModule) -> Any?,
    private val items: List<SettingsModule>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
