/*
 * Routes a code input box's context menu item id and its string argument to the serial number
 * layout, and always returns false.
 */
package app.ui.listener;

import com.drabetro.client.view.CodeEditText;
import com.drabetro.client.view.SerialnumberLayout;

public final class SerialTextMenuListener implements CodeEditText.onTextContextMenuItemListener {
    public final SerialnumberLayout layout;

    @Override
    public final boolean onTextContextMenuItem(int id, String index) {
        this.layout.handleContextMenuItem(id, index);
        return false;
    }

    public SerialTextMenuListener(SerialnumberLayout layout) {
        this.layout = layout;
    }
}
