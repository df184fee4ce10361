/*
 * Adds nothing, so every level call reaches BaseLogger's empty hook and is discarded.
 */
package com.alreto.aimprosoftchat.loger;

public class StandartLogger extends BaseLogger {
}
