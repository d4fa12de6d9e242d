/*
 * Plain data holder for an order: id, shop title and its product lines with counts.
 */
package com.server.api.model;

/**
 * 订单
 */
public class Order {
	public String order_id;
	public String shop_title;
	public Product[] products;

	/** 订单中的商品 */
	public static class Product {
		public String shop_title;
		public String title;
		public String image;
		public String price;
		public int count;
	}
}
