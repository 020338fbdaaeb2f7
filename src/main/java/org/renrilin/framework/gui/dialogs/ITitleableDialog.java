package org.renrilin.framework.gui.dialogs;

/** Dialog udostępniający swój tytuł */
public interface ITitleableDialog {

   /**
    * Title shown by the dialog. DisconnectDialog passes it to setTitle.
    */
   String getDialogTitle();
}
