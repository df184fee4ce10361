/*
 * Contract for wiping local session data as a Completable that does nothing until subscribed.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

import io.reactivex.Completable;

public interface LocalDataClearer {
    Completable clearAll(boolean saveTeamUrl);
}
