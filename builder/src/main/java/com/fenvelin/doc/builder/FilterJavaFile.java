/*
 * Collects the .java files under the working directory's src folder whose controller annotation
 * comes before the class declaration. filterDocs walks the tree and keeps each file that isApi
 * accepts. Results accumulate in a field, so a second call on the same instance appends again.
 * Walk errors are printed, and the files gathered so far are still returned.
 */
package com.fenvelin.doc.builder;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

public class FilterJavaFile {

	private List<Path> files = new ArrayList<Path>();
	
	public List<Path> filterDocs() {
		Path p = Paths.get(System.getProperty("user.dir")  
	            + File.separator + "src");
		try {
			Files.walkFileTree(p, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path file,
						BasicFileAttributes attrs) {
					if (file.toString().endsWith(".java") && isApi(file)) {
						files.add(file);
		            }
	                return FileVisitResult.CONTINUE;
	            }
			});
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return files;
	}
	
	
	/**
	 * Lines are checked untrimmed, so an annotation only counts when it starts in the first
	 * column. Reading stops at the first line starting with public or class. A read error is
	 * printed and gives false.
	 */
	public boolean isApi(Path file) {
		boolean isApi = false;
		try (
				BufferedReader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)
			) {
			String str = null;
			while((str = reader.readLine()) != null) {
				if (str.startsWith("@RestController") || str.startsWith("@Controller")) {
					isApi = true;
					break;
				} else if (str.startsWith("public") || str.startsWith("class")) {
					break;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return isApi;
	}

}
