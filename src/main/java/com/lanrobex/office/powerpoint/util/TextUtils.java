/*
 * String helpers that decode UTF-16LE bytes and print int or object arrays inside braces, or
 * {null} for a null array.
 */
package com.lanrobex.office.powerpoint.util;

import java.io.UnsupportedEncodingException;

/**
 * Text处理工具
 */
public final class TextUtils {

	public static String decodeUtf16(byte[] contents,int length){
		String target = "";
		try {
			// length counts 16-bit units, so 3 reads bytes 0 to 5; if the encoding throws, the
			// initial value is returned.
			target = new String(contents, 0, length*2, "UTF-16LE");
		} catch (UnsupportedEncodingException e) {
		}
		return target;
	}
	
	public static String formatIntArray(int[] array){
		String s_ret;
		
		if(array==null){
			s_ret = "{null}";
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append("{");
			
			for(int i=0;i<array.length;i++){
				// A line break goes before every 16th entry after the first, so with 17 values the
				// last one starts a second line.
				if((i % 16 == 0) && i!=0 ){
					sb.append("\n");
				}
				sb.append(array[i]+",");
			}
			//去掉最后一个分隔符，空数组时不删除"{"
			if(array.length > 0){
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append("}");
			s_ret = sb.toString();
		}
		
		return s_ret;
		
	}
	
	public static String formatObjectArray(Object[] array){
		String s_ret;
		
		if(array==null){
			s_ret = "{null}";
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append("{");
			
			for(int i=0;i<array.length;i++){
				sb.append(array[i]+",\n");
			}
			//去掉最后一个换行，空数组时不删除"{"
			if(array.length > 0){
				// Only the final newline is removed, so elements a and b print as a, comma,
				// newline, b, comma, then the closing brace.
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append("}");
			s_ret = sb.toString();
		}
		
		return s_ret;
		
	}
	
}
