/*
 * Pairs a sort-letter string with any object; setName stores that object, and getObj returns it.
 */
package com.fenravia.wallet.model_bean.tixian;

public class SortModel {

	private String sortLetters; // 显示数据拼音的首字母
	private Object obj;

	public Object getObj() {
		return obj;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setName(Object name) {
		this.obj = name;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
