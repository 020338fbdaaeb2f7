/*
 * Abstract find action labelled with the NLS.TEXT message and Icons.FIND. Unlike its siblings it
 * sets no accelerator. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.other;

import javax.swing.Icon;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionFind extends BasicAbstractAction {

    public enum NLS {
        TEXT
    };

    private static final String NLS_NAME = NlsMessages.getString(NLS.TEXT);

    private static final Icon ICON = Icons.FIND;

    public ActionFind() {
        super(NLS_NAME, ICON);
    }
}
