/*
 * Exposes standard Swing icons for option panes, trees, file views and internal frames as shared
 * constants, each looked up once from UIManager by its defaults key.
 */
package org.renrilin.framework.constants;

import javax.swing.Icon;
import javax.swing.UIManager;

public interface ICON_JRE {
	/**
	 * Interface constants are set when the interface is first initialized, so they keep the icons
	 * of the look and feel active at that moment; a later change does not update them, and a key
	 * with no entry gives null.
	 */
	final static Icon UI_MANAGER_OPTION_PANE_INFORMATION = UIManager.getIcon("OptionPane.informationIcon");
	final static Icon UI_MANAGER_OPTION_PANE_WARNING = UIManager.getIcon("OptionPane.warningIcon");
	final static Icon UI_MANAGER_OPTION_PANE_ERROR = UIManager.getIcon("OptionPane.errorIcon");
	final static Icon UI_MANAGER_OPTION_PANE_QUESTION = UIManager.getIcon("OptionPane.questionIcon");
	final static Icon UI_MANAGER_TREE_CLOSED = UIManager.getIcon("Tree.closedIcon");
	final static Icon UI_MANAGER_TREE_LEAF = UIManager.getIcon("Tree.leafIcon");
	final static Icon UI_MANAGER_TREE_OPEN = UIManager.getIcon("Tree.openIcon");
    final static Icon UI_MANAGER_FILE_VIEW_COMPUTER = UIManager.getIcon("FileView.computerIcon");
    final static Icon UI_MANAGER_FILE_VIEW_DIRECTORY = UIManager.getIcon("FileView.directoryIcon");
    final static Icon UI_MANAGER_FILE_VIEW_FILE = UIManager.getIcon("FileView.fileIcon");
    final static Icon UI_MANAGER_FILE_VIEW_FLOPPY_DRIVE = UIManager.getIcon("FileView.floppyDriveIcon");
    final static Icon UI_MANAGER_FILE_VIEW_HARD_DRIVE = UIManager.getIcon("FileView.hardDriveIcon");
    final static Icon UI_MANAGER_INTERNAL_FRAME = UIManager.getIcon("InternalFrame.icon");
}
