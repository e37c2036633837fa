/*
 * Kotlin extension functions that show a View or make it GONE, which also removes its space from
 * the layout.
 */
package app.adapters

import android.view.View

/**
 * Shows or hides a view of the leaderboard.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
