/*
 * Classifies bottom navigation items by exact, case-sensitive matches on their category and
 * binding strings. The item checks read fields directly, so a null item throws
 * NullPointerException.
 */
package app.config;

import com.drabetro.client.data.model.BottomNavigationBarItem;

public class BottomNavigationRules
{
    public static String[] navCategories =
        {
            "nav", "link", "copyright", "cascade", "app"
        };
    public static String[] contentBindings =
        {
            "ranking_list", "reporter", "circle", "dejin", "fazak"
        };

    /**
     * True for any "content-module" item except a home item whose moduleType isn't 1. For example,
     * moduleType 1 with isHome true passes the first test, while moduleType 2 with isHome true
     * fails both.
     */
    public static boolean isContentModule(BottomNavigationBarItem item)
    {
        if ("content-module".equals(item.category) && item.moduleType == 1)
        {
            return true;
        }

        return "content-module".equals(item.category) && !item.isHome;
    }

    public static boolean isFazakApp(BottomNavigationBarItem item)
    {
        return "app".equals(item.category) && "fazak".equals(item.binding);
    }

    public static boolean isPersonalCenterApp(BottomNavigationBarItem item)
    {
        return "app".equals(item.category) && "personal-center".equals(item.binding);
    }

    /**
     * Linear scan of contentBindings; a null binding never matches, since equals(null) is false.
     */
    public static boolean isContentBinding(String binding)
    {
        for (int i = 0; i < contentBindings.length; i++)
        {
            if (contentBindings[i].equals(binding))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan over navCategories; "nav" matches but "Nav" doesn't.
     */
    public static boolean isNavCategory(String category)
    {
        for (int i = 0; i < navCategories.length; i++)
        {
            if (navCategories[i].equals(category))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isNaoceApp(BottomNavigationBarItem item)
    {
        return "app".equals(item.category) && "naoce".equals(item.binding);
    }

    public static boolean isMaavdRmhApp(BottomNavigationBarItem item)
    {
        return "app".equals(item.category) && "maavd-rmh".equals(item.binding);
    }

    public static boolean isServiceApp(BottomNavigationBarItem item)
    {
        return "app".equals(item.category) && "service".equals(item.binding);
    }
}
