package com.tordavio.tordavio_v3.linkbluetooth.modle;

/**
 * One track of the speaker's USB/TF list. A placeholder keeps index -1 and state
 * LIST_IS_REQUEST_NO until the speaker sends its name (LIST_IS_REQUESTING while asked).
 */
public class SDCardMusicInfo {
    private String name;
    /**
     * -1 until the speaker reports this track's index.
     */
    private int index = -1;
    /**
     * Moves to LIST_IS_REQUESTING while asked, so one track is not requested twice.
     */
    private String requestState = "LIST_IS_REQUEST_NO";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getRequestState() {
        return requestState;
    }

    public void setRequestState(String requestState) {
        this.requestState = requestState;
    }
}
