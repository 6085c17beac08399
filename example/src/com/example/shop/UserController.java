/*
 * Sample controller with a class-level "/user" mapping and two handlers. One has a slash-led path
 * and explicit GET, the other a bare "add" path and no method.
 */
package com.example.shop;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户接口
 */
@RestController
@RequestMapping("/user")
public class UserController {

	/**
	 * 查询用户列表
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public List<String> list() {
		return null;
	}

	/**
	 * 新增用户
	 */
	@RequestMapping("add")
	public String add(String name) {
		return name;
	}
}
