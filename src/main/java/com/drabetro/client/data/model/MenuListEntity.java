/*
 * Parses the top-level menu response into a list of group menus, plus optional app info, task tip
 * and app-exist blocks. The app info arrives as a JSON string and is parsed a second time.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuListEntity implements Serializable{

	public final static String TAG = MenuListEntity.class.getSimpleName();

	public int code;
	public List<MenuEntity> groups;
	public AppInfoEntity appInfo;
	public TaskTip task_result;
	public AppExist appExist;

	/**
	 * Returns null only for a null argument. Exceptions are printed, and the object is returned
	 * with the fields set before the failure.
	 */
	public static MenuListEntity createMenuListEntityFromJson(JSONObject menuObj) {
		if (null == menuObj)
			return null;
		MenuListEntity menuList = new MenuListEntity();
		try {

			JSONArray groupArray = menuObj.getJSONArray("groups");
			List<MenuEntity> menuEntities = new ArrayList<>();
			// Each group goes through MenuEntity's recursive factory, so the whole menu tree is
			// built here.
			for (int i = 0; i < groupArray.size(); i++) {
				menuEntities.add(MenuEntity.createMenuEntityFromJson(groupArray.getJSONObject(i)));
			}
			menuList.groups = menuEntities;

			//应用信息接口内容
			String appInfoStr = menuObj.getString("app_info");
			// When app_info is empty or missing, the method returns here, so task_tip and
			// app_exist are never read and those fields stay null.
			if (TextUtils.isEmpty(appInfoStr))
				return menuList;
			JSONObject appInfoObj = JSON.parseObject(appInfoStr);
			if (null != appInfoObj)
				menuList.appInfo = AppInfoEntity.createAppInfoEntityFromJson(appInfoObj);

			// These two reads come after the app_info check, so they depend on app_info being
			// non-empty.
			JSONObject taskRes = menuObj.getJSONObject("task_tip");
			menuList.task_result = TaskTip.createTaskTipFromJson(taskRes);
			JSONObject appExistObj = menuObj.getJSONObject("app_exist");
			menuList.appExist = AppExist.createAppExistFromJson(appExistObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return menuList;
	}
}
