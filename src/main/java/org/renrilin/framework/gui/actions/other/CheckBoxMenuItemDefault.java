package org.renrilin.framework.gui.actions.other;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.SwingUtilities;

import org.renrilin.framework.core.GuiUtils;
import org.renrilin.framework.db.DefaultUtils;
import org.renrilin.framework.gui.dialogs.grid.AbstractGridDialog;
import org.renrilin.framework.i18n.NlsMessages;
import org.renrilin.framework.i18n.NlsRecords;

@SuppressWarnings("serial")
public class CheckBoxMenuItemDefault extends JCheckBoxMenuItem
{
    public enum NLS { TEXT };

    private static final String NLS_TEXT = NlsMessages.getString(NLS.TEXT);

    public CheckBoxMenuItemDefault(final AbstractGridDialog owner, final Class recordClass)
    {
        // The label is the message and the record's singular name, joined by one space.
        super(String.format("%s %s", NLS_TEXT, NlsRecords.getTextSingleImenitelniy(recordClass)));
        // Starts disabled, so the owner has to enable it.
        setEnabled(false);
        addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The glass pane is shown on the event thread before the background work starts,
                // blocking input until it is hidden again.
                owner.getGlassPane().setVisible(true);
                // The selection is captured on the event thread before the worker starts, so a
                // later selection change cannot alter which record is stored.
                final Map map = owner.getTable().getSelectedRecord();
                // The click has already toggled the item, so this is the new state: checked
                // stores the record as default, unchecked clears it. Like the selection, it is
                // read on the event thread.
                final boolean b = isSelected();
                new Thread()
                {
                    private boolean failed;

                    @Override
                    public void run()
                    {
                        try
                        {
                            if (b)
                                DefaultUtils.setDefaultRecord(recordClass, map);
                            else
                                DefaultUtils.clearDefaultRecord(recordClass);
                        }
                        catch (SQLException e)
                        {
                            // On SQLException the error is shown, and the cleanup below still runs
                            // because it sits outside the try.
                            failed = true;
                            GuiUtils.showThrowableMessage(owner, e);
                        }
                        // Table repaint, glass pane hiding and, after a failure, setting the item
                        // back to the stored state are handed back to the event thread, since
                        // they touch Swing components.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (failed)
                                    setSelected(!b);
                                owner.getTable().repaint();
                                owner.getGlassPane().setVisible(false);
                            }
                        });
                    }
                }.start();
            }
        });
    }
}
