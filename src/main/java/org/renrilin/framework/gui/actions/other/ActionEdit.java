/*
 * Abstract edit action labelled with the NLS.TEXT message plus an ellipsis and Icons.EDIT. A caret
 * in the message still becomes the mnemonic. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionEdit extends BasicAbstractAction
{
    public enum NLS { TEXT };

    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.EDIT;

    public ActionEdit()
    {
        super(NLS_NAME + ELLIPSIS, ICON);
        // Plain Enter, the same stroke that ActionChoose and ActionFinish use.
        setAcceleratorKey(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }
}
