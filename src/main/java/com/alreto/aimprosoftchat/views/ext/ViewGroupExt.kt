@file:JvmName("ViewGroupExt")

package com.alreto.aimprosoftchat.views.ext

import android.view.ViewGroup

/**
 * Disables every direct child except those whose id is listed; the listed ones keep their state.
 */
fun ViewGroup.disable(vararg exceptIds: Int) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child.id !in exceptIds) {
            child.isEnabled = false
        }
    }
}

/**
 * Enables every direct child.
 */
fun ViewGroup.enable() {
    for (index in 0 until childCount) {
        getChildAt(index).isEnabled = true
    }
}
