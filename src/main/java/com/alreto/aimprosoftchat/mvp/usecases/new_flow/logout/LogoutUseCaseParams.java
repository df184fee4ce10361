/*
 * Mutable holder for a single logout request: the device id sent in the server logout, the
 * saveTeamUrl flag passed to local clearing, and the LogoutFlow to run.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

public class LogoutUseCaseParams {

    /**
     * Read only by the NETWORK_THEN_LOCAL flow.
     */
    private String deviceId;

    private boolean saveTeamUrl;

    private LogoutFlow logoutFlow;

    public LogoutUseCaseParams(final String deviceId,
                               final boolean saveTeamUrl,
                               final LogoutFlow logoutFlow) {
        this.deviceId = deviceId;
        this.saveTeamUrl = saveTeamUrl;
        this.logoutFlow = logoutFlow;
    }

    /**
     * Leaves logoutFlow null and saveTeamUrl false. The setters must supply a flow before the use
     * case runs, because LogoutUseCase switches on it.
     */
    public LogoutUseCaseParams() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isSaveTeamUrl() {
        return saveTeamUrl;
    }

    public void setSaveTeamUrl(boolean saveTeamUrl) {
        this.saveTeamUrl = saveTeamUrl;
    }

    public LogoutFlow getLogoutFlow() {
        return logoutFlow;
    }

    public void setLogoutFlow(LogoutFlow logoutFlow) {
        this.logoutFlow = logoutFlow;
    }
}
