/*
 * Base for Swing actions that keep their label, icon, descriptions, accelerator, mnemonic and
 * default flag as AbstractAction properties behind typed setters and getters. Every constructor
 * that takes a name passes it through setName, which turns a caret in the label into the mnemonic
 * and removes the caret from the shown text. Subclasses supply actionPerformed.
 */
package org.renrilin.framework.gui.actions.basic;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

@SuppressWarnings("serial")
public abstract class BasicAbstractAction extends AbstractAction
{
    /**
     * Horizontal ellipsis, which the concrete actions append to their labels.
     */
    public static final char ELLIPSIS = '\u2026';

    /**
     * Marks the character after it as the mnemonic in a label given to setName.
     */
    private static final char MNEMONIC_PREFIX = '^';


    public BasicAbstractAction()
    {
    }

    public BasicAbstractAction(String name)
    {
        setName(name);
    }

    public BasicAbstractAction(String name, Icon icon)
    {
        this(name);
        setSmallIcon(icon);
    }

    public void setName(String name)
    {
        // Only the first caret counts: "^File" stores MNEMONIC_KEY 70 ('F') and NAME "File".
        // Without a caret, any earlier mnemonic stays set.
        int pos = name.indexOf(MNEMONIC_PREFIX);
        if (pos >= 0)
        {
            Character mnemonicChar = name.charAt(pos + 1);
            // Uppercased because KeyEvent letter codes equal the uppercase character codes, so 'x'
            // would not match VK_X.
            mnemonicChar = Character.toUpperCase(mnemonicChar);
            putValue(Action.MNEMONIC_KEY, (int)mnemonicChar);

            StringBuffer sb = new StringBuffer(name);
            sb.deleteCharAt(pos);
            name = sb.toString();
        }
        putValue(Action.NAME, name);
    }

    public void setSmallIcon(Icon icon)
    {
        putValue(Action.SMALL_ICON, icon);
    }

    public void setShortDescription(String text)
    {
        putValue(Action.SHORT_DESCRIPTION, text);
    }

    public void setLongDescription(String text)
    {
        putValue(Action.LONG_DESCRIPTION, text);
    }

    public void setDefault(boolean b)
    {
        putValue(Action.DEFAULT, b);
    }

    public void setAcceleratorKey(KeyStroke keyStroke)
    {
        putValue(Action.ACCELERATOR_KEY, keyStroke);
    }

    public void setMnemonicKey(int mnemonic)
    {
        putValue(Action.MNEMONIC_KEY, mnemonic);
    }

    public String getName()
    {
        return (String)getValue(Action.NAME);
    }

    public Icon getSmallIcon()
    {
        return (Icon)getValue(Action.SMALL_ICON);
    }

    public String getShortDescription()
    {
        return (String)getValue(Action.SHORT_DESCRIPTION);
    }

    public String getLongDescription()
    {
        return (String)getValue(Action.LONG_DESCRIPTION);
    }

    public boolean isDefault()
    {
        // An unset DEFAULT (null) reads as false.
        return Boolean.TRUE.equals(getValue(Action.DEFAULT));
    }

    public KeyStroke getAcceleratorKey()
    {
        return (KeyStroke)getValue(Action.ACCELERATOR_KEY);
    }

}
