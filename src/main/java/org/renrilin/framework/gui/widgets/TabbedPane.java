package org.renrilin.framework.gui.widgets;

import javax.swing.JTabbedPane;

/**
 * The tabbed pane of the edit panels.
 */
public class TabbedPane extends JTabbedPane {

}
