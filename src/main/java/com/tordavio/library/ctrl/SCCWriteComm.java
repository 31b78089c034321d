package com.tordavio.library.ctrl;

/**
 * A named custom write channel: commands sent under the name go to the channel.
 */
public class SCCWriteComm {
	/**
	 * Both fields are fixed at construction, since nothing here changes them.
	 */
	private String name;
	private String channel;

	public SCCWriteComm(String name, String channel) {
		this.name = name;
		this.channel = channel;
	}

	public String getName() {
		return name;
	}

	public String getChannel() {
		return channel;
	}
}
