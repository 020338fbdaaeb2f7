/*
 * Asks the user to confirm disconnecting from the database, then disconnects on a background
 * thread while the superclass's progress glass pane covers the dialog. The superclass constructor
 * builds the margins, button bar and Cancel handling, calling the overridden getActionFinish for
 * the Finish button. This constructor then adds the question panel, sets the title and makes
 * Finish the default button. On success the dialog sets its finish flag and disposes, so callers
 * read isFinish after the modal dialog returns; on failure the error is shown and the process
 * exits.
 */
package org.renrilin.framework.gui.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.renrilin.framework.constants.ICON_JRE;
import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.SystemExitCode;
import org.renrilin.framework.db.Db;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.i18n.NlsMessages;

public class DisconnectDialog extends AbstractFinishDialog implements ICancelableDialog, ITitleableDialog {

   public static enum NLS {
      TITLE, MESSAGE_CONFIRM_DISCONNECT;
   }

   private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
   private static final String NLS_MESSAGE_CONFIRM_DISCONNECT = NlsMessages.getString(NLS.MESSAGE_CONFIRM_DISCONNECT);
   private BxYScrollable bxYScrollable;
   /**
    * Set only by this class's finish action; it hides the superclass field of the same name, which
    * is why isFinish is overridden to read this one.
    */
   private boolean finish;

   public DisconnectDialog() {
   }

   public DisconnectDialog(Dialog owner) {
      super(owner);
      setMainPanel(getMainPanel());
      setTitle(getDialogTitle());
      getRootPane().setDefaultButton(getButtonFinish());
   }

   @Override
   public Component getMainPanel() {
      // Built once and cached, so the constructor's setMainPanel call and any later caller get the
      // same panel.
      if (bxYScrollable == null) {
         bxYScrollable = new BxYScrollable();
         bxYScrollable.add(new BxX(GuiTools.crtIcon(ICON_JRE.UI_MANAGER_OPTION_PANE_QUESTION), Gap.small(), new JLabel(NLS_MESSAGE_CONFIRM_DISCONNECT), Box.createHorizontalGlue()));
      }
      return bxYScrollable;
   }

   @Override
   public boolean isFinish() {
      return finish;
   }

   @Override
   protected ActionFinish getActionFinish() {
      // A new action is created on each call; the superclass caches the Finish button, so only the
      // action from its first call is bound to it.
      ActionFinish actionFinish = new ActionFinish() {
         @Override
         public void actionPerformed(ActionEvent evt) {
            getGlassPane().setVisible(true);
            // rozłączamy bazę w osobnym wątku, Glass Pane dotyczy tylko DisconnectDialog
            new Thread() {

               private Throwable t;

               @Override
               public void run() {
                  try {
                     t = null;
                     Db.getInstance().disconnect();
                  } catch (Throwable e) {
                     t = e;
                  }
                  // The outcome is handed to the event thread, which reads t after the worker has
                  // written it and is the only thread that touches Swing components here.
                  SwingUtilities.invokeLater(new Runnable() {
                     @Override
                     public void run() {
                        if (t == null) {
                           finish = true;
                           dispose();
                        } else {
                           getGlassPane().setVisible(false);
                           GuiUtils.showThrowableMessage(DisconnectDialog.this, t);
                           // A failed disconnect ends the whole application, using the ordinal of
                           // ERROR as the exit code.
                           System.exit(SystemExitCode.ERROR.ordinal());
                        }
                     }
                  });
               }
            }.start();
         }
      };
      actionFinish.setModeOk();
      return actionFinish;
   }

   @Override
   public String getDialogTitle() {
      return NLS_TITLE;
   }
}
