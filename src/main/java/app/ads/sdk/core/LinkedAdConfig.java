/*
 * Public fields with no logic. AdUtils.putLinkedAdConfig copies each field into JSON under its own
 * linked_custom_ key.
 */
package app.ads.sdk.core;

/**
 * The state of a linked video ad that is handed on to the ad's screen.
 */
public class LinkedAdConfig {
    public int videoMode;
    public String showId;
    public int videoProgress;
    public boolean returnAdDirect;
    public boolean muteState;
}
