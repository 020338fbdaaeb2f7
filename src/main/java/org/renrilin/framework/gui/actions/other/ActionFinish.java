/*
 * Abstract finish action bound to plain Enter. It has no label or icon until setModeOk or
 * setModeClose is called. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionFinish extends BasicAbstractAction
{
    
    public enum NLS { OK, CLOSE };

    private static final String NLS_OK = NlsMessages.getString(NLS.OK);
    private static final String NLS_CLOSE = NlsMessages.getString(NLS.CLOSE);
    
    public ActionFinish()
    {
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    public void setModeOk()
    {
        // Each mode call overwrites the name and icon, so modes can be switched at any time. A
        // text with no caret keeps the previous mnemonic.
        setName(NLS_OK);
        setSmallIcon(Icons.OK);
    }

    public void setModeClose()
    {
        setName(NLS_CLOSE);
        setSmallIcon(Icons.CLOSE);
    }
    
}
