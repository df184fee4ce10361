/*
 * Maps each message delivery state to its lowercase string name and looks a constant up from that
 * string.
 */
package com.alreto.aimprosoftchat.utils;

import android.text.TextUtils;

public enum MessagesStatuses {
  MESSAGE_STATUS_EMPTY("empty"),
  MESSAGE_STATUS_OUTGOING("outgoing"),
  MESSAGE_STATUS_AUTO_RENEW("autorenew"),
  MESSAGE_STATUS_SENT("sent"),
  MESSAGE_STATUS_DELIVERED("delivered"),
  MESSAGE_STATUS_UNDELIVERED("undelivered");

  private final String name;

  MessagesStatuses(String name) {
    this.name = name;
  }

  /**
   * Linear search over values(); a null or unknown name falls back to MESSAGE_STATUS_EMPTY instead
   * of throwing as valueOf would.
   */
  public static MessagesStatuses getEvent(final String name) {
    for (MessagesStatuses status : values()) {
      if (TextUtils.equals(status.name, name)) {
        return status;
      }
    }
    return MESSAGE_STATUS_EMPTY;
  }

  public String getName() {
    return name;
  }

  /**
   * Returns the string name, for example "sent", not the constant name.
   */
  @Override
  public String toString() {
    return getName();
  }
}
