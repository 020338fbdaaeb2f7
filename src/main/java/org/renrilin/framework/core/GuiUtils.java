/*
 * Installs the application-wide Swing look and feel, fonts, borders and tree icons. It also
 * provides static helpers that show error, exception and warning dialogs, and one that builds grid
 * dialogs by reflection. The error helpers replace a null owner with a new JDialog. The reflection
 * helper reports any failure through the exception dialog and returns null.
 */
package org.renrilin.framework.core;

import com.sun.java.swing.plaf.windows.WindowsTreeUI.CollapsedIcon;
import com.sun.java.swing.plaf.windows.WindowsTreeUI.ExpandedIcon;

import java.awt.AWTEvent;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Toolkit;
import java.lang.reflect.Constructor;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;

import org.renrilin.framework.gui.dialogs.error.ErrorDetailsDialog;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.gui.dialogs.text.ErrorDialog;
import org.renrilin.framework.gui.dialogs.text.WarningDialog;
import org.renrilin.framework.gui.widgets.TextComponentContextMenuListener;

public class GuiUtils {
	/**
	 * One %s placeholder takes the parameter name, e.g. "Password" gives "Password is required!".
	 */
	private final static String NLS_ERROR_MESSAGE_NAME_IS_REQUIRED = "%s is required!"; 

	public static void correctUIDefaults() throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		
		// Each call adds another application-wide mouse listener, so calling this method twice
		// registers two listeners.
		Toolkit.getDefaultToolkit().addAWTEventListener(new TextComponentContextMenuListener(), AWTEvent.MOUSE_EVENT_MASK);
	    
		 // data font:
		Font fontData = new Font("Monospaced", Font.PLAIN, 14);
		
		// controls font:
	    Font fontText = UIManager.getFont("TextArea.font");
	    // Controls use the family and size of the text area font in bold. The font is read before
	    // TextArea.font is replaced below by the monospaced data font, so a 13-point font gives
	    // 13-point bold buttons.
	    Font fontControl = new Font(fontText.getName(), Font.BOLD, fontText.getSize());
	
		final Border border = BorderFactory.createLoweredBevelBorder();
	    UIManager.put("TextField.border", border);
	    UIManager.put("PasswordField.border", border);
	    UIManager.put("ScrollPane.border", border);
	    
	    UIManager.put("TextArea.font", fontData);
	    UIManager.put("Label.font", fontText);
	    UIManager.put("RadioButton.font", fontText);
	    UIManager.put("CheckBox.font", fontText);
	    UIManager.put("ComboBox.font", fontText);
	    UIManager.put("TextField.font", fontData);
	    UIManager.put("Table.font", fontData);
	    
	    UIManager.put("Button.font", fontControl);
	    UIManager.put("TabbedPane.font", fontControl);
	    UIManager.put("TitledBorder.font", fontControl);
	    UIManager.put("TableHeader.font", fontControl);
	    
	    // These expand and collapse icons come from the Windows look-and-feel classes, applied on
	    // top of the cross-platform look and feel.
	    UIManager.put("Tree.expandedIcon", new ExpandedIcon());
	    UIManager.put("Tree.collapsedIcon", new CollapsedIcon());
	    UIManager.put("Tree.rowHeight", 20);
	}

	public static void showErrorMessage(Dialog owner, String text) {
        System.err.println(text);
    	// The text goes to standard error first, and a null owner becomes a new JDialog so the
    	// dialog always gets a Dialog parent.
    	if (owner == null)
    		owner = new JDialog();
        ErrorDialog dialog = new ErrorDialog(owner, text);
        dialog.setVisible(true);
    }
    
    public static void showThrowableMessage(Dialog owner, Throwable throwable) {
    	throwable.printStackTrace();
    	if (owner == null)
    		owner = new JDialog();
    	ErrorDetailsDialog dialog = new ErrorDetailsDialog(owner, throwable);
    	dialog.setVisible(true);
    }
    
    public static void showWarningMessage(Dialog owner, String text) {
        WarningDialog dialog = new WarningDialog(owner, text);
        dialog.setVisible(true);
    }
    
    public static void showErrorRequiredMessage(Dialog owner, String parameterName) {
    	String text = String.format(NLS_ERROR_MESSAGE_NAME_IS_REQUIRED, parameterName);
    	showErrorMessage(owner, text);
    }
	
	public static AbstractGridDialog getAbstractGridDialog(Dialog owner, Class dialogClass) {
    	try {
    		// Needs a public constructor taking exactly one Dialog parameter.
    		Constructor constructor = dialogClass.getConstructor(new Class[]{Dialog.class});
    		return (AbstractGridDialog)constructor.newInstance(new Object[]{owner});
    	} catch (Throwable t) {
		    showThrowableMessage(owner, t);
    		return null;
    	}
    }
}
