/*
 * Rebuilds the list of FM station points from a frequency-search reply that may span several
 * packets. parseStart, or parseStartAndEnd for a single packet, resets the shared list and records
 * the total; parseMid adds points, and parseEnd adds the last ones and stores them in the map. The
 * singleton reuses one list and one map across searches, so a returned map is the same object the
 * next search overwrites.
 */
package com.tordavio.library.ctrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收音机解析
 */
public class FmParse {
	private static FmParse instance;
	//頻點列表
	private ArrayList<Float> list=new ArrayList<Float>();
	//頻點總數與頻點
	private Map<String, Object> map=new HashMap<String, Object>();
	
	private FmParse(){
		
	}
	public static FmParse getInstance(){
		if(instance==null){
			synchronized (FmParse.class) {
				if(instance==null){
					instance=new FmParse();
				}
			}
		}
		return instance;
	}
	/**
	 * 解析第一个数据包-开始搜频
	 */
	public void parseStart(byte[] bs){
		list.clear();//重新搜频的时候集合需要清空
		// The total is big-endian while the points are little-endian: 0x00 0x0C gives 12. Input
		// shorter than two bytes fails when the copy array is sized.
		map.put("FrqSum", ((bs[0]&0xff)<<8)+(bs[1]&0xff));
		
		byte[] first = new byte[bs.length-2];
		System.arraycopy(bs, 2, first, 0, first.length);
		
		// Each point is two bytes little-endian in tenths. For example, 0x4A 0x03 gives 842 (84.2
		// MHz). An odd trailing byte is ignored.
		for (int i = 0; i < first.length/2; i++) {
			int a = ((first[2*i+1]&0xff)<<8)+(first[2*i]&0xff);
        	// The value is stored unscaled, so 842 stays 842.0.
        	float b = a;
        	list.add(b);
        }	
	}
	
	/**
	 * 解析中间数据包
	 */
	public void parseMid(byte[] bs){
		for (int i = 0; i < bs.length/2; i++) {
			int a = ((bs[2*i+1]&0xff)<<8)+(bs[2*i]&0xff);
        	float b = a;
        	list.add(b);
        }	
	}
	
	/**
	 * 解析结束数据包
	 * 
	 */
	public Map<String, Object> parseEnd(byte[] bs){
		// Only parseStart clears the list, so calling this without it keeps points from the
		// previous search.
		for (int i = 0; i < bs.length/2; i++) {
			int a = ((bs[2*i+1]&0xff)<<8)+(bs[2*i]&0xff);
        	float b = a;
        	list.add(b);
        }
		Float[] FrqPoint = new Float[list.size()];
		FrqPoint = list.toArray(FrqPoint);
		map.put("FrqPoint", FrqPoint);
		return map;
	}
	
	
	/**
	 * 第一包与结束包的解析
	 * 
	 */
	public Map<String, Object> parseStartAndEnd(byte[] bs){
		list.clear();//重新搜频的时候集合需要清空
		map.put("FrqSum", ((bs[0]&0xff)<<8)+(bs[1]&0xff));
		//前两个字节为频点总数，其后为频点数据
		byte[] first = new byte[bs.length-2];
		System.arraycopy(bs, 2, first, 0, first.length);
		
		for (int i = 0; i < first.length/2; i++) {
			int a = ((first[2*i+1]&0xff)<<8)+(first[2*i]&0xff);
        	float b = a;
        	list.add(b);
        }
		
		Float[] FrqPoint = new Float[list.size()];
		FrqPoint = list.toArray(FrqPoint);
		map.put("FrqPoint", FrqPoint);
		
		return map;
	}
	
	
}
