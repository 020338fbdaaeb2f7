/*
 * Abstract launch action labelled with the NLS.TEXT message plus an ellipsis and Icons.LAUNCH,
 * bound to Alt+Enter. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionLaunch extends BasicAbstractAction
{
    public enum NLS {TEXT}

    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.LAUNCH;

    public ActionLaunch()
    {
        super(NLS_NAME + ELLIPSIS, ICON);
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.ALT_DOWN_MASK));
        // Starts disabled, so neither a button nor the accelerator fires it until the owner calls
        // setEnabled(true).
        setEnabled(false);
    }
}
