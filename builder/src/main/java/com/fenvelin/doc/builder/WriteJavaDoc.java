/*
 * Writes a frame-based HTML site from the parsed ApiDocs into targetDir under the working
 * directory. It produces index.html (the frameset), summary.html (a list of all classes), nav.html
 * (links to each class), one page per controller, and stylesheet.css copied from the classpath.
 * Each page is built in memory and then written whole, replacing any existing file of that name.
 * Each page's write error is printed and the remaining pages are still attempted. Pages refer to
 * each other by fixed file names, so they must all sit in the same directory.
 */
package com.fenvelin.doc.builder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class WriteJavaDoc {

	private String targetDir;
	
	private List<ApiDoc> docs;
	
	public WriteJavaDoc(String targetDir, List<ApiDoc> docs) {
		this.targetDir = targetDir;
		this.docs = docs;
	}
	
	public void buildDoc() {
		// A null or empty document list writes nothing, not even the folder.
		if (startBuildCheck()) {
			Path path = buildDocDir();
			buildFramesetPage(path);
			buildNavSummaryPage(path);
			buildNavPage(path);
			buildApiPage(path);
			buildCss(path);
		}
	}
	
	private boolean startBuildCheck() {
		if (this.docs == null || this.docs.size() == 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * 创建文档文件夹
	 */
	public Path buildDocDir() {
		Path path = Paths.get(System.getProperty("user.dir")  
	            + File.separator + this.targetDir);
		try {
			// Missing parent folders are created, and an existing folder is accepted as is.
			Files.createDirectories(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return path;
	}
	
	/**
	 * 创建doc主页面
	 */
	public void buildFramesetPage(Path path) {
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		// The left 20% frame shows nav.html; the right frame, named classFrame, starts on
		// summary.html and is the target of the navigation links.
		sb.append("<html><frameset title='Documentation frame' cols='20%,80%'>");
		sb.append("<frame  name='packageFrame' src='nav.html' />");
		sb.append("<frame  name='classFrame'   src='summary.html' />");
		sb.append("</frameset></html>");
		
		try (
			BufferedWriter writer = Files.newBufferedWriter(Paths.get(path.toString() + File.separator + "index.html"), StandardCharsets.UTF_8)
				) {
			writer.write(sb.toString());
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建接口总结页面
	 */
	public void buildNavSummaryPage(Path path) {
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		sb.append("<html><head><title>summary</title><meta http-equiv='Content-Type' content='text/html; charset=utf-8' />");
		sb.append("<link href='stylesheet.css' type='text/css' rel='stylesheet'></head>");
		sb.append("<div class='topNav'>");
			sb.append("<ul class='navList'>");
				sb.append("<li>");
			// The top bar and the opening containers are written while handling the first doc,
			// because the company and project labels come from that doc; later docs add only a
			// class block.
			boolean first = true;
			for (ApiDoc doc : this.docs) {
				if (first) {
					sb.append(doc.getCompany() + "</li><li>" + doc.getProject() + "</li><li class='navBarCell1Rev'>接口列表</li></ul></div>");
					sb.append("<div class='subNav'>");
						sb.append("<ul class='navList'>");
							sb.append("<li>概要</li><li>接口类</li><li>接口类描述</li></ul></div>");
					sb.append("<div class='contentContainer'>");
						sb.append("<div class='details'><ul class='blockList'>");
							sb.append("<li class='blockList'>");
								sb.append("<ul class='blockList'><li class='blockList'><h3>接口类列表描述</h3>");
										sb.append("<ul class='blockListLast'><li class='blockList'>");
											sb.append("<h4 class='title'>类 " + doc.getDocClassName() + "</h4>");
											// getHeader is never null here, since ParseJavaDoc
											// adds a doc to the list only after setting its
											// header.
											sb.append("<pre class='subTitle'>" + doc.getHeader().getMemo() + "</pre></li></ul>");
					first = false;
				} else {
					sb.append("<ul class='blockListLast'><li class='blockList'>");
					sb.append("<h4>类 " + doc.getDocClassName() + "</h4>");
					sb.append("<pre class='subTitle'>" + doc.getHeader().getMemo() + "</pre></li></ul>");
				}
			}
			sb.append("</li></ul></li></ul><div></div><body></body></html>");
			try (
					BufferedWriter writer = Files.newBufferedWriter(Paths.get(path.toString() + File.separator + "summary.html"), StandardCharsets.UTF_8)
				) {
				writer.write(sb.toString());
				writer.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	public void buildNavPage(Path path) {
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		sb.append("<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' />");
		sb.append("<link href='stylesheet.css' type='text/css' rel='stylesheet'></head><body><h1 class='bar'>所有类</h1>");
		sb.append("<div class='indexContainer'><ul>");
		for (ApiDoc doc : this.docs) {
			// The href must match the file name that buildApiPage writes, and target='classFrame'
			// opens it in the right-hand frame.
			sb.append("<li><a target='classFrame' href='" + doc.getDocClassName() + ".html'>" + doc.getDocClassName() + "</a></li>");
		}
		sb.append("</ul></div></body></html>");
		try (
				BufferedWriter writer = Files.newBufferedWriter(Paths.get(path.toString() + File.separator + "nav.html"), StandardCharsets.UTF_8);
			) {
			writer.write(sb.toString());
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void buildApiPage(Path path) {
		for (ApiDoc doc : this.docs) {
			StringBuilder sb = new StringBuilder();
			sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
			sb.append("<html><head><title>" + doc.getDocClassName() + "</title>");
			sb.append("<meta http-equiv='Content-Type' content='text/html; charset=utf-8' />");
			sb.append("<link href='stylesheet.css' type='text/css' rel='stylesheet'></head>");

			sb.append("<div class='topNav'>");
				sb.append("<ul class='navList'>");
					sb.append("<li>" + doc.getCompany() + "</li>");
					sb.append("<li>" + doc.getProject() + "</li>");
					sb.append("<li><a target='classFrame'  href='summary.html'>所有接口</a></li>");
					sb.append("<li class='navBarCell1Rev'>接口详情</li></ul></div>");

			sb.append("<div class='subNav'>");
				sb.append("<ul class='navList'>");
					sb.append("<li>概要</li><li>接口类</li><li>接口方法</li><li>接口描述</li></ul></div>");

			sb.append("<div class='header'>");
				sb.append("<h2 class='title'>类 " + doc.getDocClassName() + "</h2>");
				sb.append("<pre class='subTitle'>"+ doc.getHeader().getMemo() +"</pre>");
			sb.append("</div>");

			sb.append("<div class='contentContainer'><div class='details'><ul class='blockList'><li class='blockList'>");
				sb.append("<ul class='blockList'><li class='blockList'><h3>接口方法列表</h3>");
				// One block per mapped method, in source order, showing the full path and its
				// comment text.
				for (DocInfo info : doc.getApis()) {
					sb.append("<ul class='blockListLast'><li class='blockList'>");
					sb.append("<h4 class='title'>" + info.getApi() + "</h4>");
					sb.append("<pre class='subTitle'>" + info.getMemo() + "</pre></li></ul>");
				}
				sb.append("</li></ul></li></ul><div></div><body></body></html>");
			
			try (
					BufferedWriter writer = Files.newBufferedWriter(Paths.get(path.toString() + File.separator + doc.getDocClassName() + ".html"), StandardCharsets.UTF_8)
				) {
				writer.write(sb.toString());
				writer.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void buildCss(Path path) {
		// The stylesheet is read from the classpath root.
		InputStream  in = getClass().getResourceAsStream("/stylesheet.css");
		try {
			// The copy runs only when no stylesheet exists yet, so a stylesheet already in the
			// target folder is kept, and Files.copy is never asked to overwrite.
			if (!Files.exists(Paths.get(path.toString() + File.separator + "stylesheet.css"))) {
				Files.copy(in, Paths.get(path.toString() + File.separator + "stylesheet.css"));
			}  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
}
