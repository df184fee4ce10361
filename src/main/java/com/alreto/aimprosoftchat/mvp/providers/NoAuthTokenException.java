/*
 * Plain IOException subtype that adds no fields, message or behavior.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import java.io.IOException;

public class NoAuthTokenException extends IOException{
}
