/*
 * Caches app configuration for the process. The app info and app-exist entities are stored in
 * shared preferences as JSON under "app_info" and "app_exist", parsed lazily on first access and
 * kept in static fields shared by every caller. The login setting, by contrast, is loaded from a
 * local file cache on each call. The instance getters all start from getAppInfo and walk into its
 * navigation sections, answering null, false or a default when any level is missing. Besides
 * saveAppInfo, nothing in this class replaces a cached app info once it is set.
 */
package app.config;

import android.content.Context;

import com.drabetro.client.data.model.AppExist;
import com.drabetro.client.data.model.AppInfoEntity;
import com.drabetro.client.data.model.ApplicationEntity;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.HotSetting;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.FileUtils;
import com.drabetro.common.SharedPreferencesHelper;

import java.util.List;

public class AppConfigManager
{
    /**
     * Created lazily by getInstance; the instance itself holds no state, since every cache lives
     * in static fields.
     */
    public static AppConfigManager instance;
    public static AppInfoEntity appInfo;
    public static AppExist appExist;

    public static AppConfigManager getInstance()
    {
        if (instance == null)
        {
            instance = new app.config.AppConfigManager();
        }

        return instance;
    }

    /**
     * Returns the cached entity when present; otherwise it reads the stored JSON and parses it. If
     * parsing throws, the trace is printed and null is returned, and because the cache stays null
     * the next call reads storage again.
     */
    public static AppInfoEntity getAppInfo(Context context)
    {
        if (appInfo != null)
        {
            return appInfo;
        }
        String string = SharedPreferencesHelper.getInstance(context).getKeyStringValue("app_info", null);
        try
        {
            appInfo = FastJsonTools.createJsonBean(string, AppInfoEntity.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * Same lazy read-and-cache as getAppInfo, under the "app_exist" key.
     */
    public static AppExist getAppExist(Context context)
    {
        if (appExist != null)
        {
            return appExist;
        }
        String string = SharedPreferencesHelper.getInstance(context).getKeyStringValue("app_exist", null);
        try
        {
            appExist = FastJsonTools.createJsonBean(string, AppExist.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return appExist;
    }

    /**
     * Null means either that no app info could be loaded or that it has no bottom bar; callers
     * can't tell these apart.
     */
    public static List<BottomNavigationBarItem> getBottomNavigationItems(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.bottomNavigationBar != null))
        {
            return appInfo.bottomNavigationBar.navigationItems;
        }
        return null;
    }

    public ApplicationEntity getApplication(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.topNavigationBar != null))
        {
            return appInfo.topNavigationBar.application;
        }
        return null;
    }

    public HotSetting getHotSetting(Context context)
    {
        SettingEntity entity = getLoginSetting(context);
        if (entity == null)
        {
            return null;
        }
        return entity.hot_setting;
    }

    /**
     * Not cached: each call reloads the file. A stored object of another type fails the cast, is
     * caught, and yields null.
     */
    public SettingEntity getLoginSetting(Context context)
    {
        Object object = FileUtils.loadDataFromLocate(context, "login_setting_cache");
        if (object == null)
        {
            return null;
        }
        try
        {
            return (SettingEntity) object;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public String getTopLogo(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.topNavigationBar != null))
        {
            return appInfo.topNavigationBar.logo;
        }
        return null;
    }

    public String getTopLogoDark(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.topNavigationBar != null))
        {
            return appInfo.topNavigationBar.logoDark;
        }
        return null;
    }

    /**
     * Maps the tab bar's componentId to a style: "tabBar_HOItxQ" gives 1 and every other value
     * gives 2. That includes "tabBar_ya8JEn", which skips the second return and falls through to
     * the final one. Missing info also gives 2.
     */
    public int getTabBarStyle(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.topNavigationBar != null) && (appInfo.topNavigationBar.tabBar != null))
        {
            if ("tabBar_HOItxQ".equals(appInfo.topNavigationBar.tabBar.componentId))
            {
                return 1;
            }
            if (!"tabBar_ya8JEn".equals(appInfo.topNavigationBar.tabBar.componentId))
            {
                return 2;
            }
        }
        return 2;
    }

    public String getTopBackgroundImage(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.topNavigationBar != null))
        {
            return appInfo.topNavigationBar.backgroundImg;
        }
        return null;
    }

    public String getTopBackgroundImageDark(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.topNavigationBar != null))
        {
            return appInfo.topNavigationBar.backgroundImgDark;
        }
        return null;
    }

    /**
     * Read by GrayscaleDialog's constructor; false when no app info can be loaded.
     */
    public boolean isSilenceModeEnabled(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if (appInfo != null)
        {
            return appInfo.isSilenceModeEnabled;
        }
        return false;
    }

    public boolean isPersonalShow(Context context)
    {
        if (appInfo == null)
        {
            appInfo = getAppInfo(context);
        }
        if ((appInfo != null) && (appInfo.topNavigationBar != null))
        {
            return appInfo.topNavigationBar.personalShow;
        }
        return false;
    }

    /**
     * The memory cache is replaced even when serialization throws. In that case json stays null
     * and null is what gets saved under "app_info", so storage and memory can disagree until the
     * next save.
     */
    public void saveAppInfo(Context context, AppInfoEntity appInfoEntity)
    {
        String json = null;
        try
        {
            json = FastJsonTools.createJsonString(appInfoEntity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        appInfo = appInfoEntity;
        SharedPreferencesHelper.getInstance(context).saveKey("app_info", json);
    }
}
