/*
 * Holds the parsed documentation for one controller source file. It keeps the company and project
 * labels, the source file name, one class-level header entry and the ordered per-method entries.
 * ParseJavaDoc fills it, and WriteJavaDoc reads it to name and fill the HTML pages.
 */
package com.fenvelin.doc.builder;

import java.util.ArrayList;
import java.util.List;

public class ApiDoc {

	//公司名称
	private String company;
	
	//项目名称
	private String project;
	
	//API java文件
	private String fileName;
	
	//类注释文档
	private DocInfo header;
	
	//接口方法文档
	private List<DocInfo> apis = new ArrayList<DocInfo>();

	public ApiDoc() {}
	
	public ApiDoc(String company, String project, String fileName) {
		this.company = company;
		this.project = project;
		this.fileName = fileName;
	}
	
	public DocInfo getHeader() {
		return header;
	}

	public void setHeader(DocInfo header) {
		this.header = header;
	}

	/**
	 * Returns the list itself, so callers add to the same entries that the writer later reads.
	 */
	public List<DocInfo> getApis() {
		return apis;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}
	
	/**
	 * Entries keep the order they are added in, which is the order of the method mappings in the
	 * source file.
	 */
	public void addDocInfo(DocInfo info) {
		apis.add(info);
	}

	/**
	 * Cuts at the last dot, so "UserController.java" gives "UserController"; that name is used for
	 * the class page file and for the links to it.
	 */
	public String getDocClassName() {
		return this.fileName.substring(0, this.fileName.lastIndexOf("."));
	}
}
