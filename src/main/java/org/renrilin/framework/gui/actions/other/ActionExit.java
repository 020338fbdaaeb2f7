/*
 * Abstract exit action labelled with the NLS.TEXT message plus an ellipsis, with Icons.EXIT.
 * Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionExit extends BasicAbstractAction
{
    public enum NLS { TEXT };

    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    public ActionExit() {
        super(NLS_NAME + ELLIPSIS);
        // The icon is set after the name-only constructor, which gives the same result as the
        // two-argument form.
        setSmallIcon(Icons.EXIT);
        // Escape on key press, the same stroke that ActionCancel uses.
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
    }
}
