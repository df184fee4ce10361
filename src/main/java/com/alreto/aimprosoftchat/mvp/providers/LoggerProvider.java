/*
 * Maps a numeric logger type to a new logger: 2 gives a FileLogger, 3 gives a StandartLogger, and
 * any other value gives null.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import com.alreto.aimprosoftchat.loger.BaseLogger;
import com.alreto.aimprosoftchat.loger.FileLogger;
import com.alreto.aimprosoftchat.loger.StandartLogger;

public class LoggerProvider {

    public static BaseLogger getLogger(int typeLogger){
        BaseLogger logger = null;
        if(typeLogger == 2) logger = new FileLogger();
        else if(typeLogger == 3) logger = new StandartLogger();
        return logger;
    }
}
