package com.fenvelin.doc.builder;

public class DocInfo {

	//描述
	private String memoBase;
	
	//接口路径
	private String apiBase;

	
	public DocInfo(String apiBase, String memoBase) {
		super();
		this.apiBase = apiBase;
		this.memoBase = memoBase;
	}

	public String getMemo() {
		return memoBase;
	}

	public void setMemoBase(String memoBase) {
		this.memoBase = memoBase;
	}

	public String getApi() {
		return apiBase;
	}

	public void setApiBase(String apiBase) {
		this.apiBase = apiBase;
	}
	
}
