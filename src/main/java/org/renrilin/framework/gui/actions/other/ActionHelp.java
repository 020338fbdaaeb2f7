/*
 * Abstract help action labelled with the NLS.TEXT message plus an ellipsis and Icons.HELP.
 * Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionHelp extends BasicAbstractAction
{
    public enum NLS { TEXT };

    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.HELP;

    public ActionHelp()
    {
        super(NLS_NAME + ELLIPSIS, ICON);
        // The tooltip uses the bare message, without the ellipsis that the label carries.
        setShortDescription(NLS_NAME);
        // Plain F1, with no modifiers.
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0)); // F1
    }
}
