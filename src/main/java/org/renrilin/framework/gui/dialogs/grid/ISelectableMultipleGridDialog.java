package org.renrilin.framework.gui.dialogs.grid;

/**
 * Маркер: диалог AbstractGridDialog допускает выбор нескольких записей
 */
public interface ISelectableMultipleGridDialog
{
}
