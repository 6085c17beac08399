/*
 * Plain class without controller annotations, so doc generation should skip it.
 */
package com.example.shop;

/**
 * 用户服务, 不是接口类
 */
public class UserService {

	public String find(String name) {
		return name;
	}
}
