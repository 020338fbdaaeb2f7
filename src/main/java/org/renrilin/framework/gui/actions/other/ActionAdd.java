/*
 * Abstract add action labelled with the NlsMessages text for NLS.TEXT and Icons.ADD, with plain
 * Insert as accelerator. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionAdd extends BasicAbstractAction
{
    public enum NLS { TEXT };

    /**
     * Static, so it is fetched once at class load and shared by every instance.
     */
    private static final String NLS_TEXT = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.ADD;

    public ActionAdd()
    {
        super(NLS_TEXT, ICON);
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
    }
}
