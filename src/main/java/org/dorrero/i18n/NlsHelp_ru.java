/*
 * Maps a dialog class to its Russian help text; ChangePasswordDialog is the single entry.
 */
package org.dorrero.i18n;

import java.util.HashMap;

import org.renrilin.framework.gui.dialogs.users.ChangePasswordDialog;

public class NlsHelp_ru extends HashMap<Class, String> {
    public NlsHelp_ru() {
        put(ChangePasswordDialog.class, "Изменить юзера");
    }
}
