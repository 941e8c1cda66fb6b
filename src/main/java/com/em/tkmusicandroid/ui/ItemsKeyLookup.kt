/*
 * Looks up a key for a grid index by passing items[index] to key.
 */
package com.em.tkmusicandroid.ui

class ItemsKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
