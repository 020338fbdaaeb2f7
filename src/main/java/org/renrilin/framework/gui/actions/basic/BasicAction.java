/*
 * Concrete action that does nothing, for places that need only an action's label, icon and caret
 * mnemonic, such as the MnemonicMenu header.
 */
package org.renrilin.framework.gui.actions.basic;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

@SuppressWarnings("serial")
public class BasicAction extends BasicAbstractAction
{
    public BasicAction()
    {
    }

    public BasicAction(String name)
    {
        super(name);
    }

    public BasicAction(String name, Icon icon)
    {
        super(name, icon);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
    }
}
