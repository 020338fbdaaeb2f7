/*
 * Abstract select-all action labelled with the NLS.TEXT message, bound to Ctrl+A. Subclasses
 * supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;

@SuppressWarnings("serial")
public abstract class ActionSelectAll extends BasicAbstractAction
{
    public enum NLS { TEXT };

    private static final String NLS_TEXT = NlsMessages.getString(NLS.TEXT);

    public ActionSelectAll()
    {
        // Uses the name-only constructor, so SMALL_ICON stays unset.
        super(NLS_TEXT);
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_DOWN_MASK));
    }
}
