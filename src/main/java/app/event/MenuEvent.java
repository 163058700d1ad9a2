/*
 * Event type exposing a public list of MenuEntity items in its menus field.
 */
package app.event;

import com.drabetro.client.data.model.MenuEntity;

import java.util.List;

public class MenuEvent {

    public List<MenuEntity> menus;

    public MenuEvent(int action, int value) {
    }

}
