/*
 * Abstract cancel action labelled with the NLS.TEXT message and Icons.CANCEL, bound to Escape.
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
public abstract class ActionCancel extends BasicAbstractAction
{
    public enum NLS { TEXT };

    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.CANCEL;

    public ActionCancel()
    {
        super(NLS_NAME, ICON);
        // The false argument fires on key press rather than release, which is the same as the
        // two-argument form.
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
    }
}
