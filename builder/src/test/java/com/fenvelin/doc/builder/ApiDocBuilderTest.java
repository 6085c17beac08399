/*
 * Tests ApiDocBuilder end to end by writing a tiny source tree into a temporary "shop" folder and
 * pointing user.dir at it. Then it runs buildDoc and reads the generated files back. One test
 * checks that only annotated controllers appear and that URLs gain the project folder name. The
 * other checks that no output folder appears without controllers. The After hook restores user.dir
 * so later tests see the real working directory.
 */
package com.fenvelin.doc.builder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApiDocBuilderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Captured when the instance is created, before any test overrides the property, so
	 * restoreUserDir puts back the original value.
	 */
	private String userDir = System.getProperty("user.dir");

	@After
	public void restoreUserDir() {
		System.setProperty("user.dir", userDir);
	}

	/**
	 * 在shop项目中生成文档: 只有接口类, 路径带项目名, 方法注释, 样式表
	 */
	@Test
	public void buildDocWritesSiteForControllers() throws Exception {
		Path shop = tmp.newFolder("shop").toPath();
		write(shop, "src/shop/UserController.java", "package shop;\n\n/**\n * User api\n */\n@RestController\n"
				+ "@RequestMapping(\"/user\")\npublic class UserController {\n\n\t/**\n\t * Lists the users\n\t */\n"
				+ "\t@RequestMapping(value = \"/list\", method = RequestMethod.GET)\n\tpublic List<User> list() {\n\t\treturn null;\n\t}\n\n"
				+ "\t/**\n\t * Adds a user\n\t */\n\t@RequestMapping(\"add\")\n\tpublic void add() {\n\t}\n}\n");
		write(shop, "src/shop/UserService.java", "package shop;\n\npublic class UserService {\n}\n");
		// The expected output is resolved under this folder, so the builder's relative
		// "WebContent/doc" must land here.
		System.setProperty("user.dir", shop.toString());

		new ApiDocBuilder("WebContent/doc", null, null).buildDoc();

		Path doc = shop.resolve("WebContent/doc");
		String nav = read(doc.resolve("nav.html"));
		assertTrue(nav.contains("UserController.html"));
		assertFalse(nav.contains("UserService"));
		String page = read(doc.resolve("UserController.html"));
		// The expected URL joins the folder name "shop", the class mapping "/user" and the method
		// mapping "/list". The Javadoc text follows on its own line inside the pre block.
		assertTrue(page.contains("<h4 class='title'>/shop/user/list</h4><pre class='subTitle'>\n Lists the users\n"));
		// The mapping is "add" with no leading slash, yet a separator is still expected before it.
		assertTrue(page.contains("<h4 class='title'>/shop/user/add</h4><pre class='subTitle'>\n Adds a user\n"));
		assertTrue(read(doc.resolve("summary.html")).contains("<li>shop</li><li>shop</li>"));
		assertTrue(Files.size(doc.resolve("stylesheet.css")) > 0);
		assertTrue(Files.exists(doc.resolve("index.html")));
	}

	/**
	 * 没有接口类时不生成文档文件夹
	 */
	@Test
	public void buildDocWritesNothingWithoutControllers() throws Exception {
		Path shop = tmp.newFolder("shop").toPath();
		write(shop, "src/shop/UserService.java", "package shop;\n\npublic class UserService {\n}\n");
		System.setProperty("user.dir", shop.toString());

		new ApiDocBuilder("WebContent/doc", null, null).buildDoc();

		// Not even the parent WebContent folder may be created when no class qualifies.
		assertFalse(Files.exists(shop.resolve("WebContent")));
	}

	private static void write(Path dir, String name, String text) throws Exception {
		Path file = dir.resolve(name);
		// The nested src/shop folders do not exist yet in a fresh temporary folder.
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}
}
