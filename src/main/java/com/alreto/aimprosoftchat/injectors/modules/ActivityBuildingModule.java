package com.alreto.aimprosoftchat.injectors.modules;

import dagger.Module;

/**
 * One injector per activity. The subcomponents themselves are in the ActivityBuildingModule_Contribute*
 * modules, named after these methods; the activities' MVP views are bound in {@link Views}, which each of
 * those subcomponents installs, because a view exists only inside its activity's subcomponent.
 */
@Module
public abstract class ActivityBuildingModule {

    /** The activities as the MVP views their presenters take. */
    @Module
    public abstract static class Views {
    }
}
