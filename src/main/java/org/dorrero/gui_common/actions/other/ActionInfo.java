/*
 * Base action for an info dialog, labelled with a translated text plus an ellipsis and shown with
 * the information icon; subclasses supply actionPerformed.
 */
package org.dorrero.gui_common.actions.other;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

/**
 * Basic InfoDialog Action 
 */
public abstract class ActionInfo extends BasicAbstractAction {

    /**
     * NLS keys
     */
    public enum NLS { TEXT }

    /**
     * NLS messages
     */
    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.INFORMATION;

    public ActionInfo() {
        super(NLS_NAME + '\u2026', ICON);
        // Alt+Enter triggers the action, but only once something enables it, because the
        // constructor leaves it disabled.
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.ALT_DOWN_MASK));
        // Disabled by default
        this.setEnabled(false);
    }
}
