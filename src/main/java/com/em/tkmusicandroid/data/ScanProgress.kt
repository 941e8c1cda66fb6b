/*
 * Scan progress: message, done count, and total defaulting to -1.
 */
package com.em.tkmusicandroid.data

data class ScanProgress(val message: String = "", val done: Int = 0, val total: Int = -1)
