/*
 * Decodes the current track number and track name from one or more packets. The first packet
 * carries a format byte, a big-endian track number and the start of the name. parseStart or
 * onePacketData creates a fresh result map; parseMiddle and parseFinish append later chunks into
 * the single buffer kept at list index 0, and parseFinish decodes the joined bytes.
 */
package com.tordavio.library.ctrl;

import com.tordavio.library.bean.MusicNameInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析当前音乐曲目与名称
 */
public class MusicParse {
	private static MusicParse instance;
	private int format;
	List<byte[]> list = new ArrayList<byte[]>();
	private Map<String, Object> map = new HashMap<String, Object>();

	private MusicParse() {

	}

	public static MusicParse getInstance() {
		if (instance == null) {
			synchronized (MusicParse.class) {
				if (instance == null) {
					instance = new MusicParse();
				}
			}
		}
		return instance;
	}

	public void parseStart(byte[] bs) {
		map = new MusicNameInfo();
		byte[] data = new byte[bs.length - 3];
		format = bs[0];
		// Bytes 0x01 0x02 give track 258; a packet shorter than three bytes fails when data is
		// sized.
		int track = ((bs[1] & 0xff) << 8) + (bs[2] & 0xff);
		map.put("track", track);
		System.arraycopy(bs, 3, data, 0, data.length);
		list.add(data);
	}

	public void parseMiddle(byte[] data) {
		// Requires a prior parseStart, since get(0) on an empty list throws
		// IndexOutOfBoundsException. A 4-byte first chunk plus 6 new bytes leaves one 10-byte
		// buffer.
		byte[] bs = list.get(0);
		list.clear();
		byte[] name = new byte[bs.length + data.length];
		System.arraycopy(bs, 0, name, 0, bs.length);
		System.arraycopy(data, 0, name, bs.length, data.length);
		list.add(name);
	}

	public Map<String, Object> parseFinish(byte[] data)
			throws UnsupportedEncodingException {
		byte[] bs = list.get(0);
		list.clear();
		byte[] name = new byte[bs.length + data.length];
		System.arraycopy(bs, 0, name, 0, bs.length);
		System.arraycopy(data, 0, name, bs.length, data.length);
		String string = "";
		// Format 0x01 means UTF-16LE; any other value is decoded as GBK.
		if (format == 0x01) {
			string = new String(name, "UTF-16LE");
		} else {
			string = new String(name, "gbk");
		}
		map.put("name", string);
		return map;
	}

	public Map<String, Object> onePacketData(byte[] bs)
			throws UnsupportedEncodingException {
		map = new MusicNameInfo();
		byte[] data = new byte[bs.length - 3];
		format = bs[0];
		int track = ((bs[1] & 0xff) << 8) + (bs[2] & 0xff);
		map.put("track", track);
		System.arraycopy(bs, 3, data, 0, data.length);

		String string = "";
		if (format == 0x01) {
			string = new String(data, "UTF-16LE");
		} else {
			string = new String(data, "gbk");
		}
		map.put("name", string);
		return map;
	}

}
