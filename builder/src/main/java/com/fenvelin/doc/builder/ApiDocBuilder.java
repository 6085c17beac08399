/*
 * Runs the whole pipeline. FilterJavaFile finds controller sources, ParseJavaDoc turns them into
 * ApiDoc objects, and WriteJavaDoc writes HTML pages to a folder under the working directory.
 */
package com.fenvelin.doc.builder;

import java.nio.file.Path;
import java.util.List;

public class ApiDocBuilder {
	
	private String company;
	
	private String project;
	
	private String path;
	
	public ApiDocBuilder() {
		// The default output folder is resolved under the working directory by WriteJavaDoc.
		this("//WebContent//doc", ApiDocBuilder.projectName(), ApiDocBuilder.projectName());
	}
	
	public ApiDocBuilder(String path) {
		this(path, ApiDocBuilder.projectName(), ApiDocBuilder.projectName());
	}
	
	public ApiDocBuilder(String path, String company, String project) {
		// A null company or project falls back to the working directory's name.
		this.company = company == null ? ApiDocBuilder.projectName() : company;
		this.project = project == null ? ApiDocBuilder.projectName() : project;
		this.path = path;
	}
	
	public void buildDoc() {
		FilterJavaFile filter = new FilterJavaFile();
		List<Path> files = filter.filterDocs();
		// The directory name is also the base path that prefixes every class-level mapping.
		ParseJavaDoc d = new ParseJavaDoc(files, this.company, this.project, projectName());
		List<ApiDoc> list = d.parse();
		WriteJavaDoc w = new WriteJavaDoc(this.path, list);
		w.buildDoc();
		System.out.println("API success");
	}

	public static void main(String[] args) {
		ApiDocBuilder b = new ApiDocBuilder();
		b.buildDoc();
		System.out.println(ApiDocBuilder.projectName());
	}
	
	/**
	 * Returns the last segment of the working directory, e.g. "/home/u/shop" gives "shop".
	 */
	private static String projectName() {
		String str = System.getProperty("user.dir");
		return str.substring(str.lastIndexOf(java.io.File.separator) + 1, str.length());
	}
}
