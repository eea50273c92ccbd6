/*
 * Groups a channel's view and broadcast settings; no getters are given for either.
 */
package live.kindo.app.sections.model;

public class LiveProviders {

    private ProviderView view;

    private ProviderBroadcast broadcast;

}
