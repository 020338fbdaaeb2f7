/*
 * Base panel for the edit dialog: a tab pane above a small gap and a button row. Subclasses supply
 * validation and the copying of values between a record map and their widgets. Each tab getter
 * adds its tab to the pane only on the first call, so a subclass shows only the sections it uses,
 * in the order it first asks for them.
 */
package org.renrilin.framework.gui.dialogs.input;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.renrilin.framework.gui.box.BxX;
import org.renrilin.framework.gui.box.BxY;
import org.renrilin.framework.gui.box.BxYScrollable;
import org.renrilin.framework.gui.box.Gap;
import org.renrilin.framework.gui.widgets.TabbedPane;
import org.renrilin.framework.i18n.NlsMessages;

public abstract class AbstractOpenTabbedPanel extends BxY {	
	public enum NLS	{TAB_GENERAL, TAB_PROPERTIES, TAB_COMMENTS}
	
	private final static String NLS_TAB_GENERAL = NlsMessages.getString(NLS.TAB_GENERAL);
	private final static String NLS_TAB_PROPERTIES = NlsMessages.getString(NLS.TAB_PROPERTIES);
	private final static String NLS_TAB_COMMENTS = NlsMessages.getString(NLS.TAB_COMMENTS);
	
	private TabbedPane tabbedPane = new TabbedPane();
	private JComponent tabGeneral = new BxYScrollable();
	private JComponent tabProperties = new BxYScrollable();
	private JComponent tabComments = new JPanel(new BorderLayout());
	private BxX buttonPanel = new BxX();
	
		// track if component was added to tab pane. use it in fluent api when childs
		// prepare their ui within parental ui creation method
	private boolean tabGeneralNotAdded = true;
	private boolean tabPropertiesNotAdded = true;
	private boolean tabCommentsNotAdded = true;


	/**
	 * Checked by the open dialog before fromGui; false stops the save.
	 */
	public abstract boolean isFormValid();
	/**
	 * Writes the widget values into the given map before it is saved.
	 */
	@SuppressWarnings("rawtypes") public abstract void fromGui(Map map);
	/**
	 * Fills the widgets from the given map; the open dialog calls it once at construction when a
	 * record is selected.
	 */
	@SuppressWarnings("rawtypes") public abstract void toGui(Map map);
	
	
	public AbstractOpenTabbedPanel() {
		super();
		// Kept out of keyboard focus traversal so focus moves among the form widgets.
		tabbedPane.setFocusable(false);
		add(tabbedPane);
		add(Gap.small());
		add(buttonPanel);
	}
	
	// access to fields
	
	
	protected BxX getButtonPanel() {	return buttonPanel;}
	
		/**
		 * @return TabbedPane object, created if missing
		 */
	protected JTabbedPane getTabbedPane(){
		if(null==tabbedPane)	tabbedPane = new TabbedPane();
		return tabbedPane;
	}

	protected JComponent getTabGeneral() {
		// Example: calling getTabComments and then getTabGeneral makes Comments the first tab;
		// later calls only return the component.
		if(tabGeneralNotAdded) {
			tabbedPane.addTab(NLS_TAB_GENERAL,tabGeneral);
			tabGeneralNotAdded = false;
		}
		return tabGeneral;
	}

	protected JComponent getTabProperties() {
		if(tabPropertiesNotAdded) {
			tabbedPane.addTab(NLS_TAB_PROPERTIES,tabProperties);
			tabPropertiesNotAdded = false;
		}
		return tabProperties;
	}

	protected JComponent getTabComments() {
		if(tabCommentsNotAdded) {	tabbedPane.addTab(NLS_TAB_COMMENTS,tabComments); tabCommentsNotAdded = false;}
		return tabComments;
	}


	/**
	 * Resolves the window holding this panel at call time, which is null before the panel is
	 * placed in a window.
	 */
	protected Dialog getOwner() {
		return (Dialog)SwingUtilities.windowForComponent(this);
	}

}
