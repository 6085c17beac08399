package com.fenvelin.doc.builder.maven.plugin;

import com.fenvelin.doc.builder.ApiDocBuilder;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

public class Plugin extends AbstractMojo {

	private String path;
	private String project;
	private String company;
	
	public void execute() throws MojoExecutionException, MojoFailureException {
		ApiDocBuilder builder = new ApiDocBuilder(this.path,this.project,this.company);
		builder.buildDoc();
		System.out.println("##############doc build success################");
	}
}
