/*
 * Maven goal "build" that hands the configured path, company and project to ApiDocBuilder, runs
 * its build, then prints a banner.
 */
package com.fenvelin.doc.builder.maven.plugin;

import com.fenvelin.doc.builder.ApiDocBuilder;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

@Mojo(name = "build")
public class Plugin extends AbstractMojo {

	/**
	 * Used when configuration omits path; project and company have no default, so they stay null
	 * if unset.
	 */
	@Parameter(defaultValue = "//WebContent//doc")
	private String path;
	@Parameter
	private String project;
	@Parameter
	private String company;
	
	public void execute() throws MojoExecutionException, MojoFailureException {
		ApiDocBuilder builder = new ApiDocBuilder(this.path,this.company,this.project);
		builder.buildDoc();
		// Reached only if buildDoc returns without throwing.
		System.out.println("##############doc build success################");
	}
}
