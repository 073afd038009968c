/*
 * Converts column alignment between the integer codes stored by DBColumn and the words left,
 * center and right; the private constructor means only the constants and static methods are used.
 */
package com.fs.bean.tool;

import java.io.Serializable;

public class DataAlign implements Serializable {
	public static final int ALIGN_LEFT	= 0; //--- div align: left
	public static final int ALIGN_CENTER= 1; //--- div align: center
	public static final int ALIGN_RIGHT	= 2; //--- div align: right
	
	private DataAlign(){
	}
	
	public static String parseAlign(int align){
		String strAlign = "left";
		switch(align){
		case ALIGN_LEFT:
			strAlign = "left";
			break;
		case ALIGN_CENTER:
			strAlign = "center";
			break;
		case ALIGN_RIGHT:
			strAlign = "right";
			break;
		default:
			strAlign = "left";
		}
		return strAlign;
	}

	/**
	 * Words match ignoring case; other text is read as a number, so "2" gives ALIGN_RIGHT and
	 * "abc" gives ALIGN_LEFT.
	 */
	public static int parseAlign(String align){
		int intAlign = ALIGN_LEFT;
		if(align==null){
			return intAlign;
		}
		if(align.equalsIgnoreCase("left")){
			intAlign = ALIGN_LEFT;
		}else if(align.equalsIgnoreCase("right")){
			intAlign = ALIGN_RIGHT;
		}else if(align.equalsIgnoreCase("center")){
			intAlign = ALIGN_CENTER;
		}else{
			try{
				intAlign = Integer.parseInt(align);
			}catch(Exception e){
				intAlign = ALIGN_LEFT;
			}
		}
		return intAlign;
	}
}
