package org.renrilin.framework.gui.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.core.Registry;
import org.renrilin.framework.gui.actions.other.ActionCancel;
import org.renrilin.framework.gui.actions.other.ActionFinish;
import org.renrilin.framework.gui.actions.other.ActionHelp;
import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.dialogs.text.HelpDialog;
import org.renrilin.framework.gui.widgets.Button;
import org.renrilin.framework.gui.widgets.ButtonHelp;
import org.renrilin.framework.gui.widgets.GuiTools;
import org.renrilin.framework.gui.widgets.ProgressGlassPane;
import org.renrilin.framework.i18n.NlsHelp;

/** Superclassa dialogów zakończonych akcją. Dialogi te mają przyciski Zakończ/Anuluj i Pomoc.
 * <p>
 * Szablon dialogu:
 * <p>
 *
 * <pre>
 *     public class OpenFileDialog extends AbstractFinishDialog {
 *		  <p>
 *       private JComponent mainPanel;
 *	     <p>
 *        &#64;Override public Component getMainPanel() {
 *        if (mainPanel == null) {
 *           mainPanel = ...;
 *        }
 *        return mainPanel;
 *     }
 *     <p>
 *        protected ActionFinish getActionFinish() {
 *            ActionFinish actionFinish = new ActionFinish() {
 *               public void actionPerformed(ActionEvent evt) {
 *                  // zrób coś
 *               }
 *            };
 *            return actionFinish;
 *         }
 *     }
 * </pre>
 *
 * W wymienionym powyżej przykładzie zdefiniowana jest akcja dla przycisku "Zakończ" ale pomijam akcję "Anuluj" bo klasa ancestorska {@link AbstractFinishDialog} implementuje standardowe zachowanie się dla
 * tego dialogu (zamknięcie dialogu). Oczywiście można ponadto zdefiniować akcję dla anulowania.
 * <p>
 * Pomoc jest ustawiana automatycznie na podstawie {@link NlsHelp} dla klasy dialogu.
 * <p>
 * Domyślna wielkość dialogu bazuje na rejestrze.
 * <p>
 * W metodzie <b><code>getMainPanel</code></b> należy zwrócić panel z zawartością dialogu.
 */
@SuppressWarnings("serial")
public abstract class AbstractFinishDialog extends JDialog {

   /**
    * Inner padding, in pixels, around the dialog's content pane on all four sides.
    */
   private static final int MARGIN = 10;
   private JComponent contentPane;
   /**
    * Looked up by the runtime class, so each subclass gets its own help text. Field initializers
    * run before the constructor body, so init() already sees it. A null value means no help button
    * and no help key binding.
    */
   private String helpText = NlsHelp.getString(this.getClass());
   private BxY mainPanelContainer;
   private JToolBar toolBar;
   private JComponent buttonPanelBottom;
   private ActionHelp actionHelp;
   private Button buttonFinish;
   private Button buttonCancel;
   private ActionFinish actionFinish;
   private Action actionCancel;
   private boolean finish;

   /**
    * Builds nothing. Only the owner constructor runs init() and lays out the dialog.
    */
   public AbstractFinishDialog() {
   }

   public AbstractFinishDialog(Dialog owner) {
      super(owner, true);
      init();
   }

   private void init() {
      // setUndecorated must be called before the dialog becomes displayable. The frame is then
      // painted by the look and feel, using the decoration style set below.
      setUndecorated(true);
      // The close button does not dispose the dialog directly. It goes through the cancel action
      // attached below, and only runs it when that action is enabled.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      // Installs the lazily built, padded panel as the content pane, so every add() call in init()
      // lands inside the margin.
      setContentPane(getContentPane());
      setSize(Registry.getDialogSize(this.getClass()));
      // Runs after setSize so the dialog is centred using its final size.
      setLocationRelativeTo(getOwner());
      getRootPane().setWindowDecorationStyle(isCancelable() ? JRootPane.QUESTION_DIALOG : JRootPane.PLAIN_DIALOG);

      // Layout from top to bottom: main content, a gap, an optional separator with a gap, then the
      // button row.
      setGlassPane(new ProgressGlassPane());
      add(getMainPanelContainer());
      add(Gap.small());
      if (isShowSeparator()) {
         add(GuiTools.crtSeparator());
         add(Gap.small());
      }
      add(getButtonPanelBottom());
      // The cancel action is bound to window closing and its accelerator even when the dialog is
      // not cancelable and shows no cancel button.
      attachWindowClosingAction(getActionCancel());
      attachKeyboardActions(getActionCancel());
      if (helpText != null) {
         attachKeyboardActions(getActionHelp());
      }
   }

   @Override
   public Container getContentPane() {
      if (contentPane == null) {
         contentPane = new BxY();
         contentPane.setBorder(new EmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
      }
      return contentPane;
   }

   private BxY getMainPanelContainer() {
      if (mainPanelContainer == null) {
         mainPanelContainer = new BxY();
      }
      return mainPanelContainer;
   }

   private JToolBar getToolBar() {
      if (toolBar == null) {
         toolBar = new JToolBar();
         toolBar.setFloatable(false);
         toolBar.setBorderPainted(false);
         toolBar.setRollover(true);
         toolBar.setBorder(null);
         toolBar.setMargin(new Insets(0, 0, 0, 0));
         // The toolbar stays empty when the dialog class has no help text.
         if (helpText != null) {
            toolBar.add(new ButtonHelp(getActionHelp()));
         }
      }
      return toolBar;
   }

   protected JComponent getButtonPanelBottom() {
      if (buttonPanelBottom == null) {
         // The help toolbar sits on the left, and the glue pushes Finish and Cancel to the right
         // edge.
         buttonPanelBottom = new BxX();
         buttonPanelBottom.add(getToolBar());
         buttonPanelBottom.add(Box.createHorizontalGlue());
         buttonPanelBottom.add(getButtonFinish());
         if (isCancelable()) {
            buttonPanelBottom.add(Gap.small());
            buttonPanelBottom.add(getButtonCancel());
         }
      }
      return buttonPanelBottom;
   }

   public ActionHelp getActionHelp() {
      if (actionHelp == null) {
         actionHelp = new ActionHelp() {
            @Override
            public void actionPerformed(ActionEvent e) {
               try {
                  // Any Throwable raised while opening help is shown as a message instead of
                  // escaping into the event thread.
                  new HelpDialog(AbstractFinishDialog.this, helpText).setVisible(true);
               } catch (Throwable t) {
                  GuiUtils.showThrowableMessage(AbstractFinishDialog.this, t);
               }
            }
         };
      }
      return actionHelp;
   }

   public Button getButtonFinish() {
      if (buttonFinish == null) {
         buttonFinish = new Button(getActionFinish());
      }
      return buttonFinish;
   }

   public Button getButtonCancel() {
      if (buttonCancel == null) {
         buttonCancel = new Button(getActionCancel());
      }
      return buttonCancel;
   }

   /**
    * Subclasses may override either this method or getActionFinish(Dialog). By default both fill
    * the same cached field.
    */
   protected ActionFinish getActionFinish() {
      if (actionFinish == null) {
         actionFinish = getActionFinish(this);
      }
      return actionFinish;
   }

   protected Action getActionCancel() {
      if (actionCancel == null) {
         actionCancel = new ActionCancel() {
            @Override
            public void actionPerformed(ActionEvent e) {
               dispose();
            }
         };
      }
      return actionCancel;
   }

   protected ActionFinish getActionFinish(final Dialog dialog) {
      if (actionFinish == null) {
         actionFinish = new ActionFinish() {
            @Override
            public void actionPerformed(ActionEvent e) {
               // Set before dispose() so callers that check isFinish() after the modal call
               // returns see true.
               finish = true;
               dispose();
            }
         };
      }
      return actionFinish;
   }

   public void setMainPanel(Component mainPanel) {
      getMainPanelContainer().add(mainPanel);
   }

   public Component getMainPanel() {
      // Throws if setMainPanel has not been called, because the container is then empty.
      return getMainPanelContainer().getComponent(0);
   }

   /** Dialog jest anulowalny, jeżeli implementuje {@link ICancelableDialog} */
   private boolean isCancelable() {
      // ICancelableDialog is a marker. It controls whether the Cancel button appears and which
      // window decoration style is used.
      return this instanceof ICancelableDialog;
   }

   public boolean isFinish() {
      return finish;
   }

   /** Metoda determinuje czy ma być pokazany separator przed przyciskami */
   protected boolean isShowSeparator() {
      return true;
   }

   /** Metoda dodaje akcję wywoływaną w efekcie zamykania dialogu przez X */
   public void attachWindowClosingAction(final Action action) {
      addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent e) {
            // A disabled action ignores the close request. Because of DO_NOTHING_ON_CLOSE, the
            // dialog then stays open.
            if (action.isEnabled()) {
               action.actionPerformed(new ActionEvent(AbstractFinishDialog.this, ActionEvent.ACTION_PERFORMED, (String) action.getValue(Action.ACTION_COMMAND_KEY)));
            }
         }
      });
   }

   /**
    * Metoda rejestruje akcję dla elementów klawiaturowych (skrót). Warunkiem rejestracji jest przypisanie w konstruktorze akcji odpowiedniej wartości dla pola <b>ACCELERATOR_KEY</b>
    *
    * <pre>
    * private Action myAction = new AbstractActionEx(
    *    &quot;menu.key&quot;, false)
    * {
    *     public void actionPerformed(ActionEvent e)
    *     {
    *         // wykonywana akcja
    *     }
    * 
    *     {
    *         putValue(Action.ACCELERATOR_KEY,
    *                KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_DOWN_MASK));
    *     }
    * };
    * 
    * </pre>
    */
   public void attachKeyboardActions(Action... actions) {
      for (Action action : actions) {
         registerKeyboardAction(action);
      }
   }

   protected void registerKeyboardAction(Action action) {
      // The binding fires while focus is anywhere inside the dialog.
      InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      // The action's class name is used as the action map key, so two actions of the same class
      // replace each other's binding.
      Object key = action.getClass().getName();
      // ACCELERATOR_KEY must hold a KeyStroke; any other value type fails this cast.
      inputMap.put((KeyStroke) action.getValue(Action.ACCELERATOR_KEY), key);
      getRootPane().getActionMap().put(key, action);
   }

   public void setDefaultButton(JButton button) {
      getRootPane().setDefaultButton(button);
   }

   public void addAll(Component... components) {
      for (Component component : components) {
         add(component);
      }
   }

   @Override
   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      // Only direct children of the content pane are switched. Deeper descendants keep their own
      // state.
      for (int i = 0; i < getContentPane().getComponentCount(); i++) {
         getContentPane().getComponent(i).setEnabled(enabled);
      }
   }
}
