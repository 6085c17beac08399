/*
 * Turns each controller file into an ApiDoc, reading it in two phases through one reader.
 * parseClassNote consumes lines up to the class declaration and captures the last javadoc block
 * and the class-level @RequestMapping. parseMethodApiDoc then continues from the same position and
 * pairs each method mapping with the javadoc before it. The header must be set first, because
 * every method path is prefixed with the header path. A doc joins the shared list only once its
 * class declaration line is reached; an exception is printed and the loop moves on to the next
 * file.
 */
package com.fenvelin.doc.builder;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ParseJavaDoc {

	private List<Path> files;
	
	private List<ApiDoc> list = new ArrayList<ApiDoc>();
	
	//公司名称
	private String company;
	
	//项目名称
	private String project;
	
	private String basePath;
	
	public ParseJavaDoc(List<Path> files, String company, String project, String basePath) {
		this.files = files;
		this.company = company;
		this.project = project;
		this.basePath = basePath;
	}
	
	public List<ApiDoc> parse() {
		for (Path file : files) {
			try (
					BufferedReader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)
				) {
				// The file name keeps its extension here; ApiDoc strips it when naming pages.
				ApiDoc doc = new ApiDoc(company, project, file.getFileName().toString());
				parseClassNote(doc, reader);
				parseMethodApiDoc(doc, reader);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * 解析类注释和类路径映射
	 */
	public void parseClassNote(ApiDoc doc, BufferedReader reader) throws Exception {
		boolean flag = false;
		boolean end = false;
		String str = null;
		StringBuilder sb = new StringBuilder();
		String mapping = null;
		while((str = reader.readLine()) != null  && (!end)) {
			str = str.trim();
			// The first line starting with public or class ends the header phase and builds the
			// header from the last javadoc and mapping seen.
			if (endCheck(str)) {
				doc.setHeader(new DocInfo(analysisMapping(mapping, true), analysisMemo(sb.toString())));
				list.add(doc);
				break;
			} else if (str.startsWith("/**")) {
				sb = new StringBuilder();
				flag = true;
				sb.append(str + "\n");
			} else if (flag && !str.endsWith("*/")) {
				sb.append(str + "\n");
			} else if (flag && str.endsWith("*/")){
				sb.append(str + "\n");
				flag = false;
			} else if (str.startsWith("@RequestMapping")) {
				mapping = str;
			}
		}
	}
	
	private boolean endCheck(String str) {
		if (str.startsWith("public") || str.startsWith("class")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 解析接口方法注释和路径映射
	 */
	public void parseMethodApiDoc(ApiDoc doc, BufferedReader reader) throws Exception{
		boolean flag = false;
		StringBuilder sb = new StringBuilder();
		String str = null; 
		while((str = reader.readLine()) != null) {
			str = str.trim();
			// The memo is whatever was gathered since the last reset, or empty; e.g. header
			// "/shop/user" plus method "/list" gives "/shop/user/list".
			if (str.startsWith("@RequestMapping")) {
				doc.addDocInfo(new DocInfo(doc.getHeader().getApi() + analysisMapping(str, false), analysisMemo(sb.toString())));
				sb = new StringBuilder();
				flag = false;
			}  else if(str.startsWith("/**") && !str.endsWith("*/")) {
				sb = new StringBuilder();
				flag = true;
				sb.append(str + "\n");
			} else if (flag && !str.endsWith("*/")) {
				sb.append(str + "\n");
			} else if (flag && str.endsWith("*/")){
				sb.append(str + "\n");
				flag = false;
			}  else if (clearCheck(str)){
				sb = new StringBuilder();
				flag = false;
			}
		}
	}
	
	private boolean clearCheck(String str) {
		// Lines starting with / or * are treated as comment lines and never trigger the reset.
		if (!str.startsWith("/") && !str.startsWith("*") && str.contains("}")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 解析路径映射
	 */
	private String analysisMapping(String str, boolean isHeader) {
		// Header paths start with "/" plus the base path, e.g. "/shop"; with no class mapping the
		// header is just "/shop".
		StringBuilder sb = new StringBuilder();
		if (isHeader) {
			sb.append("/"+this.basePath);
		}
		String value = null;
		if (str != null) {
			// With value, `@RequestMapping(value = "/list", method = GET)` takes the text after
			// the first quote following "value", then cuts at the next quote, giving "/list".
			if (str.contains("value")) {
				value = str.substring(str.indexOf("\"", str.indexOf("value"))+1, str.length());
			} else {
				// Without value, `@RequestMapping("user")` yields "user", which the next step
				// turns into "/user".
				value = str.substring(str.indexOf("\"")+1, str.length());
			}
			value = value.substring(0, value.indexOf("\""));
			if (!value.startsWith("/")) {
				value = "/" + value;
			}
			sb.append(value);
		}
		return sb.toString();
	}
	
	private String analysisMemo(String str) {
		// Removes every slash and asterisk, including any inside the comment text; the newlines
		// stay and show in the pre blocks.
		str = str.replaceAll("/", "");
		str = str.replaceAll("[*]", "");
		return str;
	}
}
