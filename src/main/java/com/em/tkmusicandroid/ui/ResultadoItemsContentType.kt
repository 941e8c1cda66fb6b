/*
 * Adapts a per-item content-type function to an index-based one by reading items[index].
 */
package com.em.tkmusicandroid.ui

internal class ResultadoItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
