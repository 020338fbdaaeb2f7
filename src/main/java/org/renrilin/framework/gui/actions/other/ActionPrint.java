/*
 * Abstract print action labelled with the NLS.TEXT message plus an ellipsis and Icons.PRINT, bound
 * to Ctrl+P. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionPrint extends BasicAbstractAction
{
    public enum NLS { TEXT };

    /**
     * Static, so it is read once at class load and shared by every instance.
     */
    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.PRINT;

    public ActionPrint()
    {
        super(NLS_NAME + ELLIPSIS, ICON);
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK));
    }
}
