package com.tordavio.library.ctrl;

/**
 * A named custom notification channel: notifications are turned on for the channel.
 */
public class SCCNotifyComm {
	/**
	 * Fields are set only in the constructor; there are no setters.
	 */
	private String name;
	private String channel;

	public SCCNotifyComm(String name, String channel) {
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
