/*
 * Menu whose name may mark its mnemonic with a caret, parsed by BasicAction.
 */
package org.renrilin.framework.gui.actions.basic;

import javax.swing.JMenu;

@SuppressWarnings("serial")
public class MnemonicMenu extends JMenu
{

    public MnemonicMenu(String name)
    {
        super(new BasicAction(name));
    }


}
