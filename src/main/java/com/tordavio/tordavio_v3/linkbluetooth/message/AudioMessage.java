package com.tordavio.tordavio_v3.linkbluetooth.message;

/**
 * EventBus payload for the audio pages: back to the selector, or follow the speaker's mode.
 */
public class AudioMessage {
    /**
     * Subscribers compare action as a plain string.
     */
    private String action;

    public AudioMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
