/*
 * Gives every grid item a null content type.
 */
package com.em.tkmusicandroid.ui

private class ItemsIndexedContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
