/*
 * The two display sizes for video, held in VideoUiState.mode.
 */
package com.em.tkmusicandroid.ui

enum class VideoMode {
    MINI,
    FULL
}
