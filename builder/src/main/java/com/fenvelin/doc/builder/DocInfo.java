/*
 * Pairs one URL path with the comment text that describes it, for either a class header or a
 * single mapped method.
 */
package com.fenvelin.doc.builder;

public class DocInfo {

	//描述
	private String memo;
	
	//接口路径
	private String api;

	
	public DocInfo(String api, String memo) {
		super();
		this.api = api;
		this.memo = memo;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}
	
}
