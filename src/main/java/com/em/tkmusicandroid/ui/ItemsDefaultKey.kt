package com.em.tkmusicandroid.ui

/**
 * Always returns null, so no item gets an explicit key.
 */
object ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return (null as Nothing?)
    }
}
