/*
 * Names two states, Closed and Connected, for tracking whether a connection is open.
 */
package com.alreto.aimprosoftchat.websockets

enum class Status {
    Closed,
    Connected,
}
