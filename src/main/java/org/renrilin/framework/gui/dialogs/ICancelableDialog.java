package org.renrilin.framework.gui.dialogs;

/** Interfejs deklarujący, że dialog może być anulowany
 *
 * @see ITitleableDialog */
public interface ICancelableDialog {
}
