package com.em.tkmusicandroid.ui

/**
 * Key function that returns null for every item, whatever it is.
 */
object ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
