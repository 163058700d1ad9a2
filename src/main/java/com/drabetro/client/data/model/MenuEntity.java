/*
 * Parses one menu node from JSON, including style, logo and a recursive list of child menus taken
 * from "category_list". Children are parsed by the same factory, then given the parent's id as
 * parentId and the parent's type. equals compares menus by id alone. Logo is a small nested value
 * type with its own null-tolerant factory.
 */
package com.drabetro.client.data.model;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuEntity implements Serializable {

	public String id;
	public String name;
	public String slug;
	public String parentId;
	public String desc;
	public String key;
	public long lastUpdateAt;
	public long createdAt;
	public int order;
	public int count;
	public int location;
	public String type;
	public String appType;
	public String contentType;
	public String link;
	public String module;
	public String channelId;
	public Style style;
	/**
	 * Starts at 2; no code here changes it.
	 */
	public int isShowMain = 2;
	public boolean deliverUser;
	public boolean draggable;
	public boolean isReporter;
	public boolean is_target;
	public boolean isHomePage;
	public boolean notShowHome;
	public boolean isMp;
	public String mp_column_id;
	public Logo logo;
	public boolean isRecommend;
	public List<MenuEntity> subMenus;

	/**
	 * select, specialGap and topGap are not read from JSON. The parser leaves them at their
	 * initial values: false, false and true.
	 */
	public boolean select;
	public boolean specialGap;
	public boolean topGap=true;

	/**
	 * Returns null for a null argument. After a caught exception it returns the partly built node,
	 * so fields read later in the method may still hold their defaults.
	 */
	public static MenuEntity createMenuEntityFromJson(JSONObject menuObj) {
		MenuEntity menuEntity = null;
		if (null == menuObj)
			return null;
		try {

			menuEntity = new MenuEntity();

			menuEntity.id = menuObj.getString("id");
			menuEntity.name = menuObj.getString("name");
			menuEntity.slug = menuObj.getString("slug");
			menuEntity.desc = menuObj.getString("desc");
			menuEntity.key = menuObj.getString("key");
			menuEntity.lastUpdateAt = menuObj.getLongValue("last_update_at");
			menuEntity.createdAt = menuObj.getLongValue("created_at");
			menuEntity.order = menuObj.getIntValue("order");
			menuEntity.count = menuObj.getIntValue("count");
			menuEntity.location = menuObj.getIntValue("location");
			menuEntity.type = menuObj.getString("type");
			menuEntity.appType = menuObj.getString("app_type");
			menuEntity.contentType = menuObj.getString("content_type");
			menuEntity.draggable = menuObj.getBooleanValue("draggable");
			menuEntity.link = menuObj.getString("link");
			menuEntity.module = menuObj.getString("module");
			menuEntity.channelId = menuObj.getString("channel_id");
			JSONObject styleobj = menuObj.getJSONObject("style");
			menuEntity.style = Style.createStyleFromJson(styleobj);
			menuEntity.isRecommend = menuObj.getBooleanValue("is_recommend");
			menuEntity.is_target=menuObj.getBooleanValue("is_target");
			// Set from "mp" first, then possibly forced to true by the check below.
			menuEntity.isMp=menuObj.getBooleanValue("mp");
			menuEntity.notShowHome=menuObj.getBooleanValue("not_show_home");
			menuEntity.isReporter=menuObj.getBooleanValue("is_reporter");
			// An "app" menu whose app_type is "mp" or "ranking_list" counts as mp even when "mp"
			// is false. For example, type "app" with app_type "ranking_list" and mp false gives
			// isMp true.
			if ("app".equals(menuEntity.type) &&
					("mp".equals(menuEntity.appType) || "ranking_list".equals(menuEntity.appType))) {
				menuEntity.isMp = true;
			}
			// The JSON key is spelled "delive_user"; the field name differs from it.
			menuEntity.deliverUser=menuObj.getBooleanValue("delive_user");
			JSONObject logoObj = menuObj.getJSONObject("logo");
			menuEntity.logo = Logo.createLogoFromJson(logoObj);

			JSONArray cArr = menuObj.getJSONArray("category_list");
			// Once parsing gets this far, subMenus is never null: it is empty when "category_list"
			// is missing.
			List<MenuEntity> subEntitys = new ArrayList<>();

			if (null != cArr) {
				for (int i = 0; i < cArr.size(); i++) {
					// The recursion goes one call deeper per nesting level. A child's own type
					// from JSON is overwritten by the parent's type, so every descendant ends up
					// with the top node's type.
					MenuEntity entity = createMenuEntityFromJson(cArr.getJSONObject(i));
					entity.parentId = menuEntity.id;
					entity.type = menuEntity.type;
					subEntitys.add(entity);
				}
			}

			menuEntity.subMenus = subEntitys;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return menuEntity;
	}

	/**
	 * Equality depends only on id, so two menus with the same id but different names or children
	 * count as equal.
	 */
	@Override
	public boolean equals(@Nullable Object obj) {
		if (obj == null)
			return false;
		if (obj instanceof MenuEntity) {
			MenuEntity obj2 = (MenuEntity) obj;
			return obj2.id.equals(this.id);
		}
		return false;
	}

	/**
	 * Logo image settings; scale is 0 when "scale" is absent.
	 */
	public static class Logo implements Serializable {
		public String url;
		public float scale;

		/**
		 * Returns null for a null object. After a caught exception it returns the Logo with
		 * whatever fields were set.
		 */
		public static Logo createLogoFromJson(JSONObject jsonObject) {

			Logo logo = null;

			if (null == jsonObject)
				return null;

			try {
				logo = new Logo();
				logo.url = jsonObject.getString("url");
				logo.scale = jsonObject.getFloatValue("scale");

			} catch (Exception e) {
				e.printStackTrace();
			}

			return logo;
		}
	}

	public MenuEntity(){

	}

	public MenuEntity(String id,String name){
		this.id = id;
		this.name = name;
	}

	public MenuEntity(String id,String name,String mp_column_id){
		this.id = id;
		this.name = name;
		this.mp_column_id = mp_column_id;
	}
}
