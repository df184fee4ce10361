/*
 * IOException subtype that both NetworkProvider interceptors throw for any I/O failure.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import java.io.IOException;

public class NoInternetConnectionException extends IOException {
}
