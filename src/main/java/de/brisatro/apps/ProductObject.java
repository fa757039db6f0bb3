/*
 * Holds one product record as thirteen string fields. Gson fills it from JSON through the
 * SerializedName keys. Serializable lets it travel as an intent extra, as ProductListActivity does
 * with "PRODUCT_OBJECT". ProductObjectDao_Impl binds and reads the same fields by column name when
 * storing and loading rows.
 */
package de.brisatro.apps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductObject implements Serializable {

	/**
	 * JSON key "ID", stored in the productID column.
	 */
	@SerializedName("ID")
	private String productID;
	/**
	 * An empty value means the product has no category. ProductListActivity shows such products
	 * individually and opens their detail view; getCategory matches rows on this value.
	 */
	@SerializedName("product_category")
	private String product_category;
	@SerializedName("product_group")
	private String product_group;
	/**
	 * getAlProducts orders rows by this value, and ProductListActivity relies on that order to
	 * pick each category's first row.
	 */
	@SerializedName("product_group_sort")
	private String product_group_sort;
	@SerializedName("product_image")
	private String product_image;

	@SerializedName("product_infos")
	private String product_infos;

	@SerializedName("product_name")
	private String product_name;

	@SerializedName("product_pdf")
	private String product_pdf;

	@SerializedName("product_sort")
	private String product_sort;

	@SerializedName("product_special")
	private String product_special;

	@SerializedName("youtube_link")
	private String youtube_link;

	/**
	 * JSON key "product_url" lands in the field video_url. The database column is also named
	 * product_url, so the field name differs from both the JSON key and the column.
	 */
	@SerializedName("product_url")
	private String video_url;

	@SerializedName("product_range")
	private String product_range;

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProduct_category() {
		return product_category;
	}

	public void setProduct_category(String product_category) {
		this.product_category = product_category;
	}

	public String getProduct_group() {
		return product_group;
	}

	public void setProduct_group(String product_group) {
		this.product_group = product_group;
	}

	public String getProduct_group_sort() {
		return product_group_sort;
	}

	public void setProduct_group_sort(String product_group_sort) {
		this.product_group_sort = product_group_sort;
	}

	public String getProduct_image() {
		return product_image;
	}

	public void setProduct_image(String product_image) {
		this.product_image = product_image;
	}

	public String getProduct_infos() {
		return product_infos;
	}

	public void setProduct_infos(String product_infos) {
		this.product_infos = product_infos;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_pdf() {
		return product_pdf;
	}

	public void setProduct_pdf(String product_pdf) {
		this.product_pdf = product_pdf;
	}

	public String getProduct_sort() {
		return product_sort;
	}

	public void setProduct_sort(String product_sort) {
		this.product_sort = product_sort;
	}

	public String getProduct_special() {
		return product_special;
	}

	public void setProduct_special(String product_special) {
		this.product_special = product_special;
	}

	public String getYoutube_link() {
		return youtube_link;
	}

	public void setYoutube_link(String youtube_link) {
		this.youtube_link = youtube_link;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getProduct_range() {
		return product_range;
	}

	public void setProduct_range(String product_range) {
		this.product_range = product_range;
	}
}
