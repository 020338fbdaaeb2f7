/*
 * Abstract preferences action whose label is a PreferencesDialog title plus an ellipsis, with
 * Icons.PREFERENCES.
 */
package org.renrilin.framework.gui.actions.other;

import org.renrilin.framework.gui.actions.basic.BasicAbstractAction;
import org.renrilin.framework.gui.dialogs.misc.PreferencesDialog;
import org.renrilin.framework.properties.Icons;

@SuppressWarnings("serial")
public abstract class ActionPreferences extends BasicAbstractAction
{

    public ActionPreferences()
    {
        // A new dialog is built on each construction, only to read its title.
        super(new PreferencesDialog().getDialogTitle() + ELLIPSIS, Icons.PREFERENCES);
    }

}
