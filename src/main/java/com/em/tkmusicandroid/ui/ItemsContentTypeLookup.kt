/*
 * Looks up the content type for a grid index by passing the item at that index to contentType.
 */
package com.em.tkmusicandroid.ui

class ItemsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
