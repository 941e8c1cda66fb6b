/*
 * Maps a grid index to its key by calling key with that index and its item.
 */
package com.em.tkmusicandroid.ui

private class ItemsIndexedKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
