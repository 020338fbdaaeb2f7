/*
 * Asks the user to confirm leaving the application. On confirmation, a background thread closes
 * the database connection if one is open and terminates the process, while the progress glass pane
 * set up by the superclass covers the dialog. Because it implements ICancelableDialog, the
 * superclass also adds a Cancel button that only disposes the dialog. An exception during
 * disconnect is shown to the user, and the process then exits with the error code.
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

public class ExitDialog extends AbstractFinishDialog implements ICancelableDialog {

   public static enum NLS {
      TITLE, MESSAGE_CONFIRM_EXIT;
   }

   private static final String NLS_TITLE = NlsMessages.getString(NLS.TITLE);
   private static final String NLS_MESSAGE_CONFIRM_EXIT = NlsMessages.getString(NLS.MESSAGE_CONFIRM_EXIT);
   private BxYScrollable bxYScrollable;

   public ExitDialog() {
   }

   public ExitDialog(Dialog owner) {
      super(owner);
      setMainPanel(getMainPanel());
      setTitle(NLS_TITLE);
      getRootPane().setDefaultButton(getButtonFinish());
   }

   @Override
   public Component getMainPanel() {
      // Built once and cached, so the panel passed to setMainPanel is the same one later callers
      // get.
      if (bxYScrollable == null) {
         bxYScrollable = new BxYScrollable();
         bxYScrollable.add(new BxX(GuiTools.crtIcon(ICON_JRE.UI_MANAGER_OPTION_PANE_QUESTION), Gap.small(), new JLabel(NLS_MESSAGE_CONFIRM_EXIT), Box.createHorizontalGlue()));
      }
      return bxYScrollable;
   }

   @Override
   protected ActionFinish getActionFinish() {
      // A fresh action is created per call; the superclass builds the Finish button from the first
      // one during construction.
      ActionFinish actionFinish = new ActionFinish() {
         @Override
         public void actionPerformed(ActionEvent evt) {
            getGlassPane().setVisible(true);
            // rozłączamy bazę w osobnym wątku, Glass Pane dotyczy tylko ExitDialog
            new Thread() {

               private Throwable t;

               @Override
               public void run() {
                  try {
                     t = null;
                     // Disconnect is skipped when no connection is open, so confirming still exits
                     // cleanly without one.
                     if (Db.getInstance().getConnection() != null) {
                        Db.getInstance().disconnect();
                     }
                     // The exit code is the ordinal of OK; System.exit does not return normally,
                     // so on this path the later dispose branch does not run.
                     System.exit(SystemExitCode.OK.ordinal());
                  } catch (Throwable e) {
                     t = e;
                  }
                  // Failures are reported on the event thread, the only place this code touches
                  // Swing components.
                  SwingUtilities.invokeLater(new Runnable() {
                     @Override
                     public void run() {
                        if (t == null) {
                           dispose();
                        } else {
                           getGlassPane().setVisible(false);
                           GuiUtils.showThrowableMessage(ExitDialog.this, t);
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
}
