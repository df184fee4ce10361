/*
 * Maps channel-type strings to enum constants, ignoring case.
 */
package com.alreto.aimprosoftchat.mvp.models

enum class ChannelType(val value: String) {
    PUBLIC("public"),
    PRIVATE("private"),
    DIRECT("direct");

    companion object {
        fun getChannel(channelType: String?): ChannelType {
            // Null or unknown strings, such as "group", fall back to DIRECT, while "Public"
            // lowercases to "public" and yields PUBLIC.
            return when (channelType?.toLowerCase()) {
                PRIVATE.value -> PRIVATE
                PUBLIC.value -> PUBLIC
                DIRECT.value -> DIRECT
                else -> DIRECT
            }
        }
    }
}
