/*
 * Abstract copy action labelled with the NLS.TEXT message and Icons.COPY. The label goes through
 * setName, so a caret in the message becomes the mnemonic. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionCopy extends BasicAbstractAction
{
    public enum NLS { TEXT };

    private static final String NLS_TEXT = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.COPY;

    public ActionCopy()
    {
        super(NLS_TEXT, ICON);
        // Ctrl+C, given with the extended CTRL_DOWN_MASK modifier.
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK));
    }
}
