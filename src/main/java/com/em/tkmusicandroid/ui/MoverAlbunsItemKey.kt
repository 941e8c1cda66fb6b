/*
 * Gives the lazy list the key produced from the album at each index.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.AlbumBusca

class MoverAlbunsItemKey(private val key: Function1<AlbumBusca, Any>, private val items: List<AlbumBusca>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
